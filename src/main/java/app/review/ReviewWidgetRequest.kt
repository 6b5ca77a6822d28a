/*
 * Holds the properties of a review shown in a widget, as an Amplitude event payload. The
 * constructor sets the widget, review, member and hospital details, and four mutable fields for
 * image and tag context stay null unless set later.
 */
package app.review

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.amplitude.review.ReviewImageType
import com.kotlin.amplitude.review.ReviewListType

/**
 * Unlike ReviewPostRequest this is not a data class, so it has no generated equals or copy. Its
 * two tag lists are non-null ArrayLists.
 */
class ReviewWidgetRequest(
    @Expose
    @SerializedName("widget_title")
    val widgetTitle: String,
    @Expose
    @SerializedName("widget_id")
    val widgetId: Long,
    @Expose
    @SerializedName("widget_idx")
    val widgetIndex: Int,
    @Expose
    @SerializedName("review_id")
    val reviewId: Long,
    @Expose
    @SerializedName("review_title")
    val reviewTitle: String?,
    @Expose
    @SerializedName("total_price")
    val totalPrice: Long?,
    @Expose
    @SerializedName("member_id")
    val memberId: Long,
    @Expose
    @SerializedName("member_name")
    val memberName: String?,
    @Expose
    @SerializedName("hospital_id")
    val hospitalId: Long?,
    @Expose
    @SerializedName("hospital_name")
    val hospitalName: String?,
    @Expose
    @SerializedName("op_tag_list")
    val opTagList: ArrayList<String>,
    @Expose
    @SerializedName("operation_tag_list")
    val operationTagList: ArrayList<String>,
    @Expose
    @SerializedName("widget_label")
    val widgetLabel: String?,
    @Expose
    @SerializedName("hospital_country")
    val hospitalCountry: String?,
    @Expose
    @SerializedName("hospital_region")
    val hospitalRegion: String?
) : AmplitudeEventPayload() {

    /**
     * Set after construction when the event concerns a review image; it stays null otherwise.
     */
    @Expose
    @SerializedName("image_type")
    var imageType: ReviewImageType? = null

    /**
     * The tag fields describe a tag filter on the review list. They are independent vars, so a
     * caller that sets one should set the others to keep them consistent.
     */
    @Expose
    @SerializedName("tag_id")
    var tagId: Long? = null

    @Expose
    @SerializedName("tag_name")
    var tagName: String? = null

    @Expose
    @SerializedName("tag_type")
    var tagType: ReviewListType? = null
}
