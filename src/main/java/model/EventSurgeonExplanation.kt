/*
 * Wraps one nullable surgeonExplanation text string that belongs to an event.
 */
package model

import com.google.gson.annotations.Expose

data class EventSurgeonExplanation(
    @Expose
    val surgeonExplanation: String?,
)
