/*
 * Holds an analytics payload describing a review, serialized by Gson under the @SerializedName
 * keys. The region list is not exposed itself. Instead, it feeds three derived filter fields that
 * are computed once at construction. equals, hashCode and toString are written out by hand and
 * cover only the constructor properties, so the derived fields take no part in them.
 */
package app.review

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.MemberManager
import java.util.Locale

data class Review(
    @Expose @SerializedName("review_id")
    private val reviewId: Long,

    @Expose @SerializedName("review_title")
    private val reviewTitle: String?,

    @Expose @SerializedName("total_price")
    private val totalPrice: Long?,

    @Expose @SerializedName("member_id")
    private val memberId: Long,

    @Expose @SerializedName("member_name")
    private val memberName: String?,

    @Expose @SerializedName("hospital_id")
    private val hospitalId: Long?,

    @Expose @SerializedName("hospital_name")
    private val hospitalName: String?,

    @Expose @SerializedName("hospital_region")
    private val hospitalRegion: String?,

    @Expose @SerializedName("hospital_country")
    private val hospitalCountry: String?,

    @Expose @SerializedName("op_tag_list")
    private val opTagList: ArrayList<String>,

    @Expose @SerializedName("operation_tag_list")
    private val operationTagList: ArrayList<String>,

    @Expose @SerializedName("lang")
    private val language: String? = null,

    @Expose @SerializedName("writer_country")
    private val writerCountry: String? = null,

    @Expose @SerializedName("index")
    private val clickedIndex: Int? = null,

    @Expose @SerializedName("q")
    private val query: String? = null,

    @Expose @SerializedName("subtab_title")
    private val subTabTitle: String? = null,

    @Expose
    private val type: String? = null,

    private val selectedRegionList: List<JPRegion>? = null
) : AmplitudeEventPayload() {

    /**
     * Compared against MemberManager.user.id once, at construction, so a later change of the
     * current user does not update the value.
     */
    @Expose @SerializedName("is_mine")
    private val isMine: Boolean = MemberManager.user.id == memberId

    /**
     * Null when no region list was given; an empty list yields an empty array.
     */
    @Expose @SerializedName("hospital_region_filter")
    private val hospitalRegionFilter = selectedRegionList?.map { it.label }

    /**
     * joinToString uses ", " as its separator, so labels A and B give "A, B". An empty list gives
     * an empty string, and a null list gives null.
     */
    @Expose @SerializedName("hospital_region_string_filter")
    private val hospitalRegionStringFilter = selectedRegionList?.joinToString { it.label }

    @Expose @SerializedName("hospital_country_filter")
    private val hospitalCountryFilter = selectedRegionList.orEmpty().let { regions ->
        val exsistKorea = regions.any { it.locale == Locale.KOREA }
        // Locales are compared with equals, so only a region whose locale equals Locale.JAPAN
        // (ja_JP) counts; the same holds for Locale.KOREA in the previous line.
        val exsistJapan = regions.any { it.locale == Locale.JAPAN }

        // The combined case is checked first. Regions with both Korea and Japan give "ALL", Korea
        // alone gives "KR", and Japan alone gives "JP".
        if (exsistKorea && exsistJapan) {
            "ALL"
        } else if (exsistKorea) {
            "KR"
        } else if (exsistJapan) {
            "JP"
        } else {
            // Reached when the list is null, empty, or holds neither locale.
            null
        }
    }

    /**
     * Every constructor property is compared, but the derived fields are not. Two equal reviews
     * can therefore still differ in isMine if the current user changed between their
     * constructions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Review) return false

        if (reviewId != other.reviewId) return false
        if (reviewTitle != other.reviewTitle) return false
        if (totalPrice != other.totalPrice) return false
        if (memberId != other.memberId) return false
        if (memberName != other.memberName) return false
        if (hospitalId != other.hospitalId) return false
        if (hospitalName != other.hospitalName) return false
        if (hospitalRegion != other.hospitalRegion) return false
        if (hospitalCountry != other.hospitalCountry) return false
        if (opTagList != other.opTagList) return false
        if (operationTagList != other.operationTagList) return false
        if (language != other.language) return false
        if (writerCountry != other.writerCountry) return false
        if (clickedIndex != other.clickedIndex) return false
        if (query != other.query) return false
        if (subTabTitle != other.subTabTitle) return false
        if (type != other.type) return false
        if (selectedRegionList != other.selectedRegionList) return false

        return true
    }

    /**
     * Mirrors equals field for field, combining with a multiplier of 31 and adding 0 for a null.
     * Any field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = reviewId.hashCode()
        result = 31 * result + (reviewTitle?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + memberId.hashCode()
        result = 31 * result + (memberName?.hashCode() ?: 0)
        result = 31 * result + (hospitalId?.hashCode() ?: 0)
        result = 31 * result + (hospitalName?.hashCode() ?: 0)
        result = 31 * result + (hospitalRegion?.hashCode() ?: 0)
        result = 31 * result + (hospitalCountry?.hashCode() ?: 0)
        result = 31 * result + opTagList.hashCode()
        result = 31 * result + operationTagList.hashCode()
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (writerCountry?.hashCode() ?: 0)
        result = 31 * result + (clickedIndex?.hashCode() ?: 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (subTabTitle?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (selectedRegionList?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists only the constructor properties; the derived filter fields and isMine do not appear.
     */
    override fun toString(): String {
        return "Review(reviewId=$reviewId, reviewTitle=$reviewTitle, totalPrice=$totalPrice, memberId=$memberId, memberName=$memberName, hospitalId=$hospitalId, hospitalName=$hospitalName, hospitalRegion=$hospitalRegion, hospitalCountry=$hospitalCountry, opTagList=$opTagList, operationTagList=$operationTagList, language=$language, writerCountry=$writerCountry, clickedIndex=$clickedIndex, query=$query, subTabTitle=$subTabTitle, type=$type, selectedRegionList=$selectedRegionList)"
    }
}
