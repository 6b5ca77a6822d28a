/*
 * Builds a Gson-serialized analytics payload for one hospital event. Raw inputs such as share
 * type, selected regions, treatment tag, sort option and assessment state are flattened into
 * exposed fields at construction. Two fields read RemoteConfigStore at that moment, so they
 * reflect the store as it was when the object was built.
 */
package app.hospitalsearch

import app.analytics5.AmplitudeEventPayload
import app.category2.CategoryType2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.ShareType
import com.kotlin.hospital.enums.HospitalAssessmentState
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.treatment.Tag
import app.analytics2.RemoteConfigStore
import sort.SortOption
import java.util.Locale

/**
 * As a data class, equality and copy use only these parameters; copy reruns the body, so the
 * derived fields are recomputed.
 */
data class Hospital(
    @SerializedName("hospital_id")
    @Expose
    private val hospitalId: Long,
    @SerializedName("hospital_name")
    @Expose
    private val hospitalName: String?,
    @SerializedName("hospital_country")
    @Expose
    private val hospitalCountry: String? = null,
    @SerializedName("hospital_region")
    @Expose
    private val hospitalRegion: String? = null,
    @SerializedName("index")
    @Expose
    private val clickedIndex: Int? = null,
    @SerializedName("q")
    @Expose
    private val query: String? = null,
    @SerializedName("treatment_menu_id")
    @Expose
    private val treatmentMenuId: Long? = null,
    private val shareType: ShareType? = null,
    @SerializedName("recent_consultation_member_count")
    @Expose
    private val recentConsultationMemberCount: Int? = null,
    @SerializedName("recent_operation_member_count")
    @Expose
    private val recentOperationMemberCount: Int? = null,
    @SerializedName("card_level")
    @Expose
    private val cardLevel: Int? = null,
    @SerializedName("action")
    @Expose
    private val action: String? = null,
    @SerializedName("can_normal_consultation")
    @Expose
    private val canNormalConsultation: Boolean? = null,
    @SerializedName("tab_name")
    @Expose
    private val tabName: CategoryType2? = null,
    private val assessmentState: HospitalAssessmentState? = null,
    private val selectedRegionList: List<JPRegion>? = null,
    private val selectedTreatmentCategoryTag: Tag? = null,
    private val selectedSortType: SortOption? = null,
) : AmplitudeEventPayload() {

    // Has no @SerializedName, so Gson keys it by the field name; null when shareType is null.
    @Expose
    val sns: String? = shareType?.amplitudeValue

    // True when the remote config holds a reservation entry for this hospital id; looked up once,
    // at construction.
    @Expose
    private val is_homepage_reservation =
        RemoteConfigStore.findHospitalReservationById(hospitalId) != null

    @Expose
    @SerializedName("hospital_region_filter")
    private val hospitalRegionFilter = selectedRegionList?.map { it.label }

    // Labels are joined with the default ", " separator: A and B give "A, B". An empty list gives
    // an empty string, and a null list gives null.
    @Expose
    @SerializedName("hospital_region_string_filter")
    private val hospitalRegionStringFilter =
        selectedRegionList?.joinToString { it.label }

    // "ALL" when both Korean and Japanese regions are selected
    @Expose
    @SerializedName("hospital_country_filter")
    private val hospitalCountryFilter =
        if (selectedRegionList?.any { it.locale == Locale.KOREA } == true &&
            selectedRegionList.any { it.locale == Locale.JAPAN }
        ) {
            "ALL"
        } else if (selectedRegionList?.any { it.locale == Locale.KOREA } == true) {
            "KR"
        } else if (selectedRegionList?.any { it.locale == Locale.JAPAN } == true) {
            "JP"
        } else {
            // Reached for a null or empty list, or one whose regions all have a locale other than
            // KOREA and JAPAN.
            null
        }

    // Always a one-element list; with no tag selected it holds a single null rather than being
    // empty.
    @Expose
    @SerializedName("treatment_category_tag_id_list")
    private val treatmentCategoryTagIdList = listOf(selectedTreatmentCategoryTag?.id)

    // Only the ja value of the reservation word is sent; null when the store returns no word.
    @Expose
    private val reservation_word =
        RemoteConfigStore.getHospitalReservationWord()?.ja

    @Expose
    private val sort_type =
        selectedSortType?.query

    @Expose
    private val assessment_state =
        assessmentState?.name
}
