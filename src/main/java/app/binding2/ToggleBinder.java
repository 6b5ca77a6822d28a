/*
 * Passes each focus change from FocusChangeListener to ToggleHandler.onToggle as a boolean, tagged
 * with the index fixed at construction so a shared handler knows the source.
 */
package app.binding2;

import app.ui.callbacks.FocusChangeListener;

public final class ToggleBinder implements FocusChangeListener {
    final ToggleHandler handler;
    final int index;

    public ToggleBinder(ToggleHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onFocusChanged(boolean focused) {
        handler.onToggle(index, focused);
    }

    public interface ToggleHandler {
        void onToggle(int binderIndex, boolean focused);
    }
}
