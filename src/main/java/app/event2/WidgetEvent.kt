/*
 * Holds one widget-and-event analytics record as an AmplitudeEventPayload, tagged with Gson names
 * for its JSON keys. Gson writes only fields marked Expose when it is built to require that
 * annotation. Then eventType and operationType stay out of the JSON, and cost uses its own field
 * name as its key.
 */
package app.event2

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.OperationType
import com.kotlin.home.data.model.enumeration.WidgetType

data class WidgetEvent(

    @Expose
    @SerializedName("widget_type")
    private val widgetType: WidgetType,
    @Expose
    @SerializedName("widget_title")
    private val widgetTitle: String,

    @Expose
    @SerializedName("widget_id")
    private val widgetId: Long,

    @Expose
    @SerializedName("widget_idx")
    private val widgetIndex: Int,


    @Expose
    @SerializedName("event_id")
    private val eventId: Long,

    @Expose
    @SerializedName("event_title")
    private val eventTitle: String,

    @Expose
    private val cost: Long,

    @Expose
    @SerializedName("hospital_id")
    private val hospitalId: Long,

    @Expose
    @SerializedName("hospital_name")
    private val hospitalName: String,

    @Expose
    @SerializedName("hospital_country")
    private val hospitalCountry: String?,

    @Expose
    @SerializedName("op_tag_list")
    private val opTagList: ArrayList<String>,

    @Expose
    @SerializedName("operation_tag_list")
    private val operationTagList: ArrayList<String>,

    val eventType: EventType,

    private val operationType: OperationType?,

    @Expose
    @SerializedName("widget_label")
    private val widgetLabel: String?,

    ) : AmplitudeEventPayload() {

    /**
     * Sends the operation type as its enum constant name, so a constant X becomes "X"; when
     * operationType is null this is null, and default Gson leaves the key out.
     */
    @Expose
    private val operation_type: String? = operationType?.name

}
