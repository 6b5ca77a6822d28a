/*
 * Wraps an event with its category label and optional badge label as category data.
 */
package com.kotlin.category.model

import com.kotlin.model.Event

data class EventWrap(
    val data: Event,
    val externalEventCategoryLabel: String,
    val badgeLabel: String?
) : CategoryData()
