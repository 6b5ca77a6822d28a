package com.kotlin.event.normal.viewmodel.navi

import com.kotlin.enumeration.EventType

/**
 * Holds an event ID together with its EventType as one value.
 */
data class NaviEvent(val id: Long, val eventType: EventType)
