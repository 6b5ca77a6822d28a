/*
 * Header for an event detail page, filled through data binding: app:event calls setEvent and
 * app:evalListModel calls setEvalListModel. setEvent hides the content shimmer, then fills the
 * title image, title, summary, period, prices and rating. It also fills the hospital block and
 * makes the rating, hospital block and dividers visible. The title image keeps its own shimmer
 * until Glide reports success or failure. The review count comes separately from the evaluation
 * list model, so the two setters may arrive in either order. Tapping the hospital block opens
 * hospital detail through AppRouter.
 */
package com.kotlin.event.normal.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.facebook.shimmer.ShimmerFrameLayout
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.StrikeTextView
import com.kotlin.enumeration.SpecialSymbolType
import com.kotlin.model.Evaluation
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.util.DateFormats
import com.kotlin.util.DeepLinkHandler
import com.kotlin.view.LanguageBadgeView
import com.kotlin.view.RatingOverlayLayout
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

@BindingMethods(
    BindingMethod(
        type = EventDetailHeaderView::class,
        attribute = "app:event",
        method = "setEvent"
    ),
    BindingMethod(
        type = EventDetailHeaderView::class,
        attribute = "app:evalListModel",
        method = "setEvalListModel"
    )
)
@StabilityInferred(parameters = 0)
class EventDetailHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The doctor image size in pixels, converted from 112 dp on first use.
     */
    private val imageSize by lazy { DeepLinkHandler.dpToPx(112) }

    private val eventRouter = AppRouter(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.event_detail_header_view, this, true)
    }

    private fun formatDate(dateTimeLong: Long): String =
        DateFormats.formatYearMonthDate(dateTimeLong)

    private fun setDiscountPercentVisibility(visibility: Int) {
        findViewById<TextView>(ViewIds.discountPercentTxt).visibility = visibility
    }

    private fun setDiscountPrice(price: String) {
        val discountPriceTxt = findViewById<TextView>(ViewIds.discountPriceTxt)
        discountPriceTxt.text = price
    }

    private fun setDiscountPercent(value: Int) {
        // Any rate above zero shows both the percent label and the struck-through original price,
        // while zero or below hides both. For example, 30 shows "30%" and 0 hides it, though the
        // text is still set.
        val visibility = if (value > 0) View.VISIBLE else View.GONE

        setDiscountPercentVisibility(visibility)
        setOriginPriceVisibility(visibility)

        val discountPercentTxt = findViewById<TextView>(ViewIds.discountPercentTxt)
        discountPercentTxt.text = StringBuilder(value.toString()).append("%")
    }

    private fun loadDoctorImage(image: Image) {
        // override requests the image at imageSize on both sides before it goes into the circular
        // view.
        Glide.with(context).load(image.middleImgUrl).override(imageSize, imageSize).into(findViewById<CircleImageView>(ViewIds.doctorImg))
    }

    private fun setHospitalName(hospitalName: String) {
        findViewById<TextView>(ViewIds.hospitalNameTxt).text = hospitalName
    }

    private fun setInfoText(hospitalName: String) {
        val info = Resource.getString(R.string.event_page_owner_ment_format, hospitalName)
        findViewById<TextView>(ViewIds.infoTxt).text = info
    }

    private fun setLanguageBadges(languageBadgeList: ArrayList<String>) {
        findViewById<LanguageBadgeView>(ViewIds.languageBadgeView).setData(languageBadgeList)
    }

    private fun setHospitalLocation(location: String) {
        // Empty or whitespace-only locations hide the line. A non-blank location only sets the
        // text.
        if (location.isBlank()) {
            findViewById<TextView>(ViewIds.hospitalLocationTxt).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.hospitalLocationTxt).text = location
        }
    }

    private fun setOriginPrice(discountRate: Int, price: String) {
        // Repeats the rule from setDiscountPercent, so this call alone keeps the original price's
        // visibility in step with the rate.
        val visibility = if (discountRate > 0) View.VISIBLE else View.GONE
        setOriginPriceVisibility(visibility)

        findViewById<StrikeTextView>(ViewIds.originPriceTxt).text = price
    }

    private fun setOriginPriceVisibility(visibility: Int) {
        findViewById<StrikeTextView>(ViewIds.originPriceTxt).visibility = visibility
    }

    private fun setPeriod(startTimeLong: Long, endTimeLong: Long) {
        val startTime = formatDate(startTimeLong)
        val endTime = formatDate(endTimeLong)

        val periodTxt = findViewById<TextView>(ViewIds.periodTxt)
        // Joins the two dates, each formatted by DateFormats.formatYearMonthDate, with " ~ "
        // between them.
        periodTxt.text = StringBuilder(startTime).append(" ~ ").append(endTime)
    }

    private fun setRating(value: Float) {
        // Uses the default locale, so the decimal separator follows the device. For example, 4.26
        // gives 4.3 with a '.' separator.
        findViewById<TextView>(ViewIds.ratingTxt).text = String.format("%.1f", value)
    }

    private fun setRatingCount(value: Long) {
        // Builds "(" plus the review-count string plus ")", using the same string resource as
        // EvalReviewHeaderView.
        findViewById<TextView>(ViewIds.ratingCnt).text = StringBuilder()
            .append("(")
            .append(Resource.getString(R.string.eval_review_header_review_cnt_txt, value))
            .append(")")
    }

    private fun setRatingOverlay(showRatingOverlay: Boolean?) {
        findViewById<RatingOverlayLayout>(ViewIds.ratingOverlay).setRatingShow(showRatingOverlay)
    }

    private fun setSummary(value: String?) {
        val summaryTxt = findViewById<TextView>(ViewIds.summaryTxt)
        // Null and whitespace-only summaries both hide the view; the text is assigned either way.
        val visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        summaryTxt.visibility = visibility
        summaryTxt.text = value
    }

    private fun setTitle(value: String) {
        findViewById<TextView>(ViewIds.titleTxt).text = value
    }

    private fun loadTitleImage(image: Image) {
        Glide.with(context)
            .load(image.originImageUrl)
            .listener(object : RequestListener<Drawable?> {

                // This callback and onResourceReady both hide and stop the image shimmer, so the
                // placeholder goes away whatever the outcome. Returning false leaves Glide to do
                // its usual handling on the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    findViewById<ShimmerFrameLayout>(ViewIds.shimmerImgLayout).visibility = View.GONE
                    findViewById<ShimmerFrameLayout>(ViewIds.shimmerImgLayout).stopShimmer()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ):
                        Boolean {
                    findViewById<ShimmerFrameLayout>(ViewIds.shimmerImgLayout).visibility = View.GONE
                    findViewById<ShimmerFrameLayout>(ViewIds.shimmerImgLayout).stopShimmer()
                    return false
                }
            }).into(findViewById<ImageView>(ViewIds.titleImage))
    }

    fun setEvalListModel(data: ResponseListModel<Evaluation>?) {
        // A null model leaves the count as it was. recordsTotal is shown as the review total.
        data?.let { setRatingCount(it.recordsTotal) }
    }

    fun setEvent(event: Event?) {
        // A null event changes nothing, and the views keep their current state.
        event?.let { data ->
            findViewById<ShimmerFrameLayout>(ViewIds.shimmerContentLayout).also {
                it.visibility = View.GONE
                it.stopShimmer()
            }

            setInfoText(data.hospitalInfo.name)

            loadTitleImage(data.getTitleImage())
            setTitle(data.title)
            setSummary(data.summary)
            setPeriod(data.startTime, data.endTime)
            // The same discountedRate controls the percent label here and the original price's
            // visibility two lines down.
            setDiscountPercent(data.cost.discountedRate)
            setDiscountPrice(data.cost.displayDisCountedCost())
            setOriginPrice(data.cost.discountedRate, data.cost.displayCost())

            findViewById<LinearLayout>(ViewIds.ratingLayout).visibility = View.VISIBLE
            setRating(data.rating)
            setRatingOverlay(data.ratingShow)

            loadDoctorImage(data.hospitalInfo.profileImg)
            setHospitalLocation(data.hospitalInfo.getLocationWithSubway(SpecialSymbolType.INTERPUNCT))
            findViewById<View>(ViewIds.hospitalInfoDivider).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(ViewIds.hospitalInfoLayout).also {
                it.visibility = View.VISIBLE
                // The click captures this event's hospital id; a later setEvent replaces the
                // listener with the new id.
                it.setOnClickListener {
                    eventRouter.hospitalDetailNavigator.goHospitalDetail(data.hospitalInfo.id)
                }
            }
            setHospitalName(data.hospitalInfo.name)
            setLanguageBadges(data.hospitalInfo.languageBadgeList)

            findViewById<View>(ViewIds.bottomDivider).visibility = View.VISIBLE
        }
    }
}
