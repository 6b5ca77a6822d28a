/*
 * Carries popup fields as an analytics payload whose JSON keys come from the Gson SerializedName
 * annotations; eventId stays null unless it is supplied.
 */
package app.notice2

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PopUp(
    @Expose @SerializedName("popup_id") private val id: Long,
    @Expose @SerializedName("title") private val title: String?,
    @Expose @SerializedName("action_uri") private val actionUri: String?,
    @Expose @SerializedName("event_id") private val eventId: Long? = null,
) : AmplitudeEventPayload()
