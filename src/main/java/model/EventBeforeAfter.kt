/*
 * Wraps an event's list of BeforeAfter day entries; the list may be null.
 */
package model

import com.google.gson.annotations.Expose

data class EventBeforeAfter(
    @Expose
    val beforeAfterInfoList: List<BeforeAfter>?,
)
