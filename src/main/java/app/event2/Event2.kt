/*
 * Holds the data for one analytics event about an event listing, built once and read as
 * Gson-annotated fields whose keys come from @SerializedName. The constructor arguments without
 * @Expose (operation type, share type, selected regions and selected category tag) feed derived
 * properties. Those properties are computed at construction and carry @Expose. getEventType
 * returns the event type, and getShareTypeAmplitudeValue returns the share value.
 */
package app.event2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.ShareType
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.treatment.Tag

import app.analytics5.AmplitudeEventPayload

import java.util.ArrayList
import java.util.Locale

data class Event2(
    @SerializedName("event_id")
    @Expose
    private val eventId: Long,
    @SerializedName("event_title")
    @Expose
    private val eventTitle: String,
    @Expose
    private val cost: Long,
    @SerializedName("hospital_id")
    @Expose
    private val hospitalId: Long,
    @SerializedName("hospital_name")
    @Expose
    private val hospitalName: String,
    @SerializedName("hospital_country")
    @Expose
    private val hospitalCountry: String?,
    @SerializedName("op_tag_list")
    @Expose
    private val opTagList: ArrayList<String>,
    private val operationType: OperationType?,
    @SerializedName("operation_tag_list")
    @Expose
    private val operationSubTagList: ArrayList<String>,
    private val eventType: EventType,
    @SerializedName("index")
    @Expose
    private val clickedIndex: Int? = null,
    @SerializedName("parent_widget_id")
    @Expose
    private val widgetId: Long? = null,
    @SerializedName("parent_widget_title")
    @Expose
    private val widgetTitle: String? = null,
    @SerializedName("q")
    @Expose
    private val query: String? = null,
    private val shareType: ShareType? = null,
    @SerializedName("recent_consultation_member_count")
    @Expose
    private val recentConsultationMemberCount: Int? = null,
    @SerializedName("recent_operation_member_count")
    @Expose
    private val recentOperationMemberCount: Int? = null,
    @SerializedName("hospital_region")
    @Expose
    private val hospitalRegion: String? = null,
    private val selectedRegionList: List<JPRegion>? = null,
    private val selectedTreatmentCategoryTag: Tag? = null,
    @SerializedName("can_treatment_purchase")
    @Expose
    private val canTreatmentPurchase: Boolean? = null,
    @SerializedName("is_purchasable")
    @Expose
    private val isPurchasable: Boolean? = null,
    @SerializedName("is_new")
    @Expose
    private val isNew: Boolean? = null
) : AmplitudeEventPayload() {

    // Holds the enum constant's name, or null when no operation type was given. It has no
    // @SerializedName, so Gson keys it by this field name.
    @Expose
    private val operation_type: String? = operationType?.name

    // Stays null unless a share type is passed; getShareTypeAmplitudeValue returns this value.
    @Expose
    private val sns: String? = shareType?.amplitudeValue

    // Lists each selected region's label in selection order; it is null, not empty, when no region
    // list was passed.
    @SerializedName("hospital_region_filter")
    @Expose
    private val hospitalRegionFilter: List<String?>? = selectedRegionList?.map { it.label }

    // Joins the same labels with the default ", " separator, so labels A and B give "A, B"; an
    // empty list gives "".
    @SerializedName("hospital_region_string_filter")
    @Expose
    private val hospitalRegionStringFilter: String? = selectedRegionList?.joinToString { it.label }

    @SerializedName("hospital_country_filter")
    @Expose
    private val hospitalCountryFilter: String? = run {
        // The == true turns a null region list into false, so both flags are false and the result
        // below is null.
        val isContainsKorea = selectedRegionList?.any { it.locale == Locale.KOREA } == true
        val isContainsJapan = selectedRegionList?.any { it.locale == Locale.JAPAN } == true

        // Regions with both KOREA and JAPAN locales give "ALL", and only one of them gives "KR" or
        // "JP".
        when {
            isContainsKorea && isContainsJapan -> "ALL"
            isContainsKorea -> "KR"
            isContainsJapan -> "JP"
            else -> null
        }
    }

    // Always holds exactly one element; with no tag selected it holds a single null rather than
    // being empty.
    @SerializedName("treatment_category_tag_id_list")
    @Expose
    private val treatmentCategoryTagIdList: List<Long?> = listOf(selectedTreatmentCategoryTag?.id)

    fun getEventType() = eventType

    fun getShareTypeAmplitudeValue() = sns
}
