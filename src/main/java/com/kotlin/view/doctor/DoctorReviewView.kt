/*
 * Shows a doctor's reviews in a ReviewGridView and wires its two click actions. setData hands the
 * list to the grid, then sets a title listener that opens total search on the review tab for this
 * doctor, and a review listener. The review listener looks the tapped review up by index, logs it
 * to Amplitude and Firebase, and then opens its detail screen. Both listeners capture the doctor
 * and list passed to that call, so a later setData rebinds them.
 */
package com.kotlin.view.doctor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.analytics2.FirebaseTracker
import app.analytics5.AmplitudeLogger
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.model.Review
import com.kotlin.model.doctor.Doctor
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.value.SearchTabType
import com.kotlin.view.review.ReviewGridView

/**
 * 원장님 후기
 */
class DoctorReviewView: RelativeLayout {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.doctor_review_view, this, true)
    }

    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) :
        super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.doctor_review_view, this, true)
    }

    /**
     * Sends a Firebase click_item event with fixed category and parent labels; a null hospital
     * passes a null id to putLong.
     */
    fun trackReviewClick(review: Review, position: Int) {
        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", review.id)
            .putString("item_category", "REVIEW")
            .putLong("item_hospital_id", review.hospital?.id)
            .putInt("item_idx_in_list", position)
            .putLong("item_member_id", review.writerId)
            .putString("item_parent_name", "EDITOR'S PICK")
            .send()
    }

    private fun bindReviewClickListener(reviewList: List<Review>?) {
        // The grid reports a position, and that index is used both to fetch the review from the
        // captured list and as the list position in both analytics events.
        findViewById<ReviewGridView>(ViewIds.reviewGridView).setOnClickReviewListener {
            reviewList?.get(it)?.let { review->
                AmplitudeLogger.trackReviewOnList(review.getAmplitudeService().getReview(it))
                trackReviewClick(review, it)
                // Navigation happens after both analytics calls, so the events are sent before the
                // detail screen opens.
                AppRouter(context).reviewDetailNavigator.openReviewDetail(review.id)
            }
        }
    }

    private fun bindTitleClickListener(doctor: Doctor?) {
        findViewById<ReviewGridView>(ViewIds.reviewGridView).setOnClickTitleListener {
            // The doctor's name is passed as both keyword and cname together with the doctor id,
            // and the search runs immediately on the review tab; a null doctor passes nulls for
            // all three.
            AppRouter(context).searchNavigator.goTotalSearch(
                SearchIntentParam()
                    .withFirstShowTab(SearchTabType.REVIEW)
                    .withKeyword(doctor?.name)
                    .withCname(doctor?.name)
                    .withDoctorId(doctor?.id)
                    .withSearchInstantly(true)
                    .withSearchOrigin(SearchOrigin.LINK_DOCTOR_DETAIL)
            )
        }
    }

    /**
     * Null-guarded even though setData passes a non-null list; the grid is given the list with
     * false as its second argument.
     */
    private fun bindReviews(reviewList: List<Review>?) {
        reviewList?.let {
            findViewById<ReviewGridView>(ViewIds.reviewGridView).setData(reviewList, false)
        }
    }


    /**
     * Reviews are bound before the listeners, and each listener reads the doctor and list given
     * here.
     */
    fun setData(doctor: Doctor?, reviewList:List<Review>) {
        bindReviews(reviewList)
        bindTitleClickListener(doctor)
        bindReviewClickListener(reviewList)
    }
}
