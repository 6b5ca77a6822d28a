/*
 * Builds the analytics event payload for one community document item, carrying the document's
 * fields plus optional context about how it was reached. Each property is marked with @Expose and
 * a JSON key name, so Gson writes it under that key when its serializer honors the annotation. The
 * toString override gives a readable dump of every property for logging.
 */
package app.community.model

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The first three properties are required; every other property defaults to null, so a caller sets
 * only the context it has.
 */
data class CommunityListRequest(
    @Expose
    @SerializedName("document_id") val communityId: Long,
    @Expose
    @SerializedName("item_category") val itemCategory: String,
    @Expose
    @SerializedName("member_id") val memberId: Long,
    @Expose
    @SerializedName("lang") val language: String? = null,
    @Expose
    @SerializedName("writer_country") val writerCountry: String? = null,
    @Expose
    @SerializedName("writer_doctor_id") val writerDoctorId: Long? = null,
    @Expose
    @SerializedName("has_doctor_comment") val hasDoctorComment: Boolean? = null,
    @Expose
    @SerializedName("q") val query: String? = null,
    @Expose
    @SerializedName("index") val clickedIndex: Int? = null,
    @Expose
    @SerializedName("subtab_title") val subTabTitle: String? = null,
    @Expose
    @SerializedName("widget_name") val widgetName: String? = null
) : AmplitudeEventPayload() {
    /**
     * Replaces the data-class default so the text starts with "Community" and lists all eleven
     * properties in declaration order.
     */
    override fun toString(): String =
        "Community(communityId=$communityId, itemCategory=$itemCategory, memberId=$memberId, language=$language, " +
            "writerCountry=$writerCountry, writerDoctorId=$writerDoctorId, hasDoctorComment=$hasDoctorComment, " +
            "query=$query, clickedIndex=$clickedIndex, subTabTitle=$subTabTitle, widgetName=$widgetName)"
}
