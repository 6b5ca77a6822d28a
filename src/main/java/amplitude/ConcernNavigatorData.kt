package amplitude

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Amplitude payload of a tap on a concern in the home concern navigator widget.
 */
data class ConcernNavigatorData(
    @Expose @SerializedName("widget_type") val widgetType: String,
    @Expose @SerializedName("body_part_id") val bodyPartId: Long,
    @Expose @SerializedName("body_part_name") val bodyPartName: String,
    @Expose @SerializedName("concern_id") val concernId: Long,
    @Expose @SerializedName("concern_name") val concernName: String,
) : AmplitudeEventPayload()
