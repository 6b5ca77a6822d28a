/*
 * Wraps one nullable Int held in the field surgeonTimeMinute.
 */
package model

import com.google.gson.annotations.Expose

data class EventSurgeonTime(
    @Expose
    val surgeonTimeMinute: Int?,
)
