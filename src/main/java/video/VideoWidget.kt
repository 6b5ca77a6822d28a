package video

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.home.data.model.enumeration.WidgetType

/**
 * Analytics payload of a video shown in a home widget.
 */
data class VideoWidget(
    @Expose @SerializedName("widget_type") private val widgetType: WidgetType,
    @Expose @SerializedName("widget_id") private val widgetId: Long,
    @Expose @SerializedName("widget_title") private val widgetTitle: String,
    @Expose @SerializedName("video_id") private val videoId: Long,
    @Expose @SerializedName("video_title") private val videoTitle: String?,
    @Expose @SerializedName("widget_label") private val widgetLabel: String?
) : AmplitudeEventPayload()
