/*
 * Holds a push notification read by Gson, with each field mapped from a snake_case JSON key. It
 * extends AmplitudeEventPayload, so it can be used wherever that type is expected.
 */
package push

import app.analytics5.AmplitudeEventPayload

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Push(
    @Expose @SerializedName(value = "push_id") val id: Long,
    @Expose @SerializedName(value = "push_title") val title: String?,
    @Expose @SerializedName(value = "action_uri") val actionUri: String?,
    @Expose @SerializedName(value = "push_type") val pushType: String?,
    @Expose @SerializedName(value = "event_id") val eventId: String?,
) : AmplitudeEventPayload()
