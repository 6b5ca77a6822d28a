/*
 * Holds a JapanEvent together with the Int index recorded for a click.
 */
package app.event.model

import com.kotlin.event.japan.data.model.response.JapanEvent

data class EventClickEventModel(
    val event: JapanEvent,
    val clickedIndex : Int,
)
