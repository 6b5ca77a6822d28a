/*
 * Wraps an event's recommendFor list of plain strings; the list may be null.
 */
package model

import com.google.gson.annotations.Expose

data class EventRecommendFor(
    @Expose
    val recommendFor: List<String>?,
)
