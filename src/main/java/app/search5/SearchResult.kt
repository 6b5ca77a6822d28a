/*
 * Builds a search analytics record holding the query, its filters and result count, which Gson
 * serializes under the snake_case names in @SerializedName as an AmplitudeEventPayload. Selected
 * JPRegion objects are flattened at construction into label and country fields. A zero-result flag
 * is derived from the count.
 */
package app.search5

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.extension.isNullOrZero
import com.kotlin.fenvevex.japan.data.model.JPRegion
import java.util.Locale

data class SearchResult(
    @Expose
    @SerializedName("q")
    val q: String,

    @Expose
    @SerializedName("result_count")
    val resultCount: Long?,

    @Expose
    @SerializedName("origin")
    val origin: SearchOrigin,

    @Expose
    @SerializedName("doctor_id")
    val doctorId: Long?,

    @Expose
    @SerializedName("hospital_id")
    val hospitalId: Long?,

    @Expose
    @SerializedName("auto_alias_search")
    val autoAliasSearchValue: String?,

    @Expose
    @SerializedName("treatment_category_tag_id_list")
    val treatmentCategoryTagIdList: List<String>?,

    @Expose
    @SerializedName("treatment_category_tag_list")
    val treatmentCategoryTagList: List<String>?,

    @Expose
    @SerializedName("treatment_id_list")
    val treatmentIdList: List<String>?,

    @Expose
    @SerializedName("treatment_list")
    val treatmentList: List<String>?,

    @Expose
    @SerializedName("sigungu")
    val sigunguList: List<String>,

    @Expose
    @SerializedName("sigungu_code_list")
    val sigunguCodeList: List<String>,

    @Expose
    @SerializedName("subway")
    val subwayList: List<String>,

    @Expose
    @SerializedName("subway_code_list")
    val subwayCodeList: List<String>,

    @Expose
    @SerializedName("sex")
    val sex: String?,

    @Expose
    @SerializedName("language_list")
    val languageList: List<String>?,

    @Expose
    @SerializedName("cost_low_limit")
    val costLowLimit: Long?,

    @Expose
    @SerializedName("cost_up_limit")
    val costUpLimit: Long?,

    @Expose
    @SerializedName("sort_type")
    val sortType: String,

    @Expose
    @SerializedName("is_from_click_more")
    val isFromClickMore: Boolean,

    @Expose
    @SerializedName("is_single_treatment")
    val isSingleTreatment: Boolean?,

    private val selectedRegionList: List<JPRegion>? = null,
) : AmplitudeEventPayload() {

    // Null when no regions are given; an empty list gives an empty list, not null.
    @Expose
    @SerializedName("hospital_region_filter")
    private val hospitalRegionFilter: List<String>? = selectedRegionList?.map(JPRegion::label)

    // Joins the same labels with the default ", " separator, so regions labelled A and B give "A,
    // B". An empty list gives "".
    @Expose
    @SerializedName("hospital_region_string_filter")
    private val hospitalRegionStringFilter: String? = selectedRegionList?.joinToString { it.label }

    // Country filter derived from the locales of the selected regions
    @Expose
    @SerializedName("hospital_country_filter")
    private val hospitalCountryFilter: String? = run {
        // Comparing with == true turns a null region list into false, so with no regions both
        // flags are false and the field is null.
        val containKorea = selectedRegionList?.any { it.locale == Locale.KOREA } == true
        val containJapan = selectedRegionList?.any { it.locale == Locale.JAPAN } == true
        // Both locales are tested before either alone, so one Korean and one Japanese region give
        // "ALL". Regions with only other locales give null.
        if (containKorea && containJapan) {
            "ALL"
        } else if (containKorea) {
            "KR"
        } else if (containJapan) {
            "JP"
        } else null
    }

    // Computed once from resultCount at construction, so it stays consistent with result_count.
    @Expose
    @SerializedName("result_zero")
    private val resultZero: Boolean = resultCount.isNullOrZero()
}
