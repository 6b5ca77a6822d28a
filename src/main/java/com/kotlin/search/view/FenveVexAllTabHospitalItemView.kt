/*
 * Fills a hospital card from a Hospital model. The card shows its name, location, rating, review
 * and evaluation counts, event count and treatment tag badges. setData runs each field setter in
 * turn, and each setter looks up its own child view by ID in the inflated layout. Whether
 * evaluations are visible decides both rating display and count format. The card level runs last,
 * so it can hide detail views and the badge stack that earlier setters showed.
 */
package com.kotlin.search.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.valravo.sister.util.DataSetter
import com.kotlin.enumeration.SpecialSymbolType
import com.kotlin.model.hospital.Hospital
import java.text.NumberFormat

class FenveVexAllTabHospitalItemView(context: Context) : FrameLayout(context),
    DataSetter<Hospital> {

    /**
     * Full width, height wrapping the inflated item layout, which is attached to this frame.
     */
    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (LayoutInflater.from(context).inflate(
            R.layout.jp_search_all_tab_hospital_item_view, this, true
        ))
    }

    /**
     * The count is grouped by the default locale before it is put into the format string, so 1234
     * becomes "1,234" in an English locale.
     */
    private fun setEventCount(count: Int) {
        findViewById<TextView>(ViewIds.eventCntTxt).text = String.format(
            context.getString(R.string.event_count_format), NumberFormat.getInstance().format(count)
        )
    }

    /**
     * Level 0 hides these views; other levels show the detail info layout again.
     */
    private fun updateCardLevel(cardLevel: Int) {
        // The badge stack is only hidden here, never shown. For levels other than 0, its
        // visibility stays as setTreatmentTags left it.
        if (cardLevel == 0) {
            findViewById<LinearLayout>(ViewIds.hospitalDetailInfoLayout).visibility =
                View.GONE
            findViewById<TorroDexStack>(ViewIds.badgeStack).visibility = View.GONE

        } else {
            findViewById<LinearLayout>(ViewIds.hospitalDetailInfoLayout).visibility =
                View.VISIBLE
        }
    }

    private fun setName(name: String) {
        findViewById<TextView>(ViewIds.hospitalNameTxt).text = name
    }

    /**
     * When evaluations are hidden, the icon and rating text are gone and the text is reset to
     * "0.0".
     */
    private fun setRating(rating: Float, isEvaluationVisible: Boolean) {
        findViewById<ImageView>(ViewIds.infoIconImg).visibility =
            if (isEvaluationVisible) View.VISIBLE else View.GONE

        findViewById<TextView>(ViewIds.rateTxt).visibility =
            if (isEvaluationVisible) View.VISIBLE else View.GONE

        findViewById<TextView>(ViewIds.rateTxt).text =
            if (isEvaluationVisible) rating.toString() else "0.0"
    }

    private fun setReviewCount(reviewCount: Int, ratingCount: Int, isEvaluationVisible: Boolean) {
        // With evaluations visible, reviews and ratings are summed. For example, 3 reviews and 5
        // ratings give 8 in the evaluation format. Otherwise only the 3 reviews show, in the
        // review format.
        val count = if (isEvaluationVisible) ratingCount + reviewCount else reviewCount

        findViewById<TextView>(ViewIds.rateCntTxt).apply {
            text = if (isEvaluationVisible) {
                String.format(
                    context.getString(R.string.eval_cnt_format), NumberFormat.getInstance().format(count)
                )
            } else {
                String.format(
                    context.getString(R.string.review_count_format2), NumberFormat.getInstance().format(count)
                )
            }

            // A total of zero hides both the count text and its divider.
            visibility = if (count == 0) View.GONE else View.VISIBLE
        }

        findViewById<View>(ViewIds.rateCntDividerView).visibility =
            if (count == 0) View.GONE else View.VISIBLE
    }

    private fun setLocation(location: String?) {
        // A null or blank location hides the text view, though the text is still assigned.
        findViewById<TextView>(ViewIds.locationTxt).visibility = if (!location.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<TextView>(ViewIds.locationTxt).text = location
    }

    private fun setTreatmentTags(tagList: List<String>?) {
        findViewById<TorroDexStack>(ViewIds.badgeStack).apply {
            // A null or empty list hides the badge stack and returns early.
            if (tagList.isNullOrEmpty()) {
                visibility = View.GONE
                return@setTreatmentTags
            }

            visibility = View.VISIBLE
            setData(tagList)
        }
    }

    override fun setData(data: Hospital) {
        setLocation(data.getLocationWithSubway(SpecialSymbolType.INTERPUNCT))
        setName(data.name)
        setRating(data.rating, data.isEvaluationVisible())
        setReviewCount(data.reviewCount, data.ratingCount, data.isEvaluationVisible())
        setEventCount(data.eventCount)
        // Tags are passed as their names. A null tag list stays null, which hides the badges.
        setTreatmentTags(data.treatmentCategoryTagList?.map { it.name })
        // Called last, so a level of 0 hides the badge stack even when tags were just shown.
        updateCardLevel(data.cardLevel)
    }
}
