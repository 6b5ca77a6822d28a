package com.valravo.sister.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A contract for pull-to-refresh list containers: starting and stopping the refresh indicator, a
 * refresh listener, posting to the view, and an on/off Mode.
 */
public interface AbsBeautyListView {

    enum Mode {DISABLED, ENABLED}

    void stopRefreshing();

    void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener);

    boolean post(Runnable r);

    void setRefreshing(boolean isRefreshing);

}
