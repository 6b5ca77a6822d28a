/*
 * Implements ButtonItem by forwarding each selected position to IndexHandler with the index fixed
 * at construction, so a shared handler knows which binder fired.
 */
package app.binding2;

import app.ui.item.ButtonItem;

public final class IndexBinder implements ButtonItem {
    final IndexHandler handler;
    final int index;

    public IndexBinder(IndexHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onSelected(int position) {
        handler.onIndexChanged(index, position);
    }

    public interface IndexHandler {
        void onIndexChanged(int binderIndex, int position);
    }
}
