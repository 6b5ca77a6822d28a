/*
 * Holds one page-group event's fields as an analytics payload for Amplitude, mapping each
 * Gson-exposed field to a snake_case key. Values are fixed at construction, and the operation type
 * is sent as its enum name.
 */
package app.event2

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.OperationType
import java.util.ArrayList

data class EventGroup2(
    @Expose @SerializedName("pagegroup_title") private val eventGroupTitle: String,
    @Expose @SerializedName("pagegroup_id") private val eventGroupId: Long,
    @Expose @SerializedName("pagegroup_idx") private val eventGroupIndex: Int,
    @Expose @SerializedName("event_id") private val eventId: Long,
    @Expose @SerializedName("event_title") private val eventTitle: String,
    @Expose private val cost: Long?,
    @Expose @SerializedName("hospital_id") private val hospitalId: Long,
    @Expose @SerializedName("hospital_name") private val hospitalName: String,
    @Expose @SerializedName("op_tag_list") private val opTagList: ArrayList<String>,
    @Expose @SerializedName("operation_tag_list") private val operationTagList: ArrayList<String>,
    val eventType: EventType,
    private val operationType: OperationType?,
    @Expose @SerializedName("hospital_country") private val hospitalCountry: String? = null,
    @Expose @SerializedName("hospital_region") private val hospitalRegion: String? = null,
) : AmplitudeEventPayload() {
    /**
     * Derived once when the object is built, for example a null operationType gives null here.
     * Because it sits in the class body, the data class's equals, hashCode and copy ignore it,
     * though copy recomputes it from the copied operationType.
     */
    @Expose
    private val operation_type: String? = operationType?.name

    /**
     * Overridden so the two body properties are left out and the label reads "EventGroup"; it
     * lists every constructor parameter in declaration order.
     */
    override fun toString(): String =
        "EventGroup(eventGroupTitle=$eventGroupTitle, eventGroupId=$eventGroupId, " +
            "eventGroupIndex=$eventGroupIndex, eventId=$eventId, eventTitle=$eventTitle, cost=$cost, " +
            "hospitalId=$hospitalId, hospitalName=$hospitalName, opTagList=$opTagList, " +
            "operationTagList=$operationTagList, eventType=$eventType, operationType=$operationType, " +
            "hospitalCountry=$hospitalCountry, hospitalRegion=$hospitalRegion)"
}
