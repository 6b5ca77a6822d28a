/*
 * Renders one hospital card in the all-tab search results. In setData it fills the profile image,
 * region badge, name, certified badge, event and review counts, rating and language badges, and
 * shows or hides the info section. Each view is looked up with findViewById through ViewIds in the
 * layout inflated in init. cardLevel controls two things: a level of 2 or more allows the profile
 * image, and any level other than 0 shows the info layout.
 */
package com.kotlin.search.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.element.badge.TorroDex
import com.valravo.sister.util.DataSetter
import com.kotlin.model.Image
import com.kotlin.model.hospital.Hospital
import com.makeramen.roundedimageview.RoundedImageView
import app.analytics2.RemoteConfigStore
import java.text.NumberFormat
import java.util.Locale

/**
 * There is only a Context constructor, so the view must be created in code, because XML inflation
 * needs a constructor that takes an AttributeSet.
 */
class SearchAllTabHospitalItemView(context: Context): FrameLayout(context), DataSetter<Hospital> {

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context)
            .inflate(R.layout.search_all_tab_hospital_item_view, this, true)
    }

    private fun setEventCount(count: Int) {
        // For example, a count of 1234 produces the event string, a space, "1,234" and then the
        // number string, with grouping taken from the default locale.
        val builder = SpannableStringBuilder(context.getString(R.string.event))
            .append(" ")
            .append(NumberFormat.getInstance().format(count))
            .append(context.getString(R.string.number))
        (findViewById<TextView>(ViewIds.eventCntTxt)).text = builder
    }

    private fun setCertifiedBadgeVisible(certified: Boolean){
        // The badge is shown only when both the remote-config flag abRatingBadge and certified are
        // true.
        val abEnabled = RemoteConfigStore.abRatingBadge && certified
        val visible = if (abEnabled) VISIBLE else GONE
        (findViewById<ConstraintLayout>(ViewIds.hospitalCertifiedBadgeLayout)).visibility = visible
    }

    private fun setHospitalInfoVisible(cardLevel: Int)
    {
        // Only a cardLevel of 0 hides the info layout; any other value, including a negative one,
        // shows it.
        val visible = if (cardLevel != 0) VISIBLE else GONE
        (findViewById<LinearLayout>(ViewIds.hospitalInfoLayout)).visibility = visible
    }
    private fun setHospitalName(name: String?) {
        (findViewById<TextView>(ViewIds.hospitalNameTxt)).text = name
    }

    private fun loadProfileImage(image: Image, cardLevel: Int){
        // For example, cardLevel 2 with an image URL shows and loads the image, while cardLevel 1,
        // or any level without a URL, hides it.
        if (cardLevel >= 2 && image.hasUrl())
        {
            (findViewById<RoundedImageView>(ViewIds.profileImg)).visibility = VISIBLE
            Glide.with(context).load(image.middleImgUrl)
                .placeholder(R.drawable.ic_gu_hospital_info_bg)
                .into((findViewById<RoundedImageView>(ViewIds.profileImg)))
        }
        else{
            (findViewById<RoundedImageView>(ViewIds.profileImg)).visibility = GONE
        }

    }

    private fun setLanguageBadges(list: ArrayList<String>, country: String?) {
        // Badges are hidden when the list is empty or when the country equals
        // Locale.JAPAN.country, which is "JP". The divider follows the same flag. joinToString
        // uses ", " as its separator, so ["A", "B"] becomes "A, B".
        val hasBadge = list.isNotEmpty() && country != Locale.JAPAN.country
        setLanguageDividerVisible(hasBadge)

        if (hasBadge) {
            (findViewById<TorroDex>(ViewIds.languageBadgeView)).visibility = VISIBLE
            (findViewById<TorroDex>(ViewIds.languageBadgeView)).text = list.joinToString()
        } else {
            (findViewById<TorroDex>(ViewIds.languageBadgeView)).visibility = GONE
        }
    }

    private fun setLanguageDividerVisible(visible: Boolean) {
        (findViewById<View>(ViewIds.languageDivider)).visibility = if (visible) VISIBLE else GONE
    }

    /**
     * When the evaluation is not visible, "0.0" is shown whatever the rating is. Otherwise the
     * rating appears as Float.toString gives it, for example 4.5f becomes "4.5".
     */
    private fun setRating(rating: Float, evaluationVisible:Boolean) {
        (findViewById<TextView>(ViewIds.rateTxt)).text = if (evaluationVisible) rating.toString() else "0.0"
    }

    private fun setReviewCount(count: Int) {
        val builder = SpannableStringBuilder(context.getString(R.string.review))
            .append(" ")
            .append(NumberFormat.getInstance().format(count))
            .append(context.getString(R.string.number))
        (findViewById<TextView>(ViewIds.reviewCntTxt)).text = builder
    }

    /**
     * The text is assigned even when the badge is hidden for a null or blank value.
     */
    private fun setSidoBadge(sido: String?) {
        (findViewById<TorroDex>(ViewIds.sidoBadgeView)).visibility = if (sido.isNullOrBlank()) GONE else VISIBLE
        (findViewById<TorroDex>(ViewIds.sidoBadgeView)).text = sido
    }

    /**
     * Every part of the card is either set or hidden on each call, so a reused view does not show
     * stale values.
     */
    override fun setData(data: Hospital) {
        loadProfileImage(data.profileImg, data.cardLevel)
        setSidoBadge(data.sidoCodeName)

        setHospitalName(data.name)
        setCertifiedBadgeVisible(data.isCertifiedHospital)
        setEventCount(data.eventCount)
        setRating(data.rating, data.isEvaluationVisible())
        setReviewCount(data.reviewCount)
        setLanguageBadges(data.languageBadgeList, data.country)
        setHospitalInfoVisible(data.cardLevel)
    }
}
