/*
 * Fetches evaluation statistics for an event's entity and animates them into the inflated header.
 * The average rating counts up from 0.0, and the review total plus the satisfaction, normal and
 * dissatisfaction counts and bars fill from zero. setEvalReview stores the review and starts one
 * background request. When that request ends, with success or failure, startAnimation runs on the
 * main thread using whatever data was stored. The request is held in a CompositeDisposable that is
 * cleared when the view leaves the window.
 */
package com.kotlin.event.normal.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.enumeration.EntityType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.toSpannedHtml
import com.kotlin.http.ApiServices
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.evaluation.Rating
import com.kotlin.model.event.EvalReview
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import android.view.animation.DecelerateInterpolator
import java.text.NumberFormat
import java.util.Locale
import app.rx.addTo
import io.reactivex.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class EvalReviewHeaderView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Set by setEvalReview. It supplies the id and entity type for the request and the average
     * rating that startAnimation animates.
     */
    private var evalReview: EvalReview? = null
    /**
     * Filled only by a successful fetch. While it is null, startAnimation skips the review count
     * and all three rating rows.
     */
    private var evaluationInfo: EvaluationInfo? = null

    /**
     * A one-shot guard for startAnimation. It is never reset, so the animation plays at most once
     * per view instance.
     */
    private var animationStarted = false

    init {
        LayoutInflater.from(context).inflate(R.layout.eval_review_header, this, true)
    }

    /**
     * Hospitals use their own endpoint; every other entity type goes through the generic one,
     * keyed by type and id.
     */
    private fun getEvalInfo(id: Long, entityType: EntityType): Single<ResponseModel<EvaluationInfo>> =
        if (entityType == EntityType.HOSPITAL)
            ApiServices.evaluationService.getHospitalEvaluationInfo(id)
        else
            ApiServices.evaluationService.getEvaluationInfo(entityType, id)

    private fun bindDissatisfaction(rating: Rating) {
        val countText = findViewById<TextView>(ViewIds.dissatisfactionCntTxt)
        animateCount(countText, rating.count)

        val progressBar = findViewById<ProgressBar>(ViewIds.dissatisfactionProgressBar)
        animateProgress(progressBar, rating.rate)
    }

    private fun bindNormal(rating: Rating) {
        val countText = findViewById<TextView>(ViewIds.normalCntTxt)
        animateCount(countText, rating.count)

        val progressBar = findViewById<ProgressBar>(ViewIds.normalProgressBar)
        animateProgress(progressBar, rating.rate)
    }

    private fun bindReviewCount(cnt: Long) {
        val reviewCntText = findViewById<TextView>(ViewIds.reviewCntTxt)
        reviewCntText.text = Resource.getString(R.string.eval_review_header_review_cnt_txt, cnt).toSpannedHtml()
    }

    private fun bindSatisfaction(rating: Rating) {
        val satisfactionCntTxt = findViewById<TextView>(ViewIds.satisfactionCntTxt)
        animateCount(satisfactionCntTxt, rating.count)

        val satisfactionProgressBar = findViewById<ProgressBar>(ViewIds.satisfactionProgressBar)
        animateProgress(satisfactionProgressBar, rating.rate)
    }

    /**
     * Counts from 0 to the total over 1.5 s, slowing down near the end. The Long is narrowed to
     * Int because ValueAnimator.ofInt takes ints.
     */
    private fun animateCount(countText: TextView, totalCntValue: Long) {
        val countAnimator = ValueAnimator.ofInt(0, totalCntValue.toInt())
        countAnimator.duration = 1500L
        countAnimator.addUpdateListener { animation ->
            updateCountText(countText, animation)
        }
        countAnimator.interpolator = DecelerateInterpolator()
        countAnimator.start()
    }

    private fun updateCountText(countText: TextView, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        // Formats with the default locale's digit grouping, so a frame value of 1234 shows as
        // 1,234 under an English locale.
        countText.text = NumberFormat.getInstance().format(animatedValue)
    }

    private fun animateProgress(progressBar: ProgressBar, rate: Int) {
        // Drives the bar's progress property, that is setProgress, from 0 to rate over 1.5 s. The
        // rate is measured against the bar's own max.
        val progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, rate)
        progressAnimator.duration = 1500L
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.start()
    }

    private fun animateRating(textView: TextView, rating: Float) {
        val ratingAnimator = ValueAnimator.ofFloat(0.0f, rating)
        ratingAnimator.duration = 1500L

        ratingAnimator.addUpdateListener { animation ->
            updateRatingText(textView, animation)
        }
        ratingAnimator.interpolator = DecelerateInterpolator()
        ratingAnimator.start()
    }

    private fun updateRatingText(textView: TextView, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        // Locale.KOREA fixes '.' as the decimal point, so a frame value of 4.26 shows as 4.3
        // whatever the device locale is.
        val formattedValue = String.format(Locale.KOREA, "%.1f", animatedValue)
        textView.text = formattedValue
    }

    /**
     * Public, so callers can trigger it too. Only the first call does anything: if it runs before
     * the fetch has stored evaluationInfo, later calls do not bind the statistic rows.
     */
    fun startAnimation() {
        if (animationStarted) {
            return
        }

        animationStarted = true

        evalReview?.let {
            animateRating(findViewById<TextView>(ViewIds.ratingAvgTxt), it.ratingAvg)
        }
        evaluationInfo?.let {
            bindReviewCount(it.totalCnt)
            it.satisfaction?.let { satisfaction -> bindSatisfaction(satisfaction) }
            it.normal?.let { normal -> bindNormal(normal) }
            it.dissatisfaction?.let { dissatisfaction -> bindDissatisfaction(dissatisfaction) }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing disposes any pending request and empties the container. A setEvalReview after
        // the view is reattached therefore issues a fresh request.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun setEvalReview(data: EvalReview) {
        evalReview = data

        // Only request the evaluation info when no subscription is held yet
        if (disposables.size() == 0) {
            getEvalInfo(data.id, data.entityType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    startAnimation()
                }
                .subscribeSuccess {
                    evaluationInfo = it.data
                }
                .addTo(disposables)
        }
    }

    /**
     * Declared after the init block, so it is initialized later during construction. The init
     * block must not touch it; setEvalReview only runs on a fully constructed view.
     */
    private val disposables = CompositeDisposable()
}
