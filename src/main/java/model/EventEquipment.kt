/*
 * Wraps an event's list of Equipment items; the list may be null.
 */
package model

import com.google.gson.annotations.Expose

data class EventEquipment(
    @Expose
    val equipmentList: List<Equipment>?,
)
