/*
 * Builds and drives a paged RecyclerView with pull-to-refresh for a fragment, fetching pages
 * through a PagingDataSource. Calls come in order: set the public and package fields, then
 * createView inflates the layout, then setupViews adds headers and footers, creates the adapter
 * and requests the first page. The source reports each page through onResult, which updates
 * hasMore and pageCount and posts applyItems to the main thread, where a start of 0 replaces the
 * list and any other start appends. Binding the last row while more records exist and the source
 * is idle requests the next page and shows the progress footer until the source's callback hides
 * it.
 */
package com.valravo.sister.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valravo.sister.App;
import com.valravo.sister.R;
import com.valravo.sister.model.PagingModel;
import com.valravo.sister.util.DataObservable;
import com.valravo.sister.util.DataSetter;
import com.valravo.sister.util.MainThread2;
import com.valravo.sister.view.RecyclerViewCustom;
import com.valravo.sister.view.SwipeRefreshCustom;
import com.kotlin.model.ResultModel;
import com.kotlin.util.DeepLinkHandler;

import callback.Callback;
import listener.ItemBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PagingListHelper<T> {
    /**
     * Changed by applyItems, removeItem and the owning fragment before setupViews; the adapter
     * reads it for every row.
     */
    final List<T> items = new ArrayList();
    public String emptyText;
    public boolean hasToolbar = true;
    /**
     * Copied into recyclerView.bottomInset by createView; may be null.
     */
    public Integer emptyTextStyle;
    /**
     * Pixel height of the toolbar spacer; 0 makes setupViews load the appbar_height dimension.
     */
    public int appBarHeight;
    public View footerView;
    public SwipeRefreshCustom swipeRefresh;
    public View headerView;
    /**
     * Copied into the recycler view by createView, so it must be set before that call.
     */
    int emptyIconRes;
    public int extraTopPadding;
    RecyclerView.Adapter<ItemViewHolder> adapter;
    PagingDataSource dataSource;
    /**
     * When false, setupViews disables pull-to-refresh and loads the first page with a callback
     * that does nothing.
     */
    boolean autoRefresh = true;
    RecyclerViewCustom recyclerView;
    /**
     * Set by onPageLoaded; the adapter asks for another page only while it is true.
     */
    boolean hasMore = false;
    /**
     * Pages loaded so far, passed to PagingModel.getDefault for the next page request.
     */
    int pageCount;
    View progressFooter;
    private final FragmentHost host;
    /**
     * Built through its Context constructor for each row, so it must be a View with one.
     */
    Class<? extends DataSetter<T>> itemViewClass;
    private List<RecyclerView.ItemDecoration> itemDecorations;
    private View rootView;

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface PagingDataSource<T> {
        boolean isIdle();

        void loadFirstPage(PagingListHelper<T> pagingListHelper, Callback callback);

        void loadPage(PagingModel pagingModel, PagingListHelper<T> pagingListHelper, Callback callback);
    }

    public PagingListHelper(FragmentHost host) {
        this.host = host;
    }

    private static void ignoreResult(Object result) {
    }

    private void stopRefreshing(Object result) {
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(false);
        }
    }

    private void reloadFirstPage() {
        // Pull-to-refresh asks the source for the first page again; the spinner stops when the
        // source calls back.
        this.dataSource.loadFirstPage(this, result -> PagingListHelper.this.stopRefreshing(result));
    }

    private void applyItems(long start, List<T> newItems) {
        // A start of 0 is a fresh first page, so old items are dropped before adding.
        if (start == 0) {
            this.items.clear();
        }
        if (newItems.size() > 0) {
            this.items.addAll(newItems);
        }
        // The empty view shows only when a first page came back empty; an empty later page leaves
        // it off.
        this.recyclerView.showEmpty = this.items.size() == 0 && start == 0;
        this.recyclerView.invalidate();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // Stops the spinner as soon as items land, without waiting for the source's callback.
        if (this.swipeRefresh != null && this.swipeRefresh.isRefreshing()) {
            this.swipeRefresh.setRefreshing(false);
        }
    }

    private void stopRefreshingWithOffset(Object result) {
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(false);
            if (this.hasToolbar) {
                // Moves the spinner to start appBarHeight plus dpToPx(-49) and end 15 dp below the
                // toolbar height.
                this.swipeRefresh.setProgressViewOffset(false, this.appBarHeight + DeepLinkHandler.dpToPx(-49), this.appBarHeight + DeepLinkHandler.dpToPx(15));
            }
        }
    }

    public void onResult(ResultModel result, List<T> items) {
        onPageLoaded(result.getLength(), result.getRecordsFiltered(), result.getStart(), items);
    }

    private void onPageLoaded(long length, long recordsFiltered, long start, List<T> newItems) {
        // Results are ignored once the view is gone or the host is detached.
        if (this.recyclerView != null && this.host.isAdded()) {
            long newStart = start;
            // A zero length leaves hasMore and pageCount unchanged and avoids dividing by zero.
            if (length > 0) {
                long j = newStart + length;
                // E.g. start 20, length 20, recordsFiltered 45: the end is 40, hasMore is true as
                // 45 > 40, and pageCount is 40 / 20 = 2, divided on longs.
                this.hasMore = recordsFiltered > j;
                this.pageCount = (int) Math.ceil(j / length);
            }
            // Posted so the list and adapter change on the main thread.
            MainThread2.post(() -> PagingListHelper.this.applyItems(newStart, newItems));
        }
    }

    public void onResumed() {
    }

    @Nullable
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the caller attaches it; the layout must hold recycler_view
        // and swipeRefresh.
        this.rootView = inflater.inflate(R.layout.simple_list_fragment, null);
        this.recyclerView = this.rootView.findViewById(R.id.recycler_view);
        this.swipeRefresh = this.rootView.findViewById(R.id.swipeRefresh);
        this.recyclerView.emptyIconRes = this.emptyIconRes;
        this.recyclerView.bottomInset = this.emptyTextStyle;
        this.recyclerView.emptyText = this.emptyText;
        // Adds space above the first row on top of the layout's own padding.
        if (this.extraTopPadding > 0) {
            this.recyclerView.setPadding(this.recyclerView.getPaddingLeft(), this.recyclerView.getPaddingTop() + this.extraTopPadding, this.recyclerView.getPaddingRight(), this.recyclerView.getPaddingBottom());
        }
        if (this.itemDecorations != null && this.itemDecorations.size() > 0) {
            for (RecyclerView.ItemDecoration ie : this.itemDecorations) {
                this.recyclerView.addItemDecoration(ie);
            }
        }
        return this.rootView;
    }

    public void setupViews(View view, @Nullable Bundle savedInstanceState) {
        // Without a data source nothing is wired: no adapter and no load.
        if (this.dataSource == null) {
            return;
        }
        this.swipeRefresh.setColorSchemeResources(R.color.confident_orange);
        if (this.headerView != null) {
            this.recyclerView.addHeaderView(this.headerView);
        }
        if (this.footerView != null) {
            this.recyclerView.addFooterView(this.footerView);
        }
        this.adapter = new RecyclerView.Adapter<ItemViewHolder>() {
            public int itemCount;
            // One callback instance, handed to every item view that can report removals.
            public final Callback<T> removeCallback = result -> removeItem(result);

            // Removes the first entry that is this very object; closes the screen once the list is empty.
            private void removeItem(Object object) {
                if (PagingListHelper.this.items != null && PagingListHelper.this.items.size() > 0) {
                    ListIterator<T> iterator = PagingListHelper.this.items.listIterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            // Matches by identity, so an equal but different object is not
                            // removed.
                            if (iterator.next() == object) {
                                iterator.remove();
                                notifyDataSetChanged();
                                // Removing the last item finishes the host activity; the host is
                                // cast to Fragment and any exception, such as a null activity, is
                                // swallowed.
                                if (PagingListHelper.this.items.isEmpty() && PagingListHelper.this.host != null) {
                                    try {
                                        ((Fragment) PagingListHelper.this.host).getActivity().finish();
                                    } catch (Exception e) {
                                    }
                                }
                                return;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }

            private void hideFooter(Object result) {
                PagingListHelper.this.progressFooter.setVisibility(View.GONE);
            }

            @Override
            public int getItemCount() {
                int count = PagingListHelper.this.items.size();
                // Remembered so onBindViewHolder can tell when the last row is bound.
                this.itemCount = count;
                return count;
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                ((DataSetter) holder.itemView).setData(PagingListHelper.this.items.get(position));
                if (holder.itemView instanceof DataObservable) {
                    ((DataObservable) holder.itemView).setDataListener(this.removeCallback);
                }
                // Binding the last row while more records exist and the source is idle starts the
                // next page; binds during that request do nothing.
                if (PagingListHelper.this.hasMore && position == this.itemCount - 1 && PagingListHelper.this.dataSource.isIdle()) {
                    PagingListHelper.this.dataSource.loadPage(PagingModel.getDefault(PagingListHelper.this.pageCount), PagingListHelper.this, result -> hideFooter(result));
                    // The source's callback hides the footer again when that page ends.
                    PagingListHelper.this.progressFooter.setVisibility(View.VISIBLE);
                }
                // Sources that also implement ItemBinder get each bound view for extra setup.
                if (PagingListHelper.this.dataSource instanceof ItemBinder) {
                    ((ItemBinder) PagingListHelper.this.dataSource).bind((DataSetter) holder.itemView);
                }
            }

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                DataSetter itemView = null;
                try {
                    // Each row view is built by reflection from itemViewClass with the host's
                    // context.
                    itemView = (DataSetter) PagingListHelper.this.itemViewClass.getConstructor(Context.class).newInstance(PagingListHelper.this.host.getContext());
                } catch (Throwable e) {
                    // The failure is only reported, after which itemView stays null.
                    DeepLinkHandler.handleError(e);
                }
                return new ItemViewHolder((View) itemView);
            }
        };
        this.recyclerView.setClipToPadding(false);
        // A staggered grid with one vertical column, laid out as a plain vertical list.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        if (this.appBarHeight == 0) {
            this.appBarHeight = App.getContext().getResources().getDimensionPixelSize(R.dimen.appbar_height);
        }
        // With a toolbar, a spacer of appBarHeight sits above the rows and the spinner ends 15 dp
        // below it, so neither is covered.
        if (this.hasToolbar) {
            View toolbarSpacer = new View(this.host.getContext());
            toolbarSpacer.setMinimumHeight(this.appBarHeight);
            this.recyclerView.addHeaderView(toolbarSpacer);
            this.swipeRefresh.setProgressViewOffset(false, 0, this.appBarHeight + DeepLinkHandler.dpToPx(15));
        }
        // Added after any footerView so the progress footer stays last; it starts hidden.
        View progressFooterView = this.host.getLayoutInflater(savedInstanceState).inflate(R.layout.footer_progress, null);
        this.progressFooter = progressFooterView.findViewById(R.id.progress);
        this.progressFooter.setVisibility(View.GONE);
        this.recyclerView.addFooterView(progressFooterView);
        this.recyclerView.setAdapter(this.adapter);
        // Shows the spinner at once and enables pull-to-refresh; the spinner stops when the first
        // page's callback runs.
        if (this.autoRefresh) {
            showRefreshing();
            this.swipeRefresh.setOnRefreshListener(this::reloadFirstPage);
            loadInitialPage();
            return;
        }
        this.swipeRefresh.setEnabled(false);
        // The first page still loads, but with no spinner and no pull-to-refresh.
        this.dataSource.loadFirstPage(this, result -> ignoreResult(result));
    }

    protected void showRefreshing() {
        this.swipeRefresh.setRefreshing(true);
    }

    protected void loadInitialPage() {
        // The callback also moves the spinner offset around the toolbar when hasToolbar is set.
        this.dataSource.loadFirstPage(this, result -> PagingListHelper.this.stopRefreshingWithOffset(result));
    }
}
