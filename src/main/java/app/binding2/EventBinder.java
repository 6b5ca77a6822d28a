/*
 * Turns an argument-less menu click into EventHandler.onEvent, tagged with the index fixed at
 * construction so a shared handler knows the source.
 */
package app.binding2;

import app.ui.callbacks.OnMenuClickListener;

public final class EventBinder implements OnMenuClickListener {
    final EventHandler handler;
    final int index;

    public EventBinder(EventHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick() {
        handler.onEvent(index);
    }

    public interface EventHandler {
        void onEvent(int binderIndex);
    }
}
