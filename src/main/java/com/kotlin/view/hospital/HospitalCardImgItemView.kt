/*
 * Fills a hospital card from a Hospital model. The background, ripple foreground and layout are
 * set up once in the constructor. setData then drives a fixed sequence of private setters, and
 * each one writes a single part of the card. The image setters reset all three image views to GONE
 * before showing the right ones. The badge, divider and info sections set their visibility on both
 * branches, so a card bound again to another hospital keeps no stale state. The event and review
 * counts share one pattern: a label, a space, and a locale-formatted number coloured salmon
 * through a span.
 */
package com.kotlin.view.hospital

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics2.RemoteConfigStore
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.element.badge.TorroDex
import com.valravo.sister.util.DataSetter
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.hospital.Hospital
import com.kotlin.util.ScreenUtil
import com.makeramen.roundedimageview.RoundedImageView
import java.text.NumberFormat
import java.util.Locale

class HospitalCardImgItemView: FrameLayout, DataSetter<Hospital> {

    /**
     * Sets a full-width, wrap-content layout on itself, so the parent does not need to supply
     * params.
     */
    constructor(context: Context): super(context) {
        setBackgroundResource(R.drawable.shadow_box_inset)
        foreground = Resource.getDrawable(R.drawable.hospital_item_view_ripple)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.hospital_card_img_item_view, this, true)
    }

    /**
     * The number is formatted with the default locale's NumberFormat; for example, 1234 with comma
     * grouping gives "1,234".
     */
    private fun setEventCount(eventCount: Int) {
        val partOne = context.getString(R.string.event)
        val partTwo = NumberFormat.getInstance().format(eventCount)

        findViewById<TextView>(ViewIds.eventCntTxt).text = SpannableStringBuilder(partOne).append(" ")
            .let { it.append(partTwo)
                // The span covers exactly the appended number: with partTwo "1,234" (5
                // characters), start is length minus 5 and end is length, so the label and space
                // keep their default colour.
                val start = it.length - partTwo.length
                val end = it.length
                val span = ForegroundColorSpan(Resource.getColor(R.color.salmon))
                it.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return@let it
            }
    }

    /**
     * Both badges need the abRatingBadge remote flag and a certified hospital. Level 3 shows the
     * main badge, levels below 3 show the other badge, and levels above 3 show neither.
     */
    private fun setCertifiedBadges(cardLevel: Int, isCertifiedHospital: Boolean) {
        val mainHospitalCertifiedBadgeVisible = RemoteConfigStore.abRatingBadge && cardLevel == 3 && isCertifiedHospital
        findViewById<ConstraintLayout>(ViewIds.mainHospitalCertifiedBadgeLayout).visibility =
            if (mainHospitalCertifiedBadgeVisible) View.VISIBLE else View.GONE

        val certifiedBadgeVisible = RemoteConfigStore.abRatingBadge && cardLevel < 3 && isCertifiedHospital
        findViewById<ConstraintLayout>(ViewIds.hospitalCertifiedBadgeLayout).visibility =
            if (certifiedBadgeVisible) View.VISIBLE else View.GONE
    }

    /**
     * With the info section hidden, vertical card padding is added so the card keeps its height;
     * when it is shown, the padding is cleared.
     */
    private fun setHospitalInfoVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<ConstraintLayout>(ViewIds.rootLayout).setPadding(0, 0, 0, 0)
            findViewById<LinearLayout>(ViewIds.hospitalInfoLayout).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(ViewIds.rootLayout).setPadding(
                0, ScreenUtil.getCardVerticalPadding(), 0, ScreenUtil.getCardVerticalPadding()
            )
            findViewById<LinearLayout>(ViewIds.hospitalInfoLayout).visibility = View.GONE
        }
    }

    private fun setHospitalName(name: String) {
        findViewById<TextView>(ViewIds.hospitalNameTxt).text = name
    }

    /**
     * The cast to RequestBuilder<*> is applied to the result of placeholder; the main image uses
     * the origin-size URL.
     */
    private fun loadImages(mainImg: Image, profileImg: Image) {
        (Glide.with(context)
            .load(mainImg.originImageUrl)
            .placeholder(R.drawable.ic_gu_hospital_info_bg) as RequestBuilder<*>)
            .into(findViewById<ImageView>(ViewIds.mainImg))
        // one profile request is shared by both profile image views
        val profileRequest = Glide.with(context)
            .load(profileImg.middleImgUrl)
            .placeholder(R.drawable.ic_gu_hospital_info_bg) as RequestBuilder<*>
        // The same profile request, using the middle-size URL, is applied to both the rounded and
        // the rectangular profile views; only one of them is visible, as chosen by
        // setImageVisibility.
        profileRequest.into(findViewById<RoundedImageView>(ViewIds.roundedProfileImg))
        profileRequest.into(findViewById<ImageView>(ViewIds.rectProfileImg))
    }

    private fun setImageVisibility(hospital: Hospital) {
        findViewById<ImageView>(ViewIds.mainImg).visibility = View.GONE
        findViewById<RoundedImageView>(ViewIds.roundedProfileImg).visibility = View.GONE
        findViewById<ImageView>(ViewIds.rectProfileImg).visibility = View.GONE

        // showTitleImage is checked first, so when both flags are true only the main image and the
        // rounded profile appear; when neither is true, all three stay GONE.
        when {
            hospital.showTitleImage() -> {
                findViewById<ImageView>(ViewIds.mainImg).visibility = View.VISIBLE
                findViewById<RoundedImageView>(ViewIds.roundedProfileImg).visibility = View.VISIBLE
            }
            hospital.showRectImage() -> {
                findViewById<ImageView>(ViewIds.rectProfileImg).visibility = View.VISIBLE
            }
        }
    }

    private fun setLanguageBadge(languageBadgeList: ArrayList<String>, country: String?) {
        // The badge is hidden for Japan as well as for an empty list, and the divider follows the
        // same flag so it never shows without the badge.
        val languageBadgeVisible = languageBadgeList.isNotEmpty() && country != Locale.JAPAN.country
        setLanguageDividerVisible(languageBadgeVisible)
        findViewById<TorroDex>(ViewIds.languageBadgeView).apply {
            if (languageBadgeVisible) {
                visibility = View.VISIBLE
                // joinToString uses its default ", " separator, so ["EN", "CN"] becomes "EN, CN".
                text = languageBadgeList.joinToString()
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setLanguageDividerVisible(isVisible: Boolean) {
        findViewById<View>(ViewIds.languageDivider).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setRating(rating: Float, isEvaluationVisible: Boolean) {
        // Float string conversion shows 4.5f as "4.5"; when evaluation is not visible, the real
        // rating is replaced with "0.0" rather than hidden.
        findViewById<TextView>(ViewIds.rateTxt).text = if(isEvaluationVisible) "$rating" else "0.0"
    }

    private fun setReviewCount(reviewCount: Int) {
        val partOne = context.getString(R.string.review)
        val partTwo = NumberFormat.getInstance().format(reviewCount)

        findViewById<TextView>(ViewIds.reviewCntTxt).text = SpannableStringBuilder(partOne).append(" ")
            .let {
                it.append(partTwo)
                val start = it.length - partTwo.length
                val end = it.length
                val span = ForegroundColorSpan(Resource.getColor(R.color.salmon))
                it.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return@let it
            }
    }

    private fun setSidoBadge(sidoCodeName: String?) {
        findViewById<TorroDex>(ViewIds.sidoBadgeView).apply {
            // A null or blank name hides the badge but is still assigned as its text.
            visibility = if(sidoCodeName.isNullOrBlank()) View.GONE else View.VISIBLE
            text = sidoCodeName
        }
    }

    /**
     * Image visibility is set before the images load, and each setter depends only on its own
     * inputs from the model.
     */
    override fun setData(data: Hospital) {
        data.run {
            setImageVisibility(this)
            loadImages(mainImg, profileImg)
            setCertifiedBadges(this.cardLevel, this.isCertifiedHospital)
            setSidoBadge(sidoCodeName)
            setHospitalName(name)
            setHospitalInfoVisible(showHospitalInfo())
            setEventCount(eventCount)
            setRating(rating, this.isEvaluationVisible())
            setReviewCount(reviewCount)
            setLanguageBadge(languageBadgeList, country)
        }
    }
}
