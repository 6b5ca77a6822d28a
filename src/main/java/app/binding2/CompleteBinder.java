/*
 * Turns the argument-less onAction callback into CompleteHandler.onComplete, adding the index
 * given at construction so the handler knows which binder fired.
 */
package app.binding2;

import app.ui.callbacks.ActionHandler;

public final class CompleteBinder implements ActionHandler {
    final CompleteHandler handler;
    final int index;

    public CompleteBinder(CompleteHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onAction() {
        handler.onComplete(index);
    }

    public interface CompleteHandler {
        void onComplete(int binderIndex);
    }
}
