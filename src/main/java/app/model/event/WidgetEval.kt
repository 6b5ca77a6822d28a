/*
 * An analytics payload describing a home widget, with each property written to Gson under the key
 * in its @SerializedName.
 */
package app.model.event

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.home.data.model.enumeration.WidgetType

/**
 * As a data class it gets equality and copy over all seven fields. Only hospitalName and
 * widgetLabel are nullable, so only those two can be missing from the output.
 */
data class WidgetEval(
    @Expose
    @SerializedName("widget_type")
    val widgetType: WidgetType,
    @Expose
    @SerializedName("widget_id")
    val widgetId: Long,
    @Expose
    @SerializedName("widget_title")
    val widgetTitle: String,
    @Expose
    @SerializedName("widget_idx")
    val widgetIndex: Int,
    @Expose
    @SerializedName("hospital_id")
    val hospitalId: Long,
    @Expose
    @SerializedName("hospital_name")
    val hospitalName: String?,
    @Expose
    @SerializedName("widget_label")
    val widgetLabel: String?
) : AmplitudeEventPayload()
