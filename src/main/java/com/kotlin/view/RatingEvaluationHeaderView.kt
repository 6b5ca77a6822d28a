/*
 * Header for a rating evaluation list. setData binds a RatingEvaluationListHeader in a fixed
 * order: it switches between the detail and event info blocks, then fills the hospital name,
 * average score, per-rating rows, user total, review count, sort label and category label. The
 * per-rating counts, progress bars and average text animate from zero over 1.5 s. The headerBound
 * latch lets them run only on the first setData for this view instance. Later calls still refresh
 * the static text and visibility.
 */
package com.kotlin.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.evaluation.data.model.enumeration.SortTypeEval
import com.kotlin.model.RatingEvaluationListHeader
import com.kotlin.model.Resource
import com.kotlin.model.evaluation.CategoryType
import com.kotlin.model.evaluation.Rating
import com.kotlin.util.dpToPx

import io.reactivex.disposables.CompositeDisposable

import android.view.animation.DecelerateInterpolator

import java.text.NumberFormat
import java.util.Locale


class RatingEvaluationHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var headerItemClickCallback: (() -> Unit)? = null

    /**
     * Set by bindRatings after its first run; nothing here resets it, so later headers do not
     * re-animate the rows or the average.
     */
    private var headerBound = false

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.rating_review_header_view, this, true)

    }

    /**
     * setData calls this after toggleReviewInfo, so the category list, not isDetail, settles
     * detailLayout's final visibility.
     */
    private fun updateDetailVisibility(ratingList: List<CategoryType>?) {
        if (!ratingList.isNullOrEmpty()) {
            findViewById<RelativeLayout>(ViewIds.detailLayout).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(ViewIds.detailLayout).visibility = View.GONE
        }
    }

    /**
     * Rows are matched by position: index 0 goes to satisfaction, 1 to normal and 2 to
     * dissatisfaction. Entries past index 2 are ignored. With a two-item list, only the first two
     * rows animate and the dissatisfaction row keeps its earlier content.
     */
    private fun bindRatings(header: RatingEvaluationListHeader) {
        if (!headerBound) {
            val ratingList = header.evaluationInfo.ratingList

            // Counts ratingAvgTxt up from 0.0 and overwrites the value bindRatingAverage has just
            // written.
            animateRatingAverage(header.ratingAvg)

            if (ratingList.isNotEmpty()) {
                animateCount(
                    findViewById(ViewIds.satisfactionCntTxt),
                    ratingList[0].count
                )
                animateProgressBar(
                    findViewById(ViewIds.satisfactionProgressBar),
                    ratingList[0].rate
                )
            }

            if (ratingList.size > 1) {
                animateCount(
                    findViewById(ViewIds.normalCntTxt),
                    ratingList[1].count
                )
                animateProgressBar(
                    findViewById(ViewIds.normalProgressBar),
                    ratingList[1].rate
                )
            }

            if (ratingList.size > 2) {
                animateCount(
                    findViewById(ViewIds.dissatisfactionCntTxt),
                    ratingList[2].count
                )

                animateProgressBar(
                    findViewById(ViewIds.dissatisfactionProgressBar),
                    ratingList[2].rate
                )
            }

            headerBound = true
        }


    }

    /**
     * isDetail true shows the detail block and hides the event info text; false does the reverse.
     */
    private fun toggleReviewInfo(isDetail: Boolean) {
        if (isDetail) {
            findViewById<RelativeLayout>(ViewIds.detailLayout).visibility =
                View.VISIBLE
            findViewById<TextView>(ViewIds.eventReviewInfoTxt).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(ViewIds.detailLayout).visibility = View.GONE
            findViewById<TextView>(ViewIds.eventReviewInfoTxt).visibility = View.VISIBLE
        }
    }

    /**
     * The rating layout gets 20 dp of top padding only while the name is shown, and none
     * otherwise.
     */
    private fun bindHospitalName(hospitalName: String) {
        if (hospitalName.isNotEmpty()) {
            findViewById<TextView>(ViewIds.hospitalNameTxt).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.hospitalNameTxt).text = hospitalName
            findViewById<RelativeLayout>(ViewIds.ratingLayout).setPadding(0, 20.dpToPx, 0, 0)
        } else {
            findViewById<TextView>(ViewIds.hospitalNameTxt).visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.ratingLayout).setPadding(0, 0, 0, 0)
        }
    }

    private fun onCategoryBtnClick(listener: () -> Unit, v: View) {
        listener()
    }

    private fun onSortBtnClick(listener: () -> Unit, v: View) {
        listener()
    }

    /**
     * An average of exactly 0 hides the whole rating block. Otherwise the text shows one decimal
     * and the bar gets half the value; for example, 8.6 shows "8.6" with a bar rating of 4.3.
     */
    private fun bindRatingAverage(ratingAvg: Float) {
        if (ratingAvg != 0f) {
            findViewById<RelativeLayout>(ViewIds.ratingLayout).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.ratingAvgTxt).text =
                String.format(Locale.KOREA, "%.1f", ratingAvg)
            findViewById<AppCompatRatingBar>(ViewIds.ratingBar).rating = ratingAvg.div(2)
        } else {
            findViewById<RelativeLayout>(ViewIds.ratingLayout).visibility = View.GONE
        }
    }

    /**
     * A null category shows the all_eval string.
     */
    private fun bindCategory(category: EvalProcess?) {
        findViewById<TextView>(ViewIds.categoryBtn).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.categoryBtn).text = if (category != null) {
            Resource.getString(category.strResId)
        } else {
            Resource.getString(R.string.all_eval)
        }
    }

    private fun bindReviewCount(totalCnt: Long) {
        findViewById<TextView>(ViewIds.reviewCntTxt).text =
            context.getString(R.string.one_line_eval_count_format, totalCnt)
    }

    private fun bindSortType(sortType: SortTypeEval) {
        findViewById<TextView>(ViewIds.sortBtn).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.sortBtn).text = sortType.getReadable()
    }

    /**
     * Shows the sum of all counts; for example, counts 5, 3 and 2 show "10". A null or empty list
     * leaves the previous text in place.
     */
    private fun bindUserCount(ratingList: List<Rating>?) {
        if (!ratingList.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.userCntTxt).text =
                ratingList.map { it.count }.sum().toString()
        }
    }

    /**
     * Each animation frame passes through updateCountText, so the label climbs from 0 to cnt over
     * 1500 ms and slows near the end.
     */
    private fun animateCount(cntTxt: TextView, cnt: Long) {
        ValueAnimator.ofInt(0, cnt.toInt()).apply {
            duration = 1500
            addUpdateListener { updateCountText(cntTxt, it) }
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    private fun updateCountText(cntTxt: TextView, animation: ValueAnimator) {
        // Formats with the default locale's grouping; for example, 12345 becomes "12,345" under an
        // English locale.
        cntTxt.text = NumberFormat.getInstance().format(animation.animatedValue)
    }

    private fun animateProgressBar(
        progressBar: ProgressBar,
        rate: Int
    ) {
        // Drives the bar's "progress" property by name from 0 to rate, so rate is read against the
        // bar's own max.
        ObjectAnimator.ofInt(progressBar, "progress", 0, rate).apply {
            duration = 1500
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    private fun animateRatingAverage(ratingAvg: Float) {
        ValueAnimator.ofFloat(0f, ratingAvg).apply {
            duration = 1500
            addUpdateListener { updateAverageText(this@RatingEvaluationHeaderView, it) }
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    private fun updateAverageText(
        target: RatingEvaluationHeaderView,
        animation: ValueAnimator
    ) {
        // The Float cast holds because animateRatingAverage builds the animator with ofFloat.
        target.run {
            findViewById<TextView>(ViewIds.ratingAvgTxt).text =
                String.format(Locale.KOREA, "%.1f", animation.animatedValue as Float)
        }
    }

    /**
     * Order matters here. bindRatingAverage writes the text before bindRatings starts the
     * animation that rewrites it. updateDetailVisibility runs after toggleReviewInfo and overrides
     * detailLayout.
     */
    fun setData(header: RatingEvaluationListHeader) {

        toggleReviewInfo(header.isDetail)

        bindHospitalName(header.hospitalName)

        bindRatingAverage(header.ratingAvg)

        bindRatings(header)

        bindUserCount(header.evaluationInfo.ratingList)

        updateDetailVisibility(header.evaluationInfo.categoryTypeList)

        bindReviewCount(header.totalCnt)

        bindSortType(header.sortType)

        bindCategory(header.category)

    }

    fun setCompositeDisposable(composite: CompositeDisposable?) {
    }

    fun setHeaderItemClickCallback(listener: (() -> Unit)?) {
        this.headerItemClickCallback = listener
    }

    /**
     * Each call replaces the previous click listener on the category button.
     */
    fun setOnCategoryBtnClickListener(listener: () -> Unit) {
        findViewById<TextView>(ViewIds.categoryBtn).setOnClickListener { v ->
            onCategoryBtnClick(listener, v)
        }
    }

    /**
     * Each call replaces the previous click listener on the sort button.
     */
    fun setOnSortBtnClickListener(listener: () -> Unit) {
        findViewById<TextView>(ViewIds.sortBtn).setOnClickListener { v ->
            onSortBtnClick(listener, v)
        }
    }
}
