/*
 * Adapts SwipeRefreshLayout's refresh callback to RefreshHandler.onRefresh2, adding the
 * construction-time index so one handler can tell which refresh layout fired.
 */
package app.binding2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshBinder implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshHandler handler;
    final int index;

    public RefreshBinder(RefreshHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onRefresh() {
        handler.onRefresh2(index);
    }

    public interface RefreshHandler {
        void onRefresh2(int binderIndex);
    }
}
