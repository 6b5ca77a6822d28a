/*
 * Wraps one nullable after-care text string that belongs to an event.
 */
package model

import com.google.gson.annotations.Expose

data class EventAfterCare(
    @Expose
    val afterCare: String?,
)
