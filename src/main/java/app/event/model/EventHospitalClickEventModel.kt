/*
 * Holds a JapanEvent together with an Alignment2 value stored as type.
 */
package app.event.model

import app.common.Alignment2
import com.kotlin.event.japan.data.model.response.JapanEvent

data class EventHospitalClickEventModel(
    val event: JapanEvent,
    val type : Alignment2
)
