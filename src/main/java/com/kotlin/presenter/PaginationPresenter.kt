/*
 * Base for list presenters that page through results, driven by load-more and pull-to-refresh
 * callbacks. Subclasses override loadMore and refresh to fetch data, then report the outcome
 * through setResultModel and setStatus. Before each call, the base sets the start field of the
 * shared pagingModel, which subclasses read. The status field blocks overlapping loads, and the
 * view's refreshing indicator follows it.
 */
package com.kotlin.presenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.callbacks.LoadMoreListener2
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.model.PagingModel
import com.kotlin.model.ResultModel
import app.view.contract.RefreshableView
import logging.Logger2

abstract class PaginationPresenter(private val paginationView: RefreshableView) : CoroutinePresenter(), LoadMoreListener2, SwipeRefreshLayout.OnRefreshListener {

    @get:SuppressWarnings("unused")
    private val nextPage: Int
        get() = resultModel?.getNextPage() ?: 0
    @SuppressWarnings("WeakerAccess")
    protected var currentPage: Int = 0
        private set
    /**
     * Starting as LOADING_MORE blocks onLoadMore until setStatus first moves status to another
     * value.
     */
    private var status = PaginationStatus.LOADING_MORE
    private var resultModel: ResultModel? = null

    protected val pagingModel = PagingModel()

    override fun onLoadMore() {
        // Needs a result that reports more pages and no load-more already running; before any
        // result is set, nothing happens.
        if (resultModel != null && resultModel!!.hasMore() && status != PaginationStatus.LOADING_MORE) {
            pagingModel.start = nextPage
            loadMore(pagingModel)
        }
    }

    override fun onRefresh() {
        if (status == PaginationStatus.REFRESHING) {
            return
        }
        refresh(pagingModel)
    }

    protected open fun loadMore(model: PagingModel) {
        setStatus(PaginationStatus.LOADING_MORE)
        Logger2.log("load more: $model")
    }

    protected open fun refresh(pagingModel: PagingModel) {
        setStatus(PaginationStatus.REFRESHING)
        // A refresh restarts from currentPage rather than from the next page reported by the
        // result.
        pagingModel.start = currentPage
        Logger2.log("refresh: $pagingModel")
    }

    fun setResultModel(resultModel: ResultModel) {
        this.resultModel = resultModel
    }

    fun setStatus(status: PaginationStatus) {
        // Both REFRESHING and LOADING_MORE show the spinner; any other status hides it.
        paginationView.setRefreshing(isBusy(status))
        this.status = status
    }

    private fun isBusy(status: PaginationStatus): Boolean =
            status == PaginationStatus.REFRESHING || status == PaginationStatus.LOADING_MORE
}
