/*
 * View model that keeps a SearchApi privately and adds no members of its own.
 */
package app.search4

import com.kotlin.http.SearchApi

class SearchViewModel(
    private val searchService: SearchApi
) : BaseViewModel()
