/*
 * Holds a JapanEvent with an optional question string, which may be null.
 */
package app.event.model

import com.kotlin.event.japan.data.model.response.JapanEvent

data class EventQnaClickEventModel(
    val event: JapanEvent,
    val question : String?
)
