/*
 * Drives paged list loading for an activity. Subclasses load pages and pass each ResultModel to
 * applyResult, which updates the offset and filtered count. They also move the activity through
 * LoadState with setState, which shows or hides the progress bar and the list view's refresh
 * indicator. requestMoreIfAvailable asks for a page only when records remain and no page load is
 * running, and swipe refreshes call reloadData unless one is already underway.
 */
package com.valravo.sister;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valravo.sister.view.AbsBeautyListView;
import com.kotlin.model.ResultModel;

public abstract class AbsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts as LOADING_MORE, so requestMoreIfAvailable does nothing until another state is set.
     */
    LoadState state = LoadState.LOADING_MORE;

    public enum LoadState {IDLE, LOADING_MORE, REFRESHING, ERROR}

    long start = 0;
    int pageSize = 20;
    long filteredCount = 0;
    protected int pageCount = 0;
    protected ProgressBar progressBar;


    // Page count uses integer division before rounding up.
    private void updatePaging(long start, long length, long recordsFiltered, long recordsTotal) {
        this.start = start;
        this.filteredCount = recordsFiltered;
        // With start 45 and length 20, 65 / 20 is 3 in long division, so ceil yields 3; length
        // must not be zero.
        this.pageCount = (int) Math.ceil((start + length) / length);
    }

    public abstract void loadNextPage();

    public abstract void reloadData();

    public abstract AbsBeautyListView getListView();

    public LoadState getState() {
        return state;
    }

    public boolean hasMoreData() {
        // With filteredCount 50, start 20 and pageSize 20, 50 > 40, so more data remains.
        return filteredCount > start + pageSize;
    }

    public void requestMoreIfAvailable() {
        if (hasMoreData()) {
            // Skips the call while a page load is running so requests do not overlap.
            if (getState() == LoadState.LOADING_MORE) {
                return;
            }
            loadNextPage();
        }
    }

    public void applyResult(ResultModel result) {
        updatePaging(result.getStart(), pageSize, result.getRecordsFiltered(), result.getRecordsTotal());
    }

    public void setState(LoadState newState) {
        LoadState oldState = state;
        if (oldState == newState) {
            return;
        }
        // The state is stored before the list view check, so it changes even when no list view
        // exists.
        this.state = newState;
        AbsBeautyListView listView = getListView();
        if (listView == null) {
            return;
        }
        switch (newState) {
            case LOADING_MORE:
                if (progressBar == null) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                break;
            case IDLE:
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                // Only leaving REFRESHING stops the refresh indicator.
                if (oldState == LoadState.REFRESHING) {
                    listView.stopRefreshing();
                }
                break;
            case REFRESHING:
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                listView.setRefreshing(true);
                break;
            case ERROR:
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (oldState == LoadState.REFRESHING) {
                    listView.stopRefreshing();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Ignores swipes while a refresh is running.
        if (state == LoadState.REFRESHING) {
            return;
        }
        reloadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getListView() != null) {
            getListView().setOnRefreshListener(this);
        }
    }
}
