/*
 * Wraps a nullable Boolean, so it can hold true, false or null.
 */
package model

import com.google.gson.annotations.Expose

data class EventSameDayReserve(
    @Expose
    val samedaySurgeonReserve: Boolean?,
)
