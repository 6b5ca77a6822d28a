/*
 * Callbacks to refresh a paged list, report errors, load later pages.
 */
package com.kotlin.base

import com.kotlin.model.PagingModel

interface PaginationCallback {
  fun onRefresh()
  fun onError()
  fun loadMore(pagingModel: PagingModel)
}
