/*
 * Wraps one nullable downtime tag string that belongs to an event.
 */
package model

import com.google.gson.annotations.Expose

data class EventDownTime(
    @Expose
    val downtimeTag: String?,
)
