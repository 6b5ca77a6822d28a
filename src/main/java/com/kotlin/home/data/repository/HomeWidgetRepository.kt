/*
 * Declares a suspending call that loads a HomeWidget for the page a PagingModel describes.
 */
package com.kotlin.home.data.repository

import com.kotlin.model.HomeWidget
import com.kotlin.model.PagingModel
import com.kotlin.repository.BaseRepository

abstract class HomeWidgetRepository : BaseRepository() {
    abstract suspend fun fetchHomeWidget(pagingModel: PagingModel): HomeWidget
}
