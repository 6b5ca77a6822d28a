/*
 * Forwards each tag click's from and to values, in that order, to RangeHandler with the index
 * fixed at construction so a shared handler can tell sources apart.
 */
package app.binding2;

import com.kotlin.home.ui.widget.TagClickListener;

public final class RangeBinder implements TagClickListener {
    final RangeHandler handler;
    final int index;

    public RangeBinder(RangeHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onTagClicked(int from, int to) {
        handler.onRangeChanged(index, from, to);
    }

    public interface RangeHandler {
        void onRangeChanged(int binderIndex, int from, int to);
    }
}
