/*
 * Forwards each BeforeAfterClickListener click value to CountHandler with the index fixed at
 * construction, letting one handler tell several sources apart.
 */
package app.binding2;

import ui.listener.BeforeAfterClickListener;

public final class CountBinder implements BeforeAfterClickListener {
    final CountHandler handler;
    final int index;

    public CountBinder(CountHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onItemClick(int value) {
        handler.onCountChanged(index, value);
    }

    public interface CountHandler {
        void onCountChanged(int binderIndex, int value);
    }
}
