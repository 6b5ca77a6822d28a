/*
 * Keeps paging state for a list and forwards each step to a wrapped PaginationCallback after
 * recording it in a LiveData status. A refresh clears the paging model and reports REFRESHING; the
 * caller passes each loaded page to onResultLoaded, which stores it and sets IDLE. Scroll-driven
 * onLoadMore then asks that result for the next page and goes through loadMore, which sets
 * LOADING_MORE. Status writes use setValue, so every call must come on the main thread.
 */
package com.kotlin.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.callbacks.LoadMoreListener2
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.model.PagingModel
import com.kotlin.model.ResultModel
import logging.Logger2.Companion.log

class PaginationPresenter(private val paginationInterface: PaginationCallback) : PaginationCallback,
                                                                                 LoadMoreListener2 {
  private var resultModel: ResultModel? = null
  private var paginationStatus: MutableLiveData<PaginationStatus> = MutableLiveData(PaginationStatus.REFRESHING)
  private val pagingModel = PagingModel()

  fun getPagingModel() = pagingModel

  fun getFilteredCount() = resultModel?.recordsFiltered ?: 0L

  fun getPaginationStatus(): LiveData<PaginationStatus> {
    return paginationStatus
  }

  fun onResultLoaded(resultModel: ResultModel) {
    this.paginationStatus.value = PaginationStatus.IDLE
    this.resultModel = resultModel
  }

  override fun onLoadMore() {
    // Nothing happens before the first result arrives or while a load-more is in flight; an ERROR
    // status does not block a retry.
    resultModel?.let {
      if (it.hasMore() &&
          paginationStatus.value != PaginationStatus.LOADING_MORE) {
        pagingModel.setNextPage(resultModel?.getNextPage() ?: 0)
        loadMore(pagingModel)
      }
    }
  }

  override fun onError() {
    log("onError: $pagingModel")
    paginationStatus.value = PaginationStatus.ERROR
    paginationInterface.onError()
  }

  override fun onRefresh() {
    pagingModel.clear()
    log("onRefresh: $pagingModel")
    paginationStatus.value = PaginationStatus.REFRESHING
    paginationInterface.onRefresh()
  }

  override fun loadMore(pagingModel: PagingModel) {
    log("loadMore: $pagingModel")
    paginationStatus.value = PaginationStatus.LOADING_MORE
    paginationInterface.loadMore(pagingModel)
  }
}
