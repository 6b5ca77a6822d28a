/*
 * Analytics payload for a single home widget, serialized by Gson as its id, its title and an
 * optional label under snake_case keys.
 */
package home.widget

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeWidget(
    @Expose
    @SerializedName("widget_id")
    val widgetId: Long,
    @Expose
    @SerializedName("widget_title")
    val widgetTitle: String,
    @Expose
    @SerializedName("widget_label")
    val widgetLabel: String?,
): AmplitudeEventPayload()
