/*
 * Declares the view-side search screen operations: tab showing, selecting and switching, filter
 * visibility, refreshing, empty state and clearing.
 */
package com.kotlin.search.viewmodel

import com.kotlin.search.value.SearchTabType

interface SearchViewActions {
    fun showTab(tabType: SearchTabType)
    fun setFilterVisible(show: Boolean)
    fun switchTab(tabType: SearchTabType)
    fun setRefreshing(enable: Boolean)
    fun setEmptyState(visible: Boolean)
    fun clearSearch()
    fun selectTab(tabType: SearchTabType)
}
