/*
 * Identifies one event by its event type and numeric id.
 */
package com.kotlin.search.model

import com.kotlin.enumeration.EventType

data class EventDetailCriteria(val eventType: EventType, val id: Long)
