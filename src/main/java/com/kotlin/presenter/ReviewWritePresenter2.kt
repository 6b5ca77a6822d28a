/*
 * Backs a review-writing form. Click streams from the view open the hospital, doctor, category and
 * treatment pickers. Picker results come back through onActivityResult and become chips, and each
 * input change re-runs isInputValid for the view. completeReview validates the chips, copies them
 * into a ReviewRequest obtained from ObjectStore, uploads local photos, and then creates or
 * updates the review. The request's isFlagged value selects the edit path everywhere: restoring
 * chips on start, resetting per-treatment costs, calling updateReview instead of createReview, and
 * navigating after the save. onViewReady must run first to subscribe the streams, and onDestroy
 * disposes them.
 */
package com.kotlin.presenter

import app.analytics5.AmplitudeLogger
import app.analytics5.withTreatmentInfo
import app.analytics2.FirebaseTracker
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Handler
import android.view.View
import com.valravo.sister.R
import com.valravo.sister.fragment.BaseListFragment
import com.valravo.sister.fragment.ExtrasFragment
import com.valravo.sister.fragment.ReviewTabFragment
import com.valravo.sister.util.Analytics
import com.valravo.sister.util.ObjectStore
import com.kotlin.amplitude.review.ReviewTagCategory
import com.kotlin.doctor.data.model.response.DoctorInterface
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ChipType
import com.kotlin.enumeration.ChipType.FREE_TAG
import com.kotlin.enumeration.ChipType.NORMAL
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.Gender
import com.kotlin.enumeration.ImageType
import com.kotlin.enumeration.ImageType.AFTER
import com.kotlin.enumeration.ImageType.BEFORE
import com.kotlin.enumeration.ImageType.RECEIPT
import com.kotlin.enumeration.TagType
import com.kotlin.extension.detectLocales
import com.kotlin.extension.isNullOrLessThan
import com.kotlin.extension.mapToList
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.extension.toStringList
import com.kotlin.http.ApiServices
import com.kotlin.model.ChipData
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.doctor.ReviewDoctor
import com.kotlin.model.hospital.ReviewHospital
import com.kotlin.model.review.Money
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.review.data.model.request.ReviewRequest
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ImageUploader
import app.view.contract.ReviewFormView
import app.event.ValueEvent
import app.event.ValueEventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.navigation.OperationTagNavigator
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import app.review.ReviewPostRequest
import io.reactivex.rxkotlin.addTo
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels

/**
 * Every click stream and every upload or submit call is added to disposables. Clearing it in
 * onDestroy stops their callbacks from reaching the view.
 */
class ReviewWritePresenter2(private val view: ReviewFormView, private val uploadImageManager: ImageUploader) : CoroutinePresenter() {

    /**
     * Starts as FEMALE to match the view.setGender call in onViewReady. femaleAction, maleAction
     * and setSex keep it in step with the view, and only fillReviewRequest reads it.
     */
    private var gender: Gender = Gender.FEMALE
    /**
     * The same instance is used for the presenter's whole lifetime and is mutated field by field.
     * Values set by an earlier pass, such as treatmentIdsCostMap, are still there on the next
     * completeReview.
     */
    private val reviewRequest: ReviewRequest = ObjectStore.getInstance().getOrPut(ObjectStore.Keys.requestKey, ReviewRequest(), true)
    /**
     * Set once and never reset, so the price reminder dialog can appear at most once per
     * presenter.
     */
    private var treatmentLoaded = false

    /**
     * The final notifyDetailChanged reflects only the chips present right now. For an edited
     * review the restored chips arrive 300 ms later from restoreWriteReviewInputData.
     */
    fun onViewReady() {
        view.setupInputListeners()
        view.setGender(Gender.FEMALE)
        bindUserInfo()
        view.setJapaneseNoticeVisibility(if (MemberManager.user.isJapanese) View.VISIBLE else View.GONE)
        bindHospitalInput(view.observeHospitalClicks())
        bindDoctorInput(view.observeDoctorClicks())
        bindTreatmentCategoryInput(view.observeTreatmentCategoryClicks())
        bindOperationTagInput(view.observeTreatmentClicks())
        restoreWriteReviewInputData()
        view.notifyDetailChanged(isInputValid())
    }

    fun onPause() {

    }

    /**
     * clear() disposes every subscription held. The container stays usable, so later additions
     * would still be tracked.
     */
    fun onDestroy() {
        disposables.clear()
    }

    fun openReviewWriteInfo() {
        view.setTrackedScreen(ActivityType.REVIEW_WRITE_INFO)
    }

    /**
     * validateInputs shows a toast for the first missing input and stops here. fillReviewRequest
     * runs before either branch, so the terms dialog receives an already filled request. Edits and
     * Japanese users skip the dialog and start the upload at once.
     */
    fun completeReview() {
        if (validateInputs()) {
            fillReviewRequest()
            view.hideSoftKeyboard()
            if (reviewRequest.isFlagged || MemberManager.user.isJapanese) {
                uploadImages()
            } else {
                view.showTermsAcceptDialog(reviewRequest)
            }
        }
    }

    /**
     * Removes every doctor chip, not only one. Doctors are not among the required inputs, so this
     * alone never turns validity on or off.
     */
    val doctorInputAction: () -> Unit = {
        view.clearChips(R.id.doctorInput)
        view.notifyDetailChanged(isInputValid())
    }

    /**
     * When the last treatment is removed, the price controls and the add button are hidden again.
     */
    val operationTagAction: () -> Unit = {
        if (view.getTreatmentChips().isEmpty()) {
            view.setViewVisibility(R.id.operationTagAddBtn, View.GONE)
            view.setViewVisibility(R.id.totalPriceLayout, View.GONE)
            view.setViewVisibility(R.id.priceHelperLayout, View.GONE)
        }
        view.notifyDetailChanged(isInputValid())
    }

    /**
     * Chains operationTagAction so the price controls follow the treatment list after a treatment
     * category change.
     */
    val treatmentInputAction: () -> Unit = {
        view.clearChips(R.id.treatmentInput)
        view.notifyDetailChanged(isInputValid())
        operationTagAction()
    }

    /**
     * Strips leading zeros from the typed amount. For example, "007" is parsed to 7, the field is
     * rewritten to "7", and the cursor moves to position 1. A lone "0" is left untouched. toLong
     * expects digits only and throws NumberFormatException on anything else.
     */
    val priceAction: (String, Boolean) -> Unit = { price: String, isKeyboardInput: Boolean ->
        if (isKeyboardInput) {
            AmplitudeLogger.trackWriteReviewInput(ReviewTagCategory.PRICE.amplitudeName)
        }
        if (price.startsWith("0") && price.length > 1) {
            val correctedPrice = price.toLong()
            view.setTotalPriceText(correctedPrice.toString())
            view.setPriceSelection(correctedPrice.toString().length)
        }
        view.notifyDetailChanged(isInputValid())
    }

    /**
     * hasTotalPrice skips the amount when this box is checked, so toggling it can flip validity
     * even with an empty price field.
     */
    val directCheckListener: (Boolean) -> Unit = { directCheck ->
        view.setPriceUnknown(directCheck)
        view.notifyDetailChanged(isInputValid())
    }

    /**
     * KOREA gives "KR" and JAPAN gives "JP" as the price locale; the price text is cleared on each
     * switch.
     */
    val localeChangeListener: (Boolean) -> Unit = { korean ->
        val locale = if (korean) Locale.KOREA else Locale.JAPAN
        view.setTotalPriceText("")
        view.setPriceLocale(locale.country)
    }

    /**
     * Exposes the upload step to callers outside the presenter. Unlike completeReview, it runs
     * neither validateInputs nor fillReviewRequest itself.
     */
    val uploadImagesAction: () -> Unit = {
        uploadImages()
    }

    /**
     * The view and the gender field are updated together, because fillReviewRequest reads the
     * field and not the view.
     */
    val femaleAction: () -> Unit = {
        AmplitudeLogger.trackWriteReviewInput(ReviewTagCategory.SEX.amplitudeName)
        view.setGender(Gender.FEMALE)
        gender = Gender.FEMALE
    }

    /**
     * This mirrors femaleAction, so the last tapped option is the one sent.
     */
    val maleAction: () -> Unit = {
        AmplitudeLogger.trackWriteReviewInput(ReviewTagCategory.SEX.amplitudeName)
        view.setGender(Gender.MALE)
        gender = Gender.MALE
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled picker leaves the existing chips as
     * they were. Request code 12121 ends this screen with RESULT_OK instead of updating an input.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                37521 -> handleHospitalResult(data)
                37492 -> handleDoctorResult(data)
                OperationTagNavigator.getOpTagSelectRequestCode() -> handleTreatmentCategoryTagResult(data)
                OperationTagNavigator.getTreatmentSelectRequestCode() -> handleTreatmentResult(data)
                12121 -> {
                    view.setResult(RESULT_OK)
                    view.closeScreen()
                }
            }
        }
    }

    /**
     * The price locale comes from the member's country. The currency toggle is shown only to
     * Japanese members.
     */
    private fun bindUserInfo() {
        view.setPriceLocale(MemberManager.user.getCountry())
        view.setCurrencyToggleVisibility(if (MemberManager.user.isJapanese) View.VISIBLE else View.GONE)
    }

    /**
     * debounce emits a click only after 300 ms pass with no further click, so a burst of taps
     * opens one search. Debounce emits on a background scheduler, which is why observeOn moves the
     * callback to the main thread before it touches the view. An error ends the stream, and later
     * clicks are then ignored.
     */
    private fun bindHospitalInput(observable: Observable<Unit>) {
        disposables.add(observable.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    view.openHospitalSearch()
                },
                { DeepLinkHandler.handleError(it) }))
    }

    /**
     * The doctor search needs a hospital chip first; without one, the member only sees a toast.
     */
    private fun bindDoctorInput(observable: Observable<Unit>) {
        disposables.add(observable.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    if (hasHospital(view.getHospitalChips())) {
                        view.openDoctorSearch()
                    } else {
                        DeepLinkHandler.showToast(R.string.please_input_hospital_info)
                    }
                },
                { DeepLinkHandler.handleError(it) }))
    }

    /**
     * Treatment selection needs at least one treatment category chip, the same ordering that
     * validateInputs enforces.
     */
    private fun bindOperationTagInput(observable: Observable<Unit>) {
        disposables.add(observable.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    if (hasTreatmentCategories(view.getTreatmentCategoryChips())) {
                        view.openTreatmentSelect()
                    } else {
                        DeepLinkHandler.showToast(R.string.please_select_op_tag_first)
                    }
                },
                { DeepLinkHandler.handleError(it) }))
    }

    /**
     * Category selection has no precondition, so it is always the first picker that can open.
     */
    private fun bindTreatmentCategoryInput(observable: Observable<Unit>) {
        disposables.add(observable.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    view.openOpTagSelect()
                },
                { DeepLinkHandler.handleError(it) }))
    }

    private fun hasHospital(value: ArrayList<ChipData>): Boolean {
        return value.isNotEmpty()
    }

    private fun hasTreatmentCategories(value: ArrayList<ChipData>): Boolean {
        return value.isNotEmpty()
    }

    private fun hasOperationTags(value: ArrayList<ChipData>): Boolean {
        return value.isNotEmpty()
    }

    /**
     * With priceUnknown the price is not checked. Otherwise the value from getTotalPrice must be
     * above 1: null and 1 fail, 2 passes.
     */
    private fun hasTotalPrice(priceUnknown: Boolean, price: Long?): Boolean {
        return priceUnknown || (price != null && price > 1)
    }

    /**
     * Runs the same four checks as validateInputs, in the same order, but without toasts. Doctors
     * and free tags are optional.
     */
    private fun isInputValid(): Boolean {
        return (hasHospital(view.getHospitalChips())
            && hasTreatmentCategories(view.getTreatmentCategoryChips())
            && hasOperationTags(view.getTreatmentChips())
            && hasTotalPrice(view.isPriceUnknownChecked(), view.getTotalPrice()))
    }

    /**
     * Only the first failing check is reported. For the price, a null or 0 total gives
     * please_input_total_price, while a total of 1 fails hasTotalPrice but is not 0, so it gives
     * please_input_accurate_operation_price.
     */
    private fun validateInputs(): Boolean {
        if (!hasHospital(view.getHospitalChips())) {
            DeepLinkHandler.showToast(R.string.please_input_hospital_info)
            return false
        } else if (!hasTreatmentCategories(view.getTreatmentCategoryChips())) {
            DeepLinkHandler.showToast(R.string.please_input_operation_part)
            return false
        } else if (!hasOperationTags(view.getTreatmentChips())) {
            DeepLinkHandler.showToast(R.string.please_input_taken_operation_tag)
            return false
        } else if (!hasTotalPrice(view.isPriceUnknownChecked(), view.getTotalPrice())) {
            DeepLinkHandler.showToast(if ((view.getTotalPrice() ?: 0L) == 0L) R.string.please_input_total_price
            else R.string.please_input_accurate_operation_price)
            return false
        }

        return true
    }

    /**
     * setMoney must run before setOperationTags. For an edit with a changed total, setMoney
     * empties treatmentIdsCostMap, and setOperationTags then rebuilds it from that empty map. For
     * example, a total changed from 30000 to 40000 with two treatments gives 0 for both.
     */
    private fun fillReviewRequest() {
        setWriterSex(gender.name)
        setHospitalChip(view.getHospitalChips())
        setDoctorChips(view.getDoctorChips())
        setTreatmentData(view.getTreatmentChips())
        setFreeTagChips(view.getFreeTagChips())
        setMoney(view.isPriceUnknownChecked(), view.parseCurrency(MemberManager.user.getCountry()), view.getTotalPrice())
        setOperationTags(view.isPriceUnknownChecked(), view.getTreatmentChips(), view.getTotalPrice())
    }

    private fun setWriterSex(gender: String) {
        reviewRequest.sex = gender
    }

    /**
     * Only the first hospital chip is used. A positive id is sent as hid, and extraHospitalName is
     * left as it was. Any other id, such as the -1 default from handleHospitalResult or a null id,
     * sends the chip name as extraHospitalName and clears hid. list[0] relies on validateInputs
     * having rejected an empty list.
     */
    private fun setHospitalChip(list: ArrayList<ChipData>) {
        if (list[0].id != null && list[0].id!! > 0) {
            reviewRequest.hid = list[0].id
        } else {
            reviewRequest.extraHospitalName = list[0].name
            reviewRequest.hid = null
        }
    }

    private fun setDoctorChips(list: ArrayList<ChipData>) {
        reviewRequest.setSurgeonsFromChips(list)
    }

    /**
     * Both lists are replaced rather than appended to, so repeated submits never duplicate
     * treatments. displayName is passed as the third Treatment argument.
     */
    private fun setTreatmentData(list: ArrayList<ChipData>) {
        reviewRequest.treatments = arrayListOf()
        reviewRequest.treatmentIdList = arrayListOf()
        // Every treatment chip must carry an id and a translatedName, or these !! throw
        // NullPointerException.
        reviewRequest.treatments!!.addAll(list.map { Treatment(it.id!!, it.name, it.displayName!!, null).apply { tagType = TagType.TREATMENT } }.toList())
        reviewRequest.treatmentIdList!!.addAll(list.map { it.id!! }.toList())
    }

    /**
     * Replaced on each fill, so removed free-tag chips are not sent.
     */
    private fun setFreeTagChips(list: ArrayList<ChipData>) {
        reviewRequest.freeTagList = arrayListOf()
        reviewRequest.freeTagList.addAll(list.map { it.name }.toList())
    }

    /**
     * The previous map is captured before being replaced. Costs already entered carry over for
     * treatments still selected, removed treatments drop out, and new ones get 0. For example, an
     * old map {"5": 20000, "9": 10000} with chips 5 and 7 gives {"5": 20000, "7": 0}. Keys come
     * from id.toString(), and the linked map keeps the chip order.
     */
    private fun setOperationTags(directCost: Boolean, data: ArrayList<ChipData>, totalCost: Long?) {
        val hashMap = reviewRequest.treatmentIdsCostMap
        reviewRequest.treatmentIdsCostMap = linkedMapOf()

        if (directCost) {
            data.forEach {
                reviewRequest.treatmentIdsCostMap[it.id.toString()] = 0
            }
        } else {
            data.forEach {
                reviewRequest.treatmentIdsCostMap[it.id.toString()] = hashMap?.get(it.id.toString()) ?: 0
            }
            // When exactly one treatment is present, its cost is the whole total. For example,
            // chip id 12 and total 50000 give {"12": 50000}. With two or more, the carried-over
            // values stay. data[0] relies on validateInputs having rejected an empty treatment
            // list.
            setSingleOperationTag(data[0], totalCost)
        }
    }

    /**
     * This runs only when the rebuilt map has exactly one key. A null total is stored as 0.
     */
    private fun setSingleOperationTag(data: ChipData, totalCost: Long?) {
        if (reviewRequest.treatmentIdsCostMap.size == 1) {
            reviewRequest.treatmentIdsCostMap[data.id.toString()] = totalCost ?: 0
        }
    }

    /**
     * A new review only records the currency and either no cost or the total. An edit also drops
     * the per-treatment costs and their serialized form when the price is marked unknown or the
     * total differs from the stored cost. For example, a stored 50000 re-entered as 50000 keeps
     * them, but 60000 clears them.
     */
    private fun setMoney(directCost: Boolean, currency: Currency, totalCost: Long?) {
        if (!reviewRequest.isFlagged) {
            if (directCost) {
                reviewRequest.money = Money(currency, null)
            } else {
                reviewRequest.money = Money(currency, totalCost)
            }
        } else {
            if (directCost) {
                reviewRequest.money = Money(currency, null)
                reviewRequest.treatmentIdsCostMap = linkedMapOf()
                reviewRequest.treatmentIdsCostStr = null
            } else {
                if (reviewRequest.money.cost != totalCost) {
                    reviewRequest.money = Money(currency, totalCost)
                    reviewRequest.treatmentIdsCostMap = linkedMapOf()
                    reviewRequest.treatmentIdsCostStr = null
                } else {
                    reviewRequest.money = Money(currency, totalCost)
                }
            }
        }
    }

    /**
     * Images for which hasPath() is false are left out of the upload. The `it!!` assumes none of
     * the collected entries is null.
     */
    private fun uploadImages() {
        val allImageList = mutableListOf<Image>().apply {
            addAll(reviewRequest.prePhotos)
            addAll(reviewRequest.postPhotos)
            reviewRequest.receiptPhoto?.let {
                add(it)
            }
        }.filter {
            it!!.hasPath()
        }
        // The prepared images are collected on an io thread, then handled on the main thread.
        uploadImageManager.prepareImages(allImageList).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ preparedImages -> preparedImages
                .map {
                    // The multipart part name carries the file name after the field name
                    when (it.first.imageType) {
                        // Because the key includes the absolute path, two images with the same
                        // file collapse into one map entry after toMap, and the later one wins.
                        BEFORE -> "prePhotos\"; filename=\"" + it.second.absolutePath to it.second.asRequestBody("image/jpeg".toMediaTypeOrNull())
                        AFTER -> "postPhotos\"; filename=\"" + it.second.absolutePath to it.second.asRequestBody("image/jpeg".toMediaTypeOrNull())
                        else -> "receiptPhoto\"; filename=\"" + it.second.absolutePath to it.second.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    }
                }
                .toMap().run {
                    // With nothing to upload, no photo request is made. Both photo lists are
                    // emptied and the review is submitted directly.
                    if (isNotEmpty()) {
                        ApiServices.oldReviewService.uploadReviewPhotos(this)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe {
                                    // The progress shown here is hidden either by submitReview's
                                    // doFinally or by the failure callback below.
                                    view.showProgressRes(R.string.review_writing_on_completing)
                                }.subscribeSuccessOrElse(
                                {
                                    // prePhotos becomes exactly the BEFORE images returned by the
                                    // upload response.
                                    reviewRequest.prePhotos = mutableListOf<Image>().apply {
                                        addAll(it.data.filter { e -> e.imageType == BEFORE })
                                    }
                                    reviewRequest.postPhotos = mutableListOf<Image>().apply {
                                        // Inside apply, reviewRequest.postPhotos still refers to
                                        // the old list, because the assignment finishes only after
                                        // apply returns. The title image is the last old post
                                        // photo without a path, if there is one. Otherwise it is
                                        // the first AFTER image in the response, and first throws
                                        // NoSuchElementException if the response has none.
                                        if (reviewRequest.postPhotos.any { !it.hasPath() }) {
                                            reviewRequest.titleImage = reviewRequest.postPhotos.last { !it.hasPath() }.originImageUrl
                                        } else {
                                            reviewRequest.titleImage = it.data.first { a -> a.imageType == ImageType.AFTER }.originImageUrl
                                        }
                                        addAll(it.data.filter { e -> e.imageType == AFTER })
                                    }
                                    // The receipt is replaced only when the response contains one;
                                    // otherwise the earlier receiptPhoto stays.
                                    it.data.find { image -> image.imageType == RECEIPT }?.let {
                                        reviewRequest.receiptPhoto = it
                                    }
                                    submitReview()
                                },
                                {
                                    // On failure the progress is hidden, the request is left as it
                                    // was and nothing is submitted.
                                    view.hideLoading()
                                })
                    } else {
                        reviewRequest.prePhotos = mutableListOf()
                        reviewRequest.postPhotos = mutableListOf()
                        submitReview()
                    }
                }
                }, { DeepLinkHandler.handleError(it) }).addTo(disposables)
    }

    /**
     * An edit updates the review with reviewId, and a new review is created. Both send the same
     * serialized body. doFinally hides the progress after success, error or disposal alike.
     */
    private fun submitReview() {
        val call = if (reviewRequest.isFlagged)
            ApiServices.reviewService.updateReview(reviewRequest.reviewId, reviewRequest.serializeTreatmentIdsCost())
        else
            ApiServices.reviewService.createReview(reviewRequest.serializeTreatmentIdsCost())
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.hideLoading() }
                .subscribe(
                        {
                            handleReviewResult(it)
                        },
                        {
                            DeepLinkHandler.handleFatalError(it)
                        }).addTo(disposables)
    }

    /**
     * On success, ExtrasFragment is marked for a refresh. An edit sends one Firebase event. A new
     * review sends an Amplitude event, an Analytics event and two Firebase events, then posts a
     * ValueEvent for ReviewTabFragment. On failure, the response reason is shown.
     */
    private fun handleReviewResult(it: ResponseModel<Review>) {
        if (it.isSucceeded) {
            BaseListFragment.setNeedsRefresh(ExtrasFragment::class.java, true)

            if (reviewRequest.isFlagged) {
                FirebaseTracker.newEvent("edit_new_review_complete")
                        .putLong("member_id", MemberManager.getUser()?.id)
                        .putLong("total_price", it.data.money.cost)
                        .send()
            } else {
                logReviewComplete(it.data)

                Analytics.sendEvent(CommunityEventLabels.reviewWrite, CommunityEventLabels.reviewWrite, CommunityScreenLabels.reviewWriteDone)

                FirebaseTracker.newEvent("post_review_complete")
                        .putLong("member_id", MemberManager.getUser()?.id)
                        .send()

                FirebaseTracker.newEvent("post_new_review_complete")
                        .putLong("member_id", MemberManager.getUser()?.id)
                        .putLong("total_price", it.data.money.cost)
                        .send()

                ValueEventBus.post(ValueEvent(ReviewTabFragment::class.java.simpleName, null, false))
            }

            // With direct cost or at most one treatment the flow ends here. Otherwise the
            // per-treatment price screen opens for the returned id, and only a new review
            // refreshes the screen.
            view.showReviewPostedDialog(it.data.id) {
                if (view.isPriceUnknownChecked() || view.getTreatmentChips().size <= 1) {
                    if (reviewRequest.isFlagged) {
                        view.setResult(RESULT_OK)
                        view.closeScreen()
                    } else {
                        view.openReviewDetail(it.data.id)
                        view.closeScreen()
                    }
                } else {
                    // For an edit this screen stays open beneath the price input screen.
                    view.openTreatmentPriceInput(it.data.id)
                    if (!reviewRequest.isFlagged) {
                        view.closeScreen()
                    }
                }
            }
        } else {
            DeepLinkHandler.showMessage(it.reason)
        }
    }

    /**
     * Most fields come from the saved review returned by the server, and the hospital name falls
     * back to extraHospitalName. The languages are detected from the local request's contents. The
     * `as?` cast yields null instead of throwing if the mapped list is not an ArrayList.
     */
    private fun logReviewComplete(review: Review) {
        AmplitudeLogger.trackCompleteWriteReview(ReviewPostRequest(
                review.writerSex,
                review.hospital?.id,
                review.hospital?.name ?: review.extraHospitalName,
                review.hospital?.sidoCodeName,
                review.hospital?.country,
                review.getDoctorListString(),
                review.money.cost,
                review.amplitudeTreatmentInfo?.opTagList.toStringList(),
                review.amplitudeTreatmentInfo?.operationTagList.toStringList(),
                review.freeTagList.mapToList { it.name },
                review.getPhotosForList().size,
                reviewRequest.contents?.detectLocales()?.map { locale -> locale.language } as? ArrayList<String>
        ).withTreatmentInfo(review.amplitudeTreatmentInfo))
    }

    /**
     * A missing "hid" extra gives -1, which setHospitalChip later treats as a free-text hospital.
     * A blank name leaves the existing chip in place, but the input is still logged.
     */
    private fun handleHospitalResult(intent: Intent?) {
        val hid = intent?.getLongExtra("hid", -1)
        val hospitalName = intent?.getStringExtra("hospitalName") ?: ""
        if (hospitalName.isNotBlank()) {
            view.clearChips(R.id.hospitalInput)
            view.addChip(R.id.hospitalInput, ChipData(hid, hospitalName, ChipType.NORMAL))
        }
        AmplitudeLogger.trackWriteReviewInput(ReviewTagCategory.HOSPITAL.amplitudeName)
    }

    /**
     * Doctors are appended without clearing, so repeated picks accumulate. The `!!` requires the
     * returned doctor to have a name.
     */
    private fun handleDoctorResult(intent: Intent?) {
        val doctor = intent?.getParcelableExtra<DoctorInterface>("doctor")
        if (doctor != null) {
            view.addChip(R.id.doctorInput, ChipData(doctor.id, doctor.name!!, NORMAL))
        }
        AmplitudeLogger.trackWriteReviewInput(ReviewTagCategory.DOCTOR.amplitudeName)
    }

    /**
     * The chosen categories replace all existing category chips, and a missing extra clears them.
     * Treatment chips are not touched here.
     */
    private fun handleTreatmentCategoryTagResult(intent: Intent?) {
        val data = intent?.getParcelableArrayListExtra<Tag>("treatmentCategoryTagList")
                ?: arrayListOf<Tag>()
        view.clearChips(R.id.treatmentCategoryTagInput)
        data.forEach {
            view.addChip(R.id.treatmentCategoryTagInput, ChipData(it.id, it.label, NORMAL, it.name))
        }
        AmplitudeLogger.trackWriteReviewInput(ReviewTagCategory.TREATMENT_CATEGORY_TAG.amplitudeName)
    }

    /**
     * The result replaces all treatment chips. An empty result also hides the price controls and
     * the add button.
     */
    private fun handleTreatmentResult(intent: Intent?) {
        val data = intent?.getParcelableArrayListExtra<Treatment>("treatmentList")
                ?: arrayListOf()
        resetTreatmentInput()
        restoreTreatments(data)
        updateTreatmentVisibility(data)
        // showPriceInputReminderDialog runs only for the first non-empty treatment result in this
        // presenter's lifetime.
        if (data.isNotEmpty() && !treatmentLoaded) {
            treatmentLoaded = true
            view.showPriceInputReminderDialog()
        }
    }

    /**
     * A Treatment with id 0 becomes a FREE_TAG chip with a null id; any other id becomes a NORMAL
     * chip. Logging reads every treatment chip now in the view.
     */
    private fun restoreTreatments(data: ArrayList<Treatment>) {
        data.forEach {
            if (it.id != 0L) {
                view.addChip(R.id.treatmentInput, ChipData(it.id, it.name, NORMAL, it.name))
            } else {
                view.addChip(R.id.treatmentInput, ChipData(null, it.name, FREE_TAG, it.name))
            }
        }
        logChipAmplitude(view.getTreatmentChips())
    }

    private fun updateTreatmentVisibility(data: ArrayList<Treatment>) {
        if (data.isNotEmpty()) {
            view.setViewVisibility(R.id.operationTagAddBtn, View.VISIBLE)
            view.setViewVisibility(R.id.totalPriceLayout, View.VISIBLE)
            view.setViewVisibility(R.id.priceHelperLayout, View.VISIBLE)
        } else {
            view.setViewVisibility(R.id.operationTagAddBtn, View.GONE)
            view.setViewVisibility(R.id.totalPriceLayout, View.GONE)
            view.setViewVisibility(R.id.priceHelperLayout, View.GONE)
        }
    }

    private fun resetTreatmentInput() {
        view.clearChips(R.id.treatmentInput)
    }

    /**
     * This sends at most two events per call, one if any NORMAL chip exists and one if any
     * FREE_TAG chip exists, whatever the chip count.
     */
    private fun logChipAmplitude(data: ArrayList<ChipData>) {
        with(data.filter { it.chipType == NORMAL }) {
            if (isNotEmpty()) {
                AmplitudeLogger.trackWriteReviewInput(ReviewTagCategory.TREATMENT.amplitudeName)
            }
        }

        with(data.filter { it.chipType == FREE_TAG }) {
            if (isNotEmpty()) {
                AmplitudeLogger.trackWriteReviewInput(ReviewTagCategory.FREE_TAG.amplitudeName)
            }
        }
    }

    /**
     * Only edits are restored. The runnable runs 300 ms later on the Looper of the thread calling
     * onViewReady, and it is not part of disposables.
     */
    private fun restoreWriteReviewInputData() {
        if (!reviewRequest.isFlagged) {
            return
        }
        Handler().postDelayed({
            setSex(reviewRequest.sex)
            setHospital(reviewRequest.hospital)
            setDoctors(reviewRequest.doctors)
            setSurgeon(reviewRequest.surgeon)
            setTagCategories(reviewRequest.getTreatmentCategoryTagsCopy())
            setTreatments(reviewRequest.getTreatmentsCopy())
            setFreeTags(reviewRequest.freeTagList)
            setPrice(reviewRequest.money)
        }, 300)
    }

    private fun setSex(sex: String?) {
        // Any value other than "MALE", including null, shows female. The gender field read by
        // fillReviewRequest is set to match the view.
        if (sex != null && sex == Gender.MALE.name) {
            view.setGender(Gender.MALE)
            gender = Gender.MALE
        } else {
            view.setGender(Gender.FEMALE)
            gender = Gender.FEMALE
        }
    }

    /**
     * A server hospital becomes a chip with its id. Otherwise a non-blank extraHospitalName
     * becomes a chip with a null id, which setHospitalChip sends back as extraHospitalName.
     */
    private fun setHospital(hospital: ReviewHospital?) {
        if (hospital != null) {
            view.addChip(R.id.hospitalInput, ChipData(reviewRequest.hospital?.id, reviewRequest.hospital?.name
                    ?: "", NORMAL))
        } else {
            if (!reviewRequest.extraHospitalName.isNullOrBlank()) {
                val extraHospitalName = reviewRequest.extraHospitalName ?: ""
                view.addChip(R.id.hospitalInput, ChipData(null, extraHospitalName, NORMAL))
            }
        }
    }

    /**
     * Linked doctors are added first, then setSurgeon adds its names to the same doctor input.
     */
    private fun setDoctors(doctors: List<ReviewDoctor>?) {
        if (doctors != null && doctors.isNotEmpty()) {
            doctors.forEach {
                view.addChip(R.id.doctorInput, ChipData(it.id, it.name!!, NORMAL))
            }
        }
    }

    /**
     * The names are split on commas without trimming, so "A, B" gives the chips "A" and " B".
     */
    private fun setSurgeon(surgeon: String?) {
        surgeon?.let {
            if (!it.isNullOrBlank()) {
                val names = it.split(",")
                if (names.isNotEmpty()) {
                    names.forEach {
                        view.addChip(R.id.doctorInput, ChipData(null, it, NORMAL))
                    }
                }
            }
        }
    }

    private fun setTagCategories(currentTagCategories: List<Tag>?) {
        if (currentTagCategories != null && currentTagCategories.isNotEmpty()) {
            currentTagCategories.forEach {
                view.addChip(R.id.treatmentCategoryTagInput, ChipData(it.id, it.label, NORMAL, it.name))
            }
        }
    }

    /**
     * Chips take the treatment label as their name. Only the add button is shown here; setPrice
     * shows the price layouts.
     */
    private fun setTreatments(currentTreatments: List<Treatment>?) {
        if (currentTreatments != null && currentTreatments.isNotEmpty()) {
            view.setViewVisibility(R.id.operationTagAddBtn, View.VISIBLE)
            currentTreatments.forEach {
                view.addChip(R.id.treatmentInput, ChipData(it.id, it.label, NORMAL, it.name))
            }
        }
    }

    /**
     * Free tags are restored into the treatment input with id 0L and the FREE_TAG type, next to
     * the restored treatments.
     */
    private fun setFreeTags(freeTags: List<String>?) {
        if (freeTags != null && freeTags.isNotEmpty()) {
            freeTags.forEach {
                view.addChip(R.id.treatmentInput, ChipData(0L, it, FREE_TAG, it))
            }
        }
    }

    private fun setPrice(money: Money) {
        view.setViewVisibility(R.id.totalPriceLayout, View.VISIBLE)
        view.setViewVisibility(R.id.priceHelperLayout, View.VISIBLE)
        // A null cost or one below 1 shows an empty price with "don't know the price" checked.
        // Otherwise the amount is shown, with the currency toggle checked only for KRW.
        if (!money.cost.isNullOrLessThan(1L)) {
            view.setPriceUnknownChecked(false)
            view.setCurrencyToggleChecked(money.currency == Currency.KRW)
            view.setTotalPriceText(money.cost.toString())
        } else {
            view.setTotalPriceText("")
            view.setPriceUnknownChecked(true)
        }
    }
}
