/*
 * Gson model holding two text groups, an icon URL, a target property and count.
 */
package app.remoteconfig

import com.google.gson.annotations.Expose

data class JpReservationButtonNudge(
    @Expose
    val defaultText: JpTextGroup,
    @Expose
    val formatText: JpTextGroup,
    @Expose
    val iconURL: String,
    @Expose
    val targetProperty: String,
    @Expose
    val targetCount: Long,
)
