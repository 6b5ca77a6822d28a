/*
 * Describes one doctor and hospital as an analytics event payload, with each exposed field
 * serialized under its snake_case key. An optional region selection is read once at construction
 * to fill three derived filter fields: the label list, the labels joined into one string, and a
 * country code.
 */
package doctor

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.fenvevex.japan.data.model.JPRegion
import java.util.Locale

data class Doctor (
    @SerializedName("doctor_id")
    @Expose
    private val doctorId: Long,
    @SerializedName("doctor_name")
    @Expose
    private val doctorName: String?,
    @SerializedName("hospital_id")
    @Expose
    private val hospitalId: Long,
    @SerializedName("hospital_name")
    @Expose
    private val hospitalName: String?,
    // 병원국가
    @SerializedName("hospital_country")
    @Expose
    private val hospitalCountry: String?,

    @SerializedName("hospital_region")
    @Expose
    private val hospitalRegion: String? = null,

    @SerializedName("index")
    @Expose
    private val clickedIndex: Int? = null,
    @SerializedName("q")
    @Expose
    private val query: String? = null,

    private val selectedRegionList: List<JPRegion>? = null
): AmplitudeEventPayload() {
    /**
     * Declared in the body, so it is computed once from selectedRegionList and is left out of the
     * data class equals, hashCode and copy parameters; a null selection leaves it null.
     */
    @SerializedName("hospital_region_filter")
    @Expose
    private val hospitalRegionFilter: List<String>? = selectedRegionList?.map { it.label }

    /**
     * Uses the default separator, so labels A and B give "A, B"; an empty selection gives an empty
     * string rather than null.
     */
    @SerializedName("hospital_region_string_filter")
    @Expose
    private val hospitalRegionStringFilter: String? =
        selectedRegionList?.joinToString { it.label }

    // "ALL" when both Korean and Japanese regions are selected, otherwise the single country
    @SerializedName("hospital_country_filter")
    @Expose
    private val hospitalCountryFilter: String? = selectedRegionList?.let {
        // The checks run in this order, so a list with one Korean and one Japanese region gives
        // ALL; an empty list, or one with only other locales, gives null.
        if (it.any { it.locale == Locale.KOREA } && it.any { it.locale == Locale.JAPAN })
            "ALL"
        else if (it.any { it.locale == Locale.KOREA })
            "KR"
        else if (it.any { it.locale == Locale.JAPAN })
            "JP"
        else null
    }
}
