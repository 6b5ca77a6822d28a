/*
 * Describes one event card for the Japanese listing as an Amplitude payload. Most values come from
 * the constructor, but two reservation fields are read from RemoteConfigStore while the object is
 * built. A third, the reservation type, stays null until setReservationType is called, so callers
 * must set it before the payload is serialized.
 */
package app.event2

import app.analytics2.RemoteConfigStore
import app.analytics5.AmplitudeEventPayload
import app.common.LoadStrategy
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.OperationType
import java.util.ArrayList

/**
 * The last four parameters default to null, so callers that lack card position, card count,
 * question or consultation data can omit them.
 */
data class JapanEvent2(
    @Expose @SerializedName("event_id") private val eventId: Long,
    @Expose @SerializedName("event_title") private val eventTitle: String,
    @Expose @SerializedName("hospital_id") private val hospitalId: Long?,
    @Expose @SerializedName("hospital_name") private val hospitalName: String,
    @Expose @SerializedName("hospital_region") private val hospitalRegion: String?,
    @Expose @SerializedName("op_tag_list") private val opTagList: ArrayList<String>,
    @Expose @SerializedName("operation_type") private val operationType: OperationType?,
    @Expose @SerializedName("operation_tag_list") private val operationSubTagList: ArrayList<String>,
    @Expose @SerializedName("original_cost") private val cost: Long?,
    @Expose @SerializedName("discounted_cost") private val discountedCost: Long?,
    @Expose @SerializedName("discount_rate") private val discountRate: Int?,
    @Expose @SerializedName("downtime") private val downTime: String?,
    @Expose @SerializedName("sameday_availability") private val sameDayReserve: Boolean?,
    @Expose @SerializedName("equipment_info") private val equipmentInfo: Boolean?,
    @Expose @SerializedName("index") private val index: Int? = null,
    @Expose @SerializedName("number_of_card") private val cardSize: Int? = null,
    @Expose @SerializedName("question") private val question: String? = null,
    @Expose @SerializedName("can_normal_consultation") private val canNormalConsultation: Boolean? = null,
) : AmplitudeEventPayload() {

    // This is a body property, so it is not part of equals, hashCode or copy, and a copy() starts
    // with null and needs setReservationType again.
    @Expose private var reservation_type: LoadStrategy? = null
    // This is true only if the store finds a reservation entry for this hospital. A null
    // hospitalId is looked up as id 0. The result is a snapshot taken when the object is built, so
    // later config changes do not affect it.
    @Expose private val is_homepage_reservation: Boolean =
        RemoteConfigStore.findHospitalReservationById(
            id = hospitalId ?: 0
        ) != null
    // This holds the ja text of the configured reservation word, or null when the store returns
    // none, and it is read only once at construction.
    @Expose private val reservation_word: String? =
        RemoteConfigStore.getEventReservationWord()?.ja

    // This is the only way to change reservation_type after construction, and passing null clears
    // it.
    fun setReservationType(reservation_type: LoadStrategy?) {
        this.reservation_type = reservation_type
    }

    // Reports only the constructor parameters, under the label "JapanEvent". The three body
    // properties are left out, so the log output does not show the reservation fields.
    override fun toString(): String =
        "JapanEvent(eventId=$eventId, eventTitle=$eventTitle, hospitalId=$hospitalId, " +
            "hospitalName=$hospitalName, hospitalRegion=$hospitalRegion, opTagList=$opTagList, " +
            "operationType=$operationType, operationSubTagList=$operationSubTagList, cost=$cost, " +
            "discountedCost=$discountedCost, discountRate=$discountRate, downTime=$downTime, " +
            "sameDayReserve=$sameDayReserve, equipmentInfo=$equipmentInfo, index=$index, " +
            "cardSize=$cardSize, question=$question, canNormalConsultation=$canNormalConsultation)"
}
