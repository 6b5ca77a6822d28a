/*
 * Carries event search results with their alias, keeping advertised events in a separate list.
 */
package com.kotlin.search.model

import com.kotlin.model.Event
import com.kotlin.model.search.SearchAlias

data class SearchEventData(
    val searchAlias: SearchAlias,
    val data: List<Event>,
    val advertisement: List<Event>
)
