/*
 * Adapts SelectionListener to CheckHandler, forwarding each selection change with the index fixed
 * at construction so a shared handler can tell binders apart.
 */
package app.binding2;

import app.cell.SelectionListener;

public final class CheckBinder implements SelectionListener {
    final CheckHandler handler;
    final int index;

    public CheckBinder(CheckHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onSelectionChanged(boolean state) {
        handler.onCheckedChanged(index, state);
    }

    public interface CheckHandler {
        void onCheckedChanged(int binderIndex, boolean state);
    }
}
