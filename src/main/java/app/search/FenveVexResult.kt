/*
 * Builds an analytics event payload describing one search and its filters, for serialization by
 * Gson under the SerializedName keys. Most values come straight from the constructor. The region
 * and result_zero fields are derived once at construction, from selectedRegionList and
 * resultCount, so they always match those inputs.
 */
package app.search

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.extension.isNullOrZero
import com.kotlin.fenvevex.japan.data.model.JPRegion
import java.util.Locale

/**
 * The district and subway lists are non-nullable, unlike most filter lists here, so they never
 * serialize as null. selectedRegionList has no Expose or SerializedName annotation and only feeds
 * the derived region fields below.
 */
data class FenveVexResult(
    @Expose @SerializedName("q") private val q: String,
    @Expose @SerializedName("result_count") private val resultCount: Long?,
    @Expose @SerializedName("origin") private val origin: SearchHintType,
    @Expose @SerializedName("doctor_id") private val doctorId: Long?,
    @Expose @SerializedName("hospital_id") private val hospitalId: Long?,
    @Expose @SerializedName("auto_alias_search") private val autoAliasSearchValue: String?,
    @Expose @SerializedName("treatment_category_tag_id_list") private val treatmentCategoryTagIdList: List<String>?,
    @Expose @SerializedName("treatment_category_tag_list") private val treatmentCategoryTagList: List<String>?,
    @Expose @SerializedName("treatment_id_list") private val treatmentIdList: List<String>?,
    @Expose @SerializedName("treatment_list") private val treatmentList: List<String>?,
    @Expose @SerializedName("sigungu") private val sigunguList: List<String>, // 구
    @Expose @SerializedName("sigungu_code_list") private val sigunguCodeList: List<String>, // 구코드
    @Expose @SerializedName("subway") private val subwayList: List<String>, // 지하철역
    @Expose @SerializedName("subway_code_list") private val subwayCodeList: List<String>, // 지하철역코드
    @Expose @SerializedName("sex") private val sex: String?,
    @Expose @SerializedName("language_list") private val languageList: List<String>?,
    @Expose @SerializedName("cost_low_limit") private val costLowLimit: Long?,
    @Expose @SerializedName("cost_up_limit") private val costUpLimit: Long?,
    @Expose @SerializedName("sort_type") private val sortType: String,
    @Expose @SerializedName("is_from_click_more") private val isFromClickMore: Boolean,
    @Expose @SerializedName("is_single_treatment") private val isSingleTreatment: Boolean?,
    private val selectedRegionList: List<JPRegion>? = null
): AmplitudeEventPayload() {

    // Null when no region list is given; otherwise one label per region, in list order, with
    // duplicates kept.
    @Expose @SerializedName("hospital_region_filter") private val hospitalRegionFilter: List<String>? = selectedRegionList?.map { region -> region.label }

    // Uses the default joinToString separator, so labels A and B give "A, B", and an empty list
    // gives an empty string rather than null.
    @Expose @SerializedName("hospital_region_string_filter") private val hospitalRegionStringFilter: String? = selectedRegionList?.joinToString(transform = { region -> region.label })

    // Regions whose locale is neither Korea nor Japan are ignored, so a list made only of those,
    // or an empty list, yields null.
    @Expose @SerializedName("hospital_country_filter") private val hospitalCountryFilter: String? = selectedRegionList?.run {
        // Both locales present yields "ALL", which takes priority over the single-country checks
        // below.
        if (any { region -> region.locale == Locale.KOREA } && any { region -> region.locale == Locale.JAPAN }) "ALL"
        else if (any { region -> region.locale == Locale.KOREA }) "KR"
        else if (any { region -> region.locale == Locale.JAPAN }) "JP"
        else null
    }

    // Computed from resultCount at construction, so it cannot disagree with the serialized
    // result_count.
    @Expose @SerializedName("result_zero") private val resultZero: Boolean = resultCount.isNullOrZero()
}
