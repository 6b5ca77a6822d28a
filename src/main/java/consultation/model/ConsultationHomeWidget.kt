/*
 * Carries a home consultation widget's position, status, chat flags and optional label as an
 * Amplitude event payload, with Gson keys in snake_case for the chat and label fields.
 */
package consultation.model

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConsultationHomeWidget(
    @Expose private val index: Int,
    @Expose private val status: String,
    @Expose @SerializedName("chat_type") private val chatType: Boolean,
    @Expose @SerializedName("chat_status") private val chatStatus: Boolean? = null,
    @Expose @SerializedName("widget_label") private val widgetLabel: String? = null
) : AmplitudeEventPayload()
