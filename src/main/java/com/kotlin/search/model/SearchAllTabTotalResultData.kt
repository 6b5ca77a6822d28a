/*
 * Filtered result total for the search-all tab and whether that result is ambiguous.
 */
package com.kotlin.search.model

data class SearchAllTabTotalResultData(val totalResultFiltered: Long, val isAmbiguous: Boolean)
