/*
 * Wraps an event's list of SurgeonProcedure entries; the list may be null.
 */
package model

import com.google.gson.annotations.Expose

data class EventSurgeonProcedure(
    @Expose
    val surgeonProcedureList: List<SurgeonProcedure>?,
)
