/*
 * Runs the screen where a review's total cost is split across its treatments and sent to the
 * server. It takes the ReviewRequest stored in ObjectStore under requestKey, or stores a new one
 * there. onAttach() fills the price list from that request and subscribes to the cancel, submit
 * and keyboard streams. The adapter's listeners first record the tapped treatment and its index,
 * then apply typed prices to that row. Submit checks that no price is 0 and that the prices add up
 * to the cost, rebuilds the cost map and calls updateReview for postId. onDetach() clears the
 * subscriptions.
 */
package com.kotlin.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import com.valravo.sister.R
import com.valravo.sister.fragment.BaseListFragment
import com.valravo.sister.fragment.ReviewListFragment
import com.valravo.sister.util.ObjectStore
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.treatment.Treatment
import com.kotlin.review.data.model.request.ReviewRequest
import com.kotlin.util.DeepLinkHandler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.view.contract.PaymentView
import app.analytics2.FirebaseTracker
import ui.view.TreatmentCartView
import ui.view.TreatmentSelectView

class ReviewPricePresenter(
        val view: PaymentView,
        private val adapterView: TreatmentSelectView,
        val adapterModel: TreatmentCartView,
        private val postId: Long) : CoroutinePresenter() {

    /**
     * refreshPriceList adds to this, priceInputListener recomputes it from the adapter, and
     * refundOverflow compares it with the cost.
     */
    private var totalPrice: Long = 0
    /**
     * Set by priceChangeListener. While it is null, priceInputListener does nothing, so a price
     * typed before any row is tapped is ignored.
     */
    private var selectedTreatment: Treatment? = null
    private var selectedIndex: Int = 0
    private val reviewRequest = ObjectStore.getInstance().getOrPut(ObjectStore.Keys.requestKey, ReviewRequest(), true)

    fun onBackPressed() = finishWithResult()

    fun onAttach() {
        view.setupPriceList()
        bindFinishClicks(view.observeCancel())
        bindSubmitClicks(view.observeSubmit())
        bindKeyboardStatus(view.observeKeyboard())
        refreshPriceList()
        view.showMoney(reviewRequest.money)
        adapterView.setOnTreatmentSelectListener(priceChangeListener)
        adapterView.setOnPriceInputListener(priceInputListener)
    }

    fun onDetach() = disposables.clear()

    fun onStop() {
    }

    private fun bindFinishClicks(inputs: Observable<Unit>) {
        // debounce emits only after 300 ms with no further click, so a burst of taps causes one
        // finish, delivered after that delay.
        disposables.add(
                inputs.debounce(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { onFinishClicked(it) },
                                { onFinishFailed(it) }
                        ))
    }

    private fun onFinishClicked(it: Unit) = finishWithResult()

    private fun onFinishFailed(throwable: Throwable) = DeepLinkHandler.logError(throwable)

    private fun bindKeyboardStatus(inputs: Observable<KeyboardStatus>) {
        disposables.add(inputs.observeOn(AndroidSchedulers.mainThread()).subscribe { onKeyboardStatusChanged(it) })
    }

    private fun onKeyboardStatusChanged(it: KeyboardStatus) {
        // An open keyboard gives the full-width button; a closed or any other status gives the
        // round one.
        view.setButtonType(when (it) {
            KeyboardStatus.OPENED -> BottomButtonType.FULL_WIDTH
            else -> BottomButtonType.ROUND
        })
    }

    private fun bindSubmitClicks(inputs: Observable<Unit>) {
        disposables.add(
                inputs.debounce(300L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { onSubmitClicked(it) },
                                { onSubmitError(it) }
                        ))
    }

    private fun onSubmitClicked(it: Unit) {
        // Photo lists are emptied and the cost map rebuilt only after validation passes, so a
        // rejected submit leaves the request unchanged.
        if (!validatePrice()) return

        resetSelections()
        buildPriceMap()
        submitReview()
    }

    private fun validatePrice(): Boolean {
        val moneyCost: Long? = reviewRequest.money.cost
        val selectedPriceSum = adapterModel.getSelectedTreatments().map { it.second }
        if (!isPriceMatched(moneyCost, selectedPriceSum)) {
            DeepLinkHandler.showToastRes(R.string.please_input_operation_price_accurately)
            return false
        }
        return true
    }

    // every treatment needs a price, and the prices must add up to the cost
    private fun isPriceMatched(cost: Long?, list: List<Long>): Boolean {
        // For a cost of 100, prices [60, 40] pass. [100, 0] fails on the 0 even though the sum
        // matches, and [60, 30] fails the sum. A null cost never equals a sum.
        if (list.contains(0)) return false
        return list.sum() == cost
    }

    private fun buildPriceMap() {
        // A fresh LinkedHashMap drops entries no longer in the adapter and keeps the adapter's row
        // order; ids are stored as strings.
        reviewRequest.treatmentIdsCostMap = linkedMapOf()
        adapterModel.getSelectedTreatments().forEach {
            reviewRequest.treatmentIdsCostMap!![it.first.id.toString()] = it.second
        }
    }

    private fun resetSelections() {
        reviewRequest.prePhotos = arrayListOf()
        reviewRequest.postPhotos = arrayListOf()
        reviewRequest.deletePhotosIds = arrayListOf()
    }

    private fun submitReview() {
        view.showProgressRes(R.string.review_writing_on_completing)

        // The call runs on the io scheduler and returns to the main thread. Both the success and
        // failure handlers hide the progress shown above.
        disposables.add(ApiServices.reviewService.updateReview(
                this.postId,
                reviewRequest.serializeTreatmentIdsCost()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onReviewSubmitted(it) }, { onReviewSubmitFailed(it) }))
    }

    private fun onReviewSubmitted(it: ResponseModel<Review>) = handleReviewResponse(it)

    private fun onReviewSubmitFailed(throwable: Throwable) {
        view.hideLoading()
        DeepLinkHandler.handleError(throwable)
    }

    private fun handleReviewResponse(reviewSingleResultModel: ResponseModel<Review>) {
        view.hideLoading()
        // On success, the review list is marked for refresh. When the dialog's callback runs, a
        // flagged request sets RESULT_OK and an unflagged one opens the new review's detail; both
        // then close the screen. A failed response only shows its reason and leaves the screen
        // open.
        if (reviewSingleResultModel.isSucceeded) {
            FirebaseTracker.newEvent("post_detail_review_price_complete")
                    .putLong("member_id", MemberManager.getUser()?.id)
                    .send()
            BaseListFragment.setNeedsRefresh(ReviewListFragment::class.java, true)
            view.showReviewPostedDialog(reviewSingleResultModel.data.id) {
                if (reviewRequest.isFlagged) {
                    view.setResult(Activity.RESULT_OK)
                } else {
                    view.openReviewDetail(reviewSingleResultModel.data.id)
                }
                view.closeScreen()
            }
        } else {
            DeepLinkHandler.showToast(reviewSingleResultModel.reason)
        }
    }

    /**
     * This is the same flagged/unflagged branch as after a submit, but the detail opened uses
     * postId. The keyboard is hidden first.
     */
    private fun finishWithResult() {
        view.hideSoftKeyboard()
        if (reviewRequest.isFlagged) {
            view.setResult(Activity.RESULT_OK)
        } else {
            view.openReviewDetail(this.postId)
        }
        view.closeScreen()
    }

    private fun onSubmitError(throwable: Throwable) = DeepLinkHandler.logError(throwable)

    private fun refreshPriceList() {
        adapterModel.setCurrency(reviewRequest.money.currency)

        // Only a missing map is seeded, with one entry per id in treatmentIdList at price 0, so an
        // existing map keeps its prices. A null treatmentIdList leaves the map empty.
        if (reviewRequest.treatmentIdsCostMap == null) {
            reviewRequest.treatmentIdsCostMap = linkedMapOf()
            reviewRequest.treatmentIdList?.forEach {
                this.reviewRequest.treatmentIdsCostMap!![it.toString()] = 0
            }
        }

        adapterModel.clearTreatments()
        // Each entry of treatmentCostMap becomes a list row, and its value is added to totalPrice.
        reviewRequest.treatmentCostMap.forEach {
            totalPrice += it.value
            adapterModel.addTreatment(Pair(it.key, it.value))
        }
        adapterModel.notifyDataSetChanged()
    }

    private val priceChangeListener = { operationTag: Treatment, pos: Int ->
        selectedTreatment = operationTag
        selectedIndex = pos
    }

    private val priceInputListener = { price: String ->
        if (selectedTreatment != null) {
            val treatment = selectedTreatment!!
            // A blank input sets the row to 0 without recomputing totalPrice or checking for
            // overflow; a non-blank input must parse as a number.
            if (price.isNotBlank()) {
                val inputPrice = price.toLong()
                adapterModel.setTreatment(selectedIndex, Pair(treatment, inputPrice))
                // Example: with a cost of 100 and rows [70, 0], typing 50 into the second row
                // gives a total of 120. refundOverflow then sets that row to 50 - 20 = 30 in the
                // view.
                totalPrice = adapterModel.getSelectedTreatments().map { it.second }.sum()
                refundOverflow(price.toInt())
            } else {
                adapterModel.setTreatment(selectedIndex, Pair(treatment, 0L))
            }
        }
    }

    // lowers the edited price by the amount the total exceeds the cost
    private fun refundOverflow(price: Int) {
        val moneyCost = reviewRequest.money.cost ?: 0L
        // A null cost counts as 0. For example, with one row typed as 50, the overflow is 50 and
        // the row is set to 0.
        if (totalPrice > moneyCost) {
            val overflowPrice = totalPrice - moneyCost
            view.setTreatmentPrice(selectedIndex, Pair(selectedTreatment!!, price - overflowPrice))
        }
    }
}
