/*
 * Relays each submitted editor text to TextHandler.onTextChanged, adding the binder's
 * construction-time index so one handler can serve several editors.
 */
package app.binding2;

import app.ui.callbacks.EditorListener;

public final class TextBinder implements EditorListener {
    final TextHandler handler;
    final int index;

    public TextBinder(TextHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onSubmitted(String text) {
        handler.onTextChanged(index, text);
    }

    public interface TextHandler {
        void onTextChanged(int binderIndex, String text);
    }
}
