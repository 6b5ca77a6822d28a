/*
 * Events for the search-all tab, together with their placement order on the page.
 */
package com.kotlin.search.model

import com.kotlin.model.Event

data class SearchAllTabEventData(
    val eventList: List<Event>,
    val placementOrderInPage: Int
)
