package amplitude

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The widget whose group detail button was clicked on the home tab.
 */
data class WidgetGroupData(
    @SerializedName("widget_id") @Expose private val id: Long,
    @SerializedName("widget_title") @Expose private val title: String?,
    @SerializedName("widget_label") @Expose private val group: String?
) : AmplitudeEventPayload()
