/*
 * Abstract list fragment that tracks a load state and paging counters and keeps its progress bar
 * and the list's pull-to-refresh spinner in step with that state. Subclasses supply the list view
 * and the requestRefresh and requestLoadMore calls; setStatus and updatePagingFromResult are the
 * public ways to report progress back. A static map keyed by fragment class decides whether
 * onResume reloads: a class with no entry reloads, resuming clears the flag, and onDestroy sets it
 * again, so the next instance of that class refreshes on resume.
 */
package com.valravo.sister.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valravo.sister.view.AbsBeautyListView;
import com.kotlin.activity.MainActivity;
import com.kotlin.model.ResultModel;
import com.kotlin.util.DeepLinkHandler;

import logging.Logger2;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    // Per fragment class: whether the list reloads on the next resume.
    private static final Map<Class, Boolean> needsRefreshByClass = new HashMap<>();
    protected ProgressBar progressBar;
    /**
     * Starts as LOADING_MORE, so loadMoreIfNeeded does nothing until setStatus moves to another
     * state.
     */
    LoadStatus status = LoadStatus.LOADING_MORE;
    /**
     * Offset of the latest page, set by updatePaging; hasMore compares it with recordsFiltered.
     */
    long startOffset = 0;
    int pageSize = 20;
    int pageCount = 0;
    long recordsFiltered = 0;

    enum LoadStatus {
        IDLE,
        LOADING_MORE,
        REFRESHING,
        ERROR
    }

    /**
     * The map is static, so the flag is shared by every instance of the given class.
     */
    public static void setNeedsRefresh(Class cls, boolean needsRefresh) {
        needsRefreshByClass.put(cls, Boolean.valueOf(needsRefresh));
    }

    public abstract AbsBeautyListView getListView();

    public abstract void requestLoadMore();

    public abstract void requestRefresh();

    private void hideLoadingIndicator() {
        this.progressBar.setVisibility(View.GONE);
    }

    private void hideRefreshIndicator() {
        this.progressBar.setVisibility(View.GONE);
    }

    private void updatePaging(long newOffset, long recordsCount, long recordsFiltered, long recordsTotal) {
        this.startOffset = newOffset;
        this.recordsFiltered = recordsFiltered;
        // The quotient is taken on longs, e.g. offset 40 with page size 20 gives (40 + 20) / 20 =
        // 3, so Math.ceil gets a whole number; a recordsCount of zero throws ArithmeticException.
        this.pageCount = (int) Math.ceil((double) ((newOffset + recordsCount) / recordsCount));
    }

    private static void startRefresh(AbsBeautyListView listView) {
        listView.setRefreshing(true);
    }

    private void hideErrorIndicator() {
        this.progressBar.setVisibility(View.GONE);
    }

    public LoadStatus getStatus() {
        return this.status;
    }

    /**
     * True while records remain past the current page, e.g. recordsFiltered 45, startOffset 20,
     * pageSize 20 gives 45 > 40, true; with startOffset 40 it is false.
     */
    public boolean hasMore() {
        return this.recordsFiltered > this.startOffset + ((long) this.pageSize);
    }

    /**
     * A class with no entry counts as needing a refresh, so its first resume reloads.
     */
    public boolean isRefreshNeeded() {
        Map<Class, Boolean> map = needsRefreshByClass;
        Class cls = getClass();
        if (map.containsKey(cls)) {
            return map.get(cls).booleanValue();
        }
        return true;
    }

    public void updatePagingFromResult(ResultModel result) {
        // Passes pageSize as the page's record count, so the page count assumes full pages;
        // recordsTotal is handed on but updatePaging does not use it.
        updatePaging(result.getStart(), (long) this.pageSize, result.getRecordsFiltered(), result.getRecordsTotal());
    }

    public void setStatus(LoadStatus newStatus) {
        Logger2.e("status " + newStatus);
        LoadStatus oldStatus = this.status;
        // Setting the current status again changes nothing, so indicator work happens only on a
        // change.
        if (oldStatus != newStatus) {
            this.status = newStatus;
            // With no list view the status still changes but no indicator is touched.
            AbsBeautyListView listView = getListView();
            if (listView != null) {
                switch (newStatus) {
                    case REFRESHING:
                        if (this.progressBar != null) {
                            // Posted, so the view change runs later on the UI thread instead of
                            // inside this call.
                            this.progressBar.post(() -> BaseListFragment.this.hideRefreshIndicator());
                        }
                        listView.post(() -> startRefresh(listView));
                        return;
                    case LOADING_MORE:
                        if (this.progressBar != null) {
                            // Shown directly, unlike the other cases, which post their changes.
                            this.progressBar.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    case IDLE:
                        if (this.progressBar != null) {
                            this.progressBar.post(() -> BaseListFragment.this.hideLoadingIndicator());
                        }
                        // Only a running refresh is stopped; LOADING_MORE to IDLE just hides the
                        // progress bar.
                        if (oldStatus == LoadStatus.REFRESHING) {
                            listView.post(() -> listView.stopRefreshing());
                            return;
                        }
                        return;
                    case ERROR:
                        if (this.progressBar != null) {
                            this.progressBar.post(() -> BaseListFragment.this.hideErrorIndicator());
                        }
                        if (oldStatus == LoadStatus.REFRESHING) {
                            // Here stopRefreshing runs at once, while the IDLE case posts it.
                            listView.stopRefreshing();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the class so its next instance reloads on resume.
        setNeedsRefresh(getClass(), true);
    }

    @Override
    public void onRefresh() {
        // A pull while a refresh is already running does not start another request.
        if (this.status != LoadStatus.REFRESHING) {
            requestRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before requesting, so later resumes do not reload until something
        // sets it again.
        if (isRefreshNeeded()) {
            setNeedsRefresh(getClass(), false);
            if (this.status != LoadStatus.REFRESHING) {
                requestRefresh();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getListView() != null) {
            getListView().setOnRefreshListener(this);
            Logger2.e("setOnRefreshListener " + getClass().getSimpleName());
        }
        // Outside MainActivity a refresh is requested as soon as the view exists, on top of any
        // from onResume; inside MainActivity only onResume's check starts one.
        if (!(getActivity() instanceof MainActivity)) {
            requestRefresh();
        }
    }

    public void loadMoreIfNeeded() {
        // Skips when nothing remains or a load or refresh is running; IDLE and ERROR both allow a
        // load.
        if (hasMore() && getStatus() != LoadStatus.LOADING_MORE && getStatus() != LoadStatus.REFRESHING) {
            requestLoadMore();
        }
    }

    protected View createProgressView() {
        // Reads this.context, so it needs the fragment attached; it also sets the progressBar
        // field that setStatus and the hide methods use.
        FrameLayout containerView = new FrameLayout(this.context);
        this.progressBar = new ProgressBar(this.context);
        this.progressBar.setIndeterminate(true);
        // Padding is given in dp and converted to pixels: 10 left and right, 20 top, 5 bottom.
        this.progressBar.setPadding(DeepLinkHandler.dpToPx(10), DeepLinkHandler.dpToPx(20), DeepLinkHandler.dpToPx(10), DeepLinkHandler.dpToPx(5));
        containerView.addView(this.progressBar);
        return containerView;
    }
}
