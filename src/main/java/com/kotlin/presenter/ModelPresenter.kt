/*
 * Adds paging to the coroutine presenter: a lazily created PagingModel.getDefault(20) that is
 * updated from results, and a load state that blocks further loads while it is Loading.
 */
package com.kotlin.presenter

import com.kotlin.localmodel.PagingModel
import com.kotlin.model.Now
import com.kotlin.model.ResultModel
import app.view.contract.ViewLifecycle

abstract class ModelPresenter : CoroutinePresenter(), ViewLifecycle {

  private val pagingModelLazy = lazy {
    PagingModel.getDefault(20)
  }

  private var loadState: Now = Now.Initial

  open fun applyResult(result: ResultModel) {
    pagingModel.applyResultModel(result = result)
  }

  open fun setLoadState(now: Now) {
    loadState = now
  }

  /**
   * True only when the paging model reports more and no load is running, so callers must set
   * Loading through setLoadState to block duplicate loads.
   */
  fun canLoadMore(): Boolean {
    return pagingModel.hasMore() && loadState != Now.Loading
  }

  protected val pagingModel: PagingModel
    get() = pagingModelLazy.value
}
