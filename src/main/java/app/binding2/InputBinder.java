/*
 * Relays each submitted text from TextSubmitListener to InputHandler.onInputChanged, adding the
 * binder's construction-time index so one handler can serve several inputs.
 */
package app.binding2;

import app.ui.callbacks.TextSubmitListener;

public final class InputBinder implements TextSubmitListener {
    final InputHandler handler;
    final int index;

    public InputBinder(InputHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onTextSubmitted(String text) {
        handler.onInputChanged(index, text);
    }

    public interface InputHandler {
        void onInputChanged(int binderIndex, String text);
    }
}
