/*
 * Loads the member notice list page by page into a generic list adapter. loadNotices wires the row
 * click handler and starts a refresh. refresh and loadMore send the same request and differ only
 * in the status they set and in whether results replace or append adapter items. Tapping a notice
 * sends a mark-as-viewed call whose result is ignored, then opens its contents. Each subscription
 * is kept in disposables.
 */
package com.kotlin.presenter

import ui.view.GenericDataListView
import ui.view.ViewHolderCallbackView
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.notice.data.model.response.Notice
import app.view.contract.SearchBoxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.notice.NoticeBannerType
import app.ui.callbacks.PagingScrollListener

/**
 * view opens notices and tracks the screen, adapterView reports tapped positions, and adapterModel
 * holds the loaded Notice items.
 */
class NoticeListPresenter(
    private val view: SearchBoxView,
    private val adapterView: ViewHolderCallbackView,
    private val adapterModel: GenericDataListView<Notice>
) : PaginationPresenter(view) {

    init {
        PagingScrollListener(this)
    }

    /**
     * A position with no data is ignored. Null contents are passed as empty HTML.
     */
    private val noticeClickListener: (Int) -> Unit = {
        adapterModel.getData(it)?.let { notice ->
            markNoticeRead(notice.id)

            view.openNotice(notice.contents.orEmpty())
        }
    }

    fun loadNotices() {
        // The click listener is attached before the first request, so rows from the first page
        // respond to taps.
        adapterView.setOnPositionListener(noticeClickListener)
        refresh(pagingModel)

        view.setTrackedScreen(ActivityType.NOTICE_LIST)
    }

    /**
     * Fire-and-forget call: the response goes to NoticeIgnoreCallback, and opening the notice does
     * not wait for it.
     */
    private fun markNoticeRead(id: Long) {
        disposables.add(
            ApiServices.noticeService
                .markNoticeViewed(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSuccess(NoticeIgnoreCallback)
        )
    }

    /**
     * LOADING_MORE is set on subscribe, and doFinally restores IDLE after success, error or
     * disposal, so the status is not left mid-load.
     */
    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)

        val disposable = ApiServices.noticeService
            .getNotices(NoticeBannerType.MEMBER_NOTICE, pagingModel.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onLoadMoreStart)
            .doFinally(::onLoadMoreEnd)
            .subscribeSuccess(this::onLoadMoreSuccess)

        disposables.add(disposable)
    }

    /**
     * Uses the same request as loadMore but drives REFRESHING, and on success replaces the list
     * instead of appending to it.
     */
    override fun refresh(pagingModel: PagingModel) {
        super.refresh(pagingModel)

        val disposable = ApiServices.noticeService
            .getNotices(NoticeBannerType.MEMBER_NOTICE, pagingModel.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onRefreshStart)
            .doFinally(::onRefreshEnd)
            .subscribeSuccess(this::onRefreshSuccess)

        disposables.add(disposable)
    }

    /**
     * The Disposable parameter exists only to match doOnSubscribe's consumer signature.
     */
    private fun onRefreshStart(disposable: Disposable) {
        setStatus(PaginationStatus.REFRESHING)
    }

    private fun onRefreshEnd() {
        setStatus(PaginationStatus.IDLE)
    }

    private fun onLoadMoreStart(disposable: Disposable) {
        setStatus(PaginationStatus.LOADING_MORE)
    }

    private fun onLoadMoreEnd() {
        setStatus(PaginationStatus.IDLE)
    }

    /**
     * A refresh replaces every item, while loadMore appends each later page after the current
     * ones.
     */
    private fun onRefreshSuccess(response: ResponseListModel<Notice>) {
        setResultModel(response)
        adapterModel.replaceItems(response.data)
    }

    private fun onLoadMoreSuccess(response: ResponseListModel<Notice>) {
        setResultModel(response)
        adapterModel.appendItems(response.data)
    }
}
