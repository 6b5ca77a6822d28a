package amplitude

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Amplitude payload of a tap on a home widget's "more" button.
 */
data class WidgetMoreClickData(
    @Expose @SerializedName("widget_id") val widgetId: Long,
    @Expose @SerializedName("widget_title") val title: String,
    @Expose @SerializedName("widget_label") val group: String?,
    @Expose @SerializedName("widget_type") val widgetType: String,
) : AmplitudeEventPayload()
