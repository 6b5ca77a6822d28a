/*
 * Holds a JapanEvent with an Int percent; no range is enforced here.
 */
package app.event.model

import com.kotlin.event.japan.data.model.response.JapanEvent

data class EventScrollEventModel(
    val event: JapanEvent,
    val percent: Int,
)
