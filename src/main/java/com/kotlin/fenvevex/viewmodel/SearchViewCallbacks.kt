/*
 * Declares what a search screen provides: the shared filter view model, clearing of results,
 * loading and refreshing flags, and notifications about the selected search tab.
 */
package com.kotlin.fenvevex.viewmodel

import com.kotlin.fenvevex.value.SearchTab

interface SearchViewCallbacks {

    val fenveVexManager: SearchFilterViewModel

    fun clearResults()

    fun setLoading(isLoading: Boolean)

    fun setRefreshing(isRefreshing: Boolean)

    fun onSearchTypeSelected(tab: SearchTab)

    fun onSearchTypeChanged(tab: SearchTab)

    fun onSearchTypeUpdated(tab: SearchTab)

    fun onSearchTypeReset(tab: SearchTab)
}
