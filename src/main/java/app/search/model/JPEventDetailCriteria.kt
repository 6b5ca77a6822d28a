/*
 * Identifies an event to open by its event type and id.
 */
package app.search.model

import com.kotlin.enumeration.EventType

data class JPEventDetailCriteria(
    val eventType: EventType,
    val id: Long,
)
