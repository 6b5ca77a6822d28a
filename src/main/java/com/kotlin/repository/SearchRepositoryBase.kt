/*
 * Declares the two search calls that a search repository must supply, both nullable, so callers
 * can work with any implementation, such as SearchRepository.
 */
package com.kotlin.repository

import com.kotlin.model.Event
import com.kotlin.model.ResponseListModel
import com.kotlin.search.model.SearchFilterData
import retrofit2.http.QueryMap

abstract class SearchRepositoryBase: BaseRepository() {
    abstract suspend fun getSearchFilterData(id: Long): SearchFilterData?
    abstract suspend fun getEvents(
        @QueryMap queryMap: Map<String, String>,
        @QueryMap filterMap: Map<String, String>
    ): ResponseListModel<Event>?
}
