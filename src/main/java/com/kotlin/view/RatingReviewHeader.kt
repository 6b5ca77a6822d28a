/*
 * Inflates a rating summary header and fills it in two stages. setData shows the supplied rating
 * at once, then requests evaluation details for the entity. When they arrive on the main thread,
 * the header animates the average, the per-level counts and the progress bars, and totals the user
 * count. The flags loaded and ratingAnimated gate applyRatingSummary so that each successful
 * response is animated once. The last request arguments are kept so that a request cancelled on
 * detach is sent again on the next attach, and setReviewCnt builds the sort and category dialogs
 * from listeners that must be registered before it runs.
 */
package com.kotlin.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar

import com.valravo.sister.R
import com.valravo.sister.util.StringUtils2
import com.kotlin.dialog.FilterListDialog
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.data.model.enumeration.SortTypeEval
import com.kotlin.http.ApiServices
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.ResponseModel
import com.kotlin.model.evaluation.CategoryType
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.util.AppUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import android.view.animation.DecelerateInterpolator
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

import java.text.NumberFormat
import java.util.Locale

class RatingReviewHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the rating from the latest setData call that had a non-null, non-zero value. A later
     * null or zero rating leaves the earlier value here, and applyRatingSummary animates toward
     * it.
     */
    private var rating: Float? = null
    /**
     * Set by setDetailMode. When it is true, setData skips writing the static average text and
     * setOnRatingLayoutClickListener does nothing.
     */
    private var detailMode = false
    /**
     * Becomes true on the first successful response and is never reset.
     */
    private var loaded = false
    // 새 데이터가 들어오면 false, 요약 애니메이션을 실행하면 다시 true
    private var ratingAnimated = true
    private var categoryNames: ArrayList<String>? = null
    /**
     * Created only by setReviewCnt for the event evaluation title. The category button's click
     * handler is attached in the same branch, so the dialog exists whenever that handler can run.
     */
    private var categoryDialog: FilterListDialog? = null

    /**
     * Both listeners must be set before setReviewCnt, which hands them non-null to the dialogs it
     * builds.
     */
    private var sortItemListener: OnItemClickListener? = null
    private var filterItemListener: OnItemClickListener? = null

    /**
     * Subscription for the request in flight. setData disposes the previous one so that only the
     * newest response is applied.
     */
    private var evaluationDisposable: Disposable? = null
    /**
     * Arguments of the latest setData call, replayed by onAttachedToWindow when a request was
     * interrupted.
     */
    private var lastRating: Float? = null
    private var lastEntityType: EntityType? = null
    private var lastEntityId: Long = 0
    /**
     * Set only when detaching cancels a subscription that was not yet disposed, so a load that
     * already finished is not repeated on reattach.
     */
    private var reloadOnAttach = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is cleared before replaying. lastEntityType is null only if setData never
        // recorded arguments, and then nothing is sent.
        if (reloadOnAttach) {
            reloadOnAttach = false
            lastEntityType?.let { setData(lastRating, it, lastEntityId) }
        }
    }

    override fun onDetachedFromWindow() {
        val disposable = evaluationDisposable
        // A subscription that is already disposed needs no reload; only one disposed here marks
        // the view for reloading on the next attach.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
            reloadOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // findViewById on this view reaches them.
        LayoutInflater.from(context).inflate(R.layout.rating_review_header, this, true)
    }

    /**
     * Payload of the latest successful response, read by applyRatingSummary.
     */
    private var evaluationInfo: EvaluationInfo? = null

    private fun updateCategoryVisibility(list: List<CategoryType>?) {
        try {
            // A null list and an empty list both hide detail_tmp and space.
            if (list?.isNotEmpty() == true) {
                findViewById<LinearLayout>(R.id.detail_tmp).visibility = View.VISIBLE
                findViewById<View>(R.id.space).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.detail_tmp).visibility = View.GONE
                findViewById<View>(R.id.space).visibility = View.GONE
            }
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    private fun applyRatingSummary() {
        try {
            // 보여줄 데이터가 없거나, 로딩이 안된 상태면 아무것도 하지 않는다.
            if (ratingAnimated || !loaded || evaluationInfo == null) {
                return
            }

            ratingAnimated = true
            // Animates from 0 to the stored rating. If no non-zero rating was ever passed,
            // animateRating returns and the average text keeps whatever it had.
            animateRating(findViewById(R.id.rating_avg), rating)

            evaluationInfo?.also {
                // ratingList is read by position: index 0 feeds the satisfied row, 1 the normal
                // row and 2 the dissatisfied row. The size checks skip rows beyond the list, so a
                // two-entry list leaves the dissatisfied row untouched.
                if (it.ratingList.isNotEmpty()) {
                    animateCount(findViewById(R.id.satisfaction_cnt), it.ratingList[0].count)
                    animateProgress(findViewById(R.id.satis_progress), it.ratingList[0].rate)
                }

                if (it.ratingList.size > 1) {
                    animateCount(findViewById(R.id.normal_cnt), it.ratingList[1].count)
                    animateProgress(findViewById(R.id.normal_progress), it.ratingList[1].rate)
                }
                if (it.ratingList.size > 2) {
                    animateCount(findViewById(R.id.dissatis_cnt), it.ratingList[2].count)
                    animateProgress(findViewById(R.id.dissatis_progress), it.ratingList[2].rate)
                }
            }
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    private fun onEvaluationLoaded(responseModel: ResponseModel<*>) {
        // A failed response is ignored, so earlier data stays on screen.
        if (responseModel.isSucceeded) {
            this.evaluationInfo = responseModel.data as EvaluationInfo?
            ratingAnimated = false
            // The flags must be set before applyRatingSummary, which returns early unless loaded
            // is true and ratingAnimated is false.
            loaded = true

            applyRatingSummary()
            if ((responseModel.data as EvaluationInfo).ratingList != null && (responseModel.data as EvaluationInfo).ratingList.isNotEmpty()) {
                // user_cnt shows the sum of every level's count; for example, counts 12, 5 and 3
                // give 20. An empty list leaves the text unchanged.
                var sum: Long = 0
                for ((_, count) in (responseModel.data as EvaluationInfo).ratingList) {
                    sum += count
                }
                findViewById<TextView>(R.id.user_cnt).text = sum.toString()
            }
            updateCategoryVisibility((responseModel.data as EvaluationInfo).categoryTypeList)
        }
    }

    private fun onLoadError(e: Throwable) {
        AppUtil.logError(e)
    }

    private fun onCategoryClick(v: View) {
        categoryDialog!!.show()
    }

    private fun onSortClick(dialog: FilterListDialog, v: View) {
        dialog.show()
    }

    private fun animateCount(textView: TextView, count: Long) {
        try {
            // The count is narrowed to Int for the animator, which runs from 0 to count over 1.5
            // seconds and slows down toward the end.
            ValueAnimator.ofInt(0, count.toInt()).apply {
                duration = 1500 // milliseconds
                addUpdateListener { updateCountText(textView, it) }
                interpolator = DecelerateInterpolator()
                start()
            }
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    private fun updateCountText(textView: TextView, animation: ValueAnimator) {
        // Each frame formats the current integer with the default locale's grouping, e.g. 12345
        // becomes 12,345 in an English locale.
        textView.text = NumberFormat.getInstance().format(animation.animatedValue)
    }

    private fun animateProgress(progressBar: ProgressBar, progress: Int) {
        try {
            // Animates the bar's progress property by name through its setter, from 0 to the given
            // value. How full the bar looks depends on the bar's own max.
            ObjectAnimator.ofInt(progressBar, "progress", 0, progress).apply {
                duration = 1500
                interpolator = DecelerateInterpolator()
                start()
            }
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    private fun animateRating(ratingTxt: TextView, rating: Float?) {
        // A null rating leaves the text as it is.
        rating ?: return
        try {
            ValueAnimator.ofFloat(0f, rating).apply {
                duration = 1500
                addUpdateListener { updateRatingText(ratingTxt, it) }
                interpolator = DecelerateInterpolator()
                start()
            }
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    private fun updateRatingText(ratingTxt: TextView, animation: ValueAnimator) {
        val inverseRating = animation.animatedValue as Float
        // Locale.KOREA fixes the decimal mark as a period, with one decimal place; for example, an
        // animated value of 4.26 shows 4.3.
        val ratingText: String = String.format(Locale.KOREA, "%.1f", inverseRating)
        ratingTxt.text = ratingText
    }

    fun setCategoryFilterTxt(text: String?) {
        // The null check makes the call do nothing if the inflated layout has no categoryBtn.
        if (findViewById<TextView?>(R.id.categoryBtn) != null) {
            findViewById<TextView>(R.id.categoryBtn).text = text
        }
    }

    fun setData(rating: Float?, targetEntityType: EntityType, id: Long) {
        try {
            // A null or zero rating shows the not-yet notice instead of the rating block. The
            // evaluation request below is still sent in both cases.
            if (rating == null || rating == 0.0f) {
                findViewById<LinearLayout>(R.id.rating_not_yet).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rating_layout).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.rating_not_yet).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rating_layout).visibility = View.VISIBLE
                this.rating = rating

                if (!detailMode) {
                    findViewById<TextView>(R.id.rating_avg).text =
                        String.format(Locale.KOREA, "%.1f", rating)
                }
                // The star bar receives half the value; for example, a rating of 8.0 sets it to
                // 4.0.
                findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = rating / 2
            }
            // Hospitals use a dedicated endpoint; every other entity type passes its type to the
            // generic one.
            val observable =
                if (targetEntityType == EntityType.HOSPITAL) {
                    ApiServices.evaluationService.getHospitalEvaluationInfo(id)
                } else {
                    ApiServices.evaluationService.getEvaluationInfo(targetEntityType, id)
                }
            // Recorded before subscribing so that a detach during the request can replay these
            // exact arguments.
            lastRating = rating
            lastEntityType = targetEntityType
            lastEntityId = id
            // Cancels any earlier request so that its late response cannot overwrite this one.
            evaluationDisposable?.dispose()
            // Network work runs on the io scheduler, and both callbacks run on the main thread,
            // where they touch the views.
            evaluationDisposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this@RatingReviewHeader.onEvaluationLoaded(it) },
                    { this@RatingReviewHeader.onLoadError(it) })
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    /**
     * Call this before setData and setOnRatingLayoutClickListener, because both read detailMode
     * when they run.
     */
    fun setDetailMode() {
        try {
            detailMode = true
            findViewById<RelativeLayout>(R.id.detailLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.onlyParticipantsCanWriteTxt).visibility = View.GONE
            findViewById<TextView>(R.id.eventReviewInfoTxt).visibility = View.GONE
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    fun setEmphasisOnlyParticipantsCanWrite() {
        // Swaps the two notices: the event review info is shown and the participants-only text is
        // hidden.
        findViewById<TextView>(R.id.onlyParticipantsCanWriteTxt).visibility = View.GONE
        findViewById<TextView>(R.id.eventReviewInfoTxt).visibility = View.VISIBLE
    }

    fun setHospitalNameTxt(text: String?) {
        try {
            // The 20 dp top padding is added to rating_layout only while the hospital name is
            // visible, and it is reset to 0 when the name is hidden.
            if (StringUtils2.hasText(text)) {
                findViewById<TextView>(R.id.hospital_name).visibility = View.VISIBLE
                findViewById<TextView>(R.id.hospital_name).text = text
                findViewById<RelativeLayout>(R.id.rating_layout).setPadding(0, AppUtil.dpToPx(20), 0, 0)
            } else {
                findViewById<TextView>(R.id.hospital_name).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rating_layout).setPadding(0, 0, 0, 0)

            }
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    fun setOnFilterItemClickListener(listener: OnItemClickListener?) {
        filterItemListener = listener
    }

    fun setOnRatingLayoutClickListener(listener: OnClickListener?) {
        // Does nothing once setDetailMode has run, or when the layout has no view with the id
        // layout.
        if (findViewById<LinearLayout?>(R.id.layout) != null && !detailMode) {
            findViewById<LinearLayout>(R.id.layout).setOnClickListener(listener)
        }
    }

    fun setOnSortItemClickListener(listener: OnItemClickListener?) {
        sortItemListener = listener
    }

    fun setReviewCnt(title: String, reviewCnt: Long) {
        try {
            // The review count text is set first, so it still updates if a later step throws and
            // the error is only logged.
            findViewById<TextView>(R.id.reviewCntTxt).text =
                context.getString(R.string.one_line_eval_count_format, reviewCnt)
            // The sort options are added in a fixed order, and the sort listener receives the
            // user's pick from this list.
            val sortList = mutableListOf<String>()
            sortList.add(SortTypeEval.seqRating.getReadable())
            sortList.add(SortTypeEval.thumbUpCount.getReadable())
            sortList.add(SortTypeEval.createTime.getReadable())
            sortList.add(SortTypeEval.rating.getReadable())
            val sortDialog = FilterListDialog(
                context,
                context.getString(R.string.sort),
                sortList, sortItemListener!!
            )
            findViewById<TextView>(R.id.sortBtn).setOnClickListener { v ->
                onSortClick(
                    sortDialog,
                    v
                )
            }
            findViewById<TextView>(R.id.sortBtn).visibility = View.VISIBLE
            // The category button is only ever made visible here, never hidden. The first of its
            // four entries is the all option.
            if (title == context.getString(R.string.event_evaluation_space)) {
                findViewById<TextView>(R.id.categoryBtn).visibility = View.VISIBLE
                categoryNames = ArrayList()
                categoryNames!!.add(context.getString(R.string.all_eval))
                categoryNames!!.add(context.getString(R.string.consultation_process_call))
                categoryNames!!.add(context.getString(R.string.consultation_process_visit))
                categoryNames!!.add(context.getString(R.string.consultation_process_operate))
                categoryDialog = FilterListDialog(
                    context,
                    context.getString(R.string.category),
                    categoryNames!!, filterItemListener!!
                )
                findViewById<TextView>(R.id.categoryBtn).setOnClickListener { v ->
                    onCategoryClick(
                        v
                    )
                }
            }
        } catch (e: Exception) {
            AppUtil.logError(e)
        }
    }

    fun setSortFilterText(text: String?) {
        // Like setCategoryFilterTxt, this quietly does nothing when sortBtn is absent.
        if (findViewById<TextView?>(R.id.sortBtn) != null) {
            findViewById<TextView>(R.id.sortBtn).text = text
        }
    }
}
