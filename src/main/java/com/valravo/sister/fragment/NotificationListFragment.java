/*
 * Shows the user's notifications in a paged list by configuring a PagingListHelper and acting as
 * its data source. The helper builds the views; this fragment restyles them (white background, a
 * 10 dp white spacer footer, a line under each notification row, padding on the progress footer)
 * and answers loadFirstPage and loadPage with API requests. Each response passes through
 * sanitizeItems on the io thread and reaches the helper's onResult on the main thread, and each
 * request is held in a CompositeDisposable that onDestroyView clears. Loaded items are parked in a
 * static list when the view is destroyed and copied into the next instance's helper by its
 * constructor.
 */
package com.valravo.sister.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valravo.sister.App;
import com.valravo.sister.R;
import com.valravo.sister.model.PagingModel;
import com.valravo.sister.util.StringUtils2;
import com.kotlin.enumeration.BuildType;
import com.kotlin.http.ApiServices;
import com.kotlin.model.MemberManager;
import com.kotlin.model.ResponseListModel;
import com.kotlin.model.ResponseModel;
import com.kotlin.model.member.MemberInfo;
import com.kotlin.util.DeepLinkHandler;
import com.kotlin.view.NotiItemView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import callback.Callback;
import io.reactivex.schedulers.Schedulers;
import notification.model.NotificationItem;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class NotificationListFragment extends BaseFragment implements PagingListHelper.PagingDataSource<NotificationItem> {
    /**
     * One shared function reference, used by both request chains in map.
     */
    private static final Function<ResponseListModel<NotificationItem>, ResponseListModel<NotificationItem>> sanitizer = NotificationListFragment::sanitizeItems;
    // Items kept between view recreations so the list is not empty while reloading.
    private static List<NotificationItem> cachedItems;
    /**
     * Tracks only the next-page request; first-page loads do not set it, and isIdle reports idle
     * while it is null, so the helper starts one page load at a time.
     */
    Disposable subscription;
    private final PagingListHelper<NotificationItem> pagingHelper = new PagingListHelper<>(this);
    private View spacerView;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Configures the helper before any view exists; createView and setupViews read these fields.
     */
    public NotificationListFragment() {
        this.pagingHelper.itemViewClass = NotiItemView.class;
        this.pagingHelper.dataSource = this;
        this.pagingHelper.emptyIconRes = R.drawable.ic_gu_nodata;
        // App.getContext is used because the fragment has no context of its own during
        // construction.
        this.pagingHelper.emptyText = App.getContext().getString(R.string.empty_notifications_msg);
        // No toolbar spacer header is added and the spinner offset is left unchanged.
        this.pagingHelper.hasToolbar = false;
        // setupViews will show the spinner, attach pull-to-refresh and load the first page.
        this.pagingHelper.autoRefresh = true;
        if (cachedItems != null) {
            // Restores items from the previous view, then drops the static reference so they are
            // used once.
            this.pagingHelper.items.addAll(cachedItems);
            cachedItems = null;
        }
    }

    @Override
    public boolean isIdle() {
        // Only loadPage sets subscription; clearRequest and onDestroyView reset it.
        return this.subscription == null;
    }

    /**
     * Runs after the page request ends either way, so isIdle becomes true again and the helper's
     * callback hides its footer.
     */
    private void clearRequest(Callback callback) throws Exception {
        this.subscription = null;
        callback.onResult(null);
    }

    /**
     * A failed response is dropped without a message here, unlike handleResponse for the first
     * page.
     */
    private static void handleSuccess(PagingListHelper listHelper, ResponseListModel model) throws Exception {
        if (model.isSucceeded()) {
            listHelper.onResult(model, model.getData());
        }
    }

    private static void logLoadError(Throwable e) throws Exception {
        DeepLinkHandler.handleError(e);
    }

    @Override
    public void loadPage(PagingModel paging, PagingListHelper<NotificationItem> listHelper, final Callback callback) {
        // Sends the helper's paging values as a query map; the sanitizer runs on the io thread,
        // and doAfterTerminate runs clearRequest after success or error, though not if the request
        // is disposed first.
        this.subscription = ApiServices.instance.oldUserService().getNotification(paging.toMap())
                .subscribeOn(Schedulers.io())
                .map(sanitizer)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> clearRequest(callback))
                .subscribe(model -> handleSuccess(listHelper, model), e -> logLoadError(e));
        // Added to the bag so onDestroyView cancels it.
        this.disposables.add(this.subscription);
    }

    private static void completeCallback(Callback callback) throws Exception {
        callback.onResult(null);
    }

    /**
     * Unlike handleSuccess, a failed first page shows the server's reason.
     */
    private static void handleResponse(PagingListHelper listHelper, ResponseListModel model) throws Exception {
        if (model.isSucceeded()) {
            listHelper.onResult(model, model.getData());
        } else {
            DeepLinkHandler.showMessage(model.reason);
        }
    }

    private static void handleLoadError(Throwable e) throws Exception {
        DeepLinkHandler.handleError(e);
    }

    /**
     * On success the fetched member info replaces the stored one.
     */
    private static void saveMemberInfo(ResponseModel model) throws Exception {
        if (!model.isSucceeded()) {
            DeepLinkHandler.showMessage(model.reason);
        } else {
            MemberManager.setMemberInfo((MemberInfo) model.getData());
        }
    }

    @Override
    public void loadFirstPage(PagingListHelper<NotificationItem> listHelper, final Callback callback) {
        // Both requests below are added to disposables, and onDestroyView clears
        // that bag.
        this.disposables.add(ApiServices.instance.oldUserService().getNotification(PagingModel.getDefault(0).toMap())
                .subscribeOn(Schedulers.io())
                .map(sanitizer)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> completeCallback(callback))
                .subscribe(model -> handleResponse(listHelper, model), e -> handleLoadError(e)));

        // Refreshes member info alongside the first page; its result touches neither the list nor
        // the callback.
        this.disposables.add(ApiServices.userService.getMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> saveMemberInfo(model), DeepLinkHandler::handleError));
    }

    // Prefixes the app scheme onto notification uris and drops metadata that decodes.
    private static ResponseListModel sanitizeItems(ResponseListModel model) throws Exception {
        // A null model or null data passes through unchanged.
        if (model == null || model.getData() == null) {
            return model;
        }
        // Items are changed in place, so the same model is returned.
        for (NotificationItem item : (ArrayList<NotificationItem>) model.getData()) {
            // Only items with a type and metadata are touched; others keep their uri as received.
            if (item.getType() != null && StringUtils2.hasText(item.metadata)) {
                try {
                    if (!(item.uri == null || item.uri.startsWith("hbeauty://"))) {
                        item.uri = "hbeauty://" + item.uri;
                    }
                    // If decoding throws, the catch keeps metadata as it was, while the uri change
                    // above stays.
                    URLDecoder.decode(item.metadata, "utf-8");
                    item.metadata = null;
                } catch (Throwable e) {
                    // Failures are printed only in debuggable builds and never stop the loop.
                    if (BuildType.Companion.isDebuggable()) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return model;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The helper inflates the layout and stores recyclerView and swipeRefresh, which the lines
        // below restyle.
        this.rootView = this.pagingHelper.createView(inflater, container, savedInstanceState);
        this.pagingHelper.swipeRefresh.setBackgroundColor(App.getContext().getResources().getColor(R.color.white));
        this.pagingHelper.swipeRefresh.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.spacerView = new View(this.context);
        this.spacerView.setBackgroundColor(Color.WHITE);
        this.spacerView.setMinimumHeight(DeepLinkHandler.dpToPx(10));
        this.pagingHelper.recyclerView.addFooterView(this.spacerView);
        final Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.gray_old));
        // Stroke width 0 draws a hairline, one pixel wide at any scale.
        paint.setStrokeWidth(0.0f);
        this.pagingHelper.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Drawn over the children: a line along the bottom edge of each visible
                // notification row, while spacer and footer views get none.
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    if (view instanceof NotiItemView) {
                        c.drawLine(0.0f, (float) view.getBottom(), (float) c.getWidth(), (float) view.getBottom(), paint);
                    }
                }
            }
        });
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending requests before the view goes away.
        this.disposables.clear();
        // Reset so isIdle reports idle for the next view, since a cleared request never reaches
        // doAfterTerminate.
        this.subscription = null;
        super.onDestroyView();
        // Keeps the helper's own list in the static field; the next instance's constructor copies
        // its items.
        if (this.pagingHelper.items != null) {
            cachedItems = this.pagingHelper.items;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.pagingHelper.onResumed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // clear in onDestroyView leaves the bag usable, so the same one normally serves the next
        // view.
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        // Must run before the lines below, which read recyclerView and progressFooter that
        // setupViews fills; it also starts the first-page load.
        this.pagingHelper.setupViews(view, savedInstanceState);
        // Drops any header rows setupViews added.
        this.pagingHelper.recyclerView.removeAllHeaderViews();
        // Runs only when the progress footer sits inside a View.
        if (!(this.pagingHelper.progressFooter == null || !(this.pagingHelper.progressFooter.getParent() instanceof View))) {
            ((View) this.pagingHelper.progressFooter.getParent()).setMinimumHeight(0);
            ((View) this.pagingHelper.progressFooter.getParent()).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 15 dp of padding on every side of the spinner.
            int dp15 = DeepLinkHandler.dpToPx(15);
            this.pagingHelper.progressFooter.setPadding(dp15, dp15, dp15, dp15);
        }
        // Reads this.context, so the fragment must be attached here.
        this.pagingHelper.recyclerView.setEmptyTextStyle(-16777216, ResourcesCompat.getFont(this.context, R.font.notosans_regular_hestia), 16, 16);
    }
}
