/*
 * Drives a form that sends a real-model request for an event, holding form state in MemberInfoView
 * and uploads in the ImageUploadView base. onStart loads the event's treatment categories, sets up
 * the form for Korean or non-Korean phones and subscribes the input streams so the request button
 * follows form validity. onRequestAction validates the form, builds a RealModelRequest, updates
 * the member's name first when the stored one is blank, and then uploads the images.
 * onUploadSuccess attaches the image URLs, creates the consultation, logs analytics, posts
 * tracking and finally closes the screen. onStop clears both disposable sets, and the next onStart
 * binds the inputs again.
 */
package com.kotlin.presenter.event

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import app.analytics2.EventLogger
import app.analytics2.KakaoAdTracker2
import android.content.Intent
import android.net.Uri
import android.view.View
import analytics.BrazeTracker
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.enumeration.SnsIdType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.facebook.FacebookTracker
import com.kotlin.http.ApiServices
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Event
import com.kotlin.model.Image
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.ConsultationTrackingRequest
import com.kotlin.model.event.OperationMainCategory
import com.kotlin.model.member.MemberNameRequest
import com.kotlin.model.realmodel.RealModelRequest
import com.kotlin.presenter.ImageUploadView
import com.kotlin.presenter.SnsIdPresenter
import com.kotlin.util.ImageUploader
import com.kotlin.util.PhotoManager
import com.kotlin.util.ScreenTracker
import io.reactivex.Observable
import logging.Logger2
import permissions.dispatcher.PermissionRequest
import app.member.view.MemberInfoView

/**
 * 실모델 신청을 담당하는 프리젠터 클래스이다.
 */
class RealModelRequestPresenter(
        override val view: MemberInfoView,
        private val uploadManager: ImageUploader,
        private val photoManager: PhotoManager,
        private val hospitalName: String?,
        private val eventId: Long
) : SnsIdPresenter(view), ImageUploadView {
    /**
     * Backing field for imageUri, which the ImageUploadView base reads and writes.
     */
    private var photoUri: Uri? = null
    override var imageUri: Uri?
        get() = photoUri
        set(uri) { photoUri = uri }

    override val imageRepository: ImageUploader get() = uploadManager
    override val imageIntentHelper: PhotoManager get() = photoManager

    /**
     * Upload subscriptions are kept apart from disposables and handed to the base through
     * uploadDisposables.
     */
    private val imageUploadDisposables = CompositeDisposable()
    override val uploadDisposables: CompositeDisposable get() = imageUploadDisposables
    /**
     * Both indices must match the item order in createPictureOptionDialog: take_picture is at 0
     * and from_gallery is at 1.
     */
    private val galleryOptionIndex = 1
    private val cameraOptionIndex = 0
    /**
     * isInputValid requires at least this many images, so with 2 photos the request stays
     * disabled.
     */
    private val minPhotoCount = 3

    // Created but never handed out.
    private val refreshOnImage: (Image) -> Unit = { view.checkCameraPermission() }

    // Handles the choice in the camera / gallery dialog.
    private val pictureOptionClickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int) {
            if (position == cameraOptionIndex) {
                // A null camera URI opens nothing.
                val uri = getCameraUri()
                if (uri != null) {
                    view.openImageCapture(uri)
                }
            } else if (position == galleryOptionIndex) {
                view.pickImageFromGallery()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Every onStart runs this sequence, including bindInputs, because onStop clears the form
        // subscriptions.
        view.bindListeners()

        view.setTrackedScreen(ActivityType.REALMODEL_REQUEST)

        view.setConsentHospitalName(hospitalName)

        // An eventId of 0 opens the main screen instead of loading categories.
        loadRealModelEvent(eventId)

        updateSnsVisibility()

        hideRecordViews()

        bindInputs()

        hideNameInput()

        setSnsHint()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * These callbacks follow the permissions.dispatcher flow; a grant opens the camera-or-gallery
     * choice.
     */
    fun onPermissionGranted() {
        Logger2.log("permission granted")
        view.showListDialog(createPictureOptionDialog())
    }

    fun onShowRationale(request: PermissionRequest) {
        Logger2.log("rationale for permission: $request")
        view.showDialog(createRationaleDialog(request))
    }

    fun onPermissionNeverAskAgain() {
        Logger2.log("never ask for permission")
        view.showDialog(createPermissionDialog(Resource.getString(R.string.camera)))
    }

    // A denied permission needs no handling here.
    fun onPermissionDenied() {}

    override fun bindInputs() {
        // Korean phones watch only the shared form streams, while other phones also watch phone
        // and SNS inputs.
        if (isKoreanPhone()) {
            subscribeKoreanFormChanges(view.userChanges(),
                    view.selectionChanges(),
                    view.imageChanges(),
                    view.textChanges(),
                    view.stateChanges)
        } else {
            // super.bindInputs() runs before the SNS button and country code streams are read.
            super.bindInputs()

            // phoneCountryCodes feeds both this merge and the phoneChanges argument, so one
            // country change triggers two evaluations, and distinctUntilChanged drops the repeated
            // result.
            val snsDataChanges = Observable.merge(kakaoIdBtnClicks, lineIdBtnClicks, phoneCountryCodes)
            subscribeChanges(view.foreignUserChanges(),
                    phoneCountryCodes,
                    snsDataChanges,
                    view.selectionChanges(),
                    view.imageChanges(),
                    view.textChanges(),
                    view.stateChanges)
        }
    }

    private fun subscribeKoreanFormChanges(userChanges: Observable<Any>,
                                           categoryChanges: Observable<ArrayList<Long>>,
                                           imageChanges: Observable<ArrayList<Image>>,
                                           contentChanges: Observable<CharSequence>,
                                           formStateChanges: Observable<Unit>) {
        // Any change re-evaluates the whole form. distinctUntilChanged passes on only flips of
        // validity, so setRequestEnabled receives the validity flag once per flip.
        disposables.add(Observable.merge(
                Observable.merge(userChanges,
                        categoryChanges,
                        imageChanges,
                        contentChanges),
                formStateChanges)
                .map { isInputValid() }
                .distinctUntilChanged()
                .subscribe { view.setRequestEnabled(it) })
    }

    /**
     * Works like subscribeKoreanFormChanges, adding phone and SNS streams to the merge.
     */
    private fun subscribeChanges(userChanges: Observable<Any>,
                                 phoneChanges: Observable<CharSequence>,
                                 snsChanges: Observable<CharSequence>,
                                 categoryChanges: Observable<ArrayList<Long>>,
                                 imageChanges: Observable<ArrayList<Image>>,
                                 contentChanges: Observable<CharSequence>,
                                 formStateChanges: Observable<Unit>
    ) {

        disposables.add(Observable.merge(phoneChanges,
                snsChanges,
                Observable.merge(userChanges,
                        categoryChanges,
                        imageChanges,
                        contentChanges),
                formStateChanges)
                .map { isInputValid() }
                .distinctUntilChanged()
                .subscribe { view.setRequestEnabled(it) })
    }

    private fun hideRecordViews() {
        // The change-phone view is hidden on both paths; the SNS layout shows only for non-Korean
        // phones.
        view.setChangePhoneNumVisibility(View.GONE)
        view.setSnsLayoutVisibility(if (isKoreanPhone()) View.GONE else View.VISIBLE)
    }

    private fun hideNameInput() {
        // For a non-Korean phone with a name already filled, the name field is locked.
        if (!isKoreanPhone() && view.name.isNotBlank()) {
            view.setNameInputEnabled(false)
        }
    }

    private fun setSnsHint() {
        // Non-Korean forms start with the LINE id type selected and its hint shown.
        if (!isKoreanPhone()) {
            view.setLineIdSelected(true)
            view.setSnsIdHint(Resource.getString(R.string.sns_id_input_for_lined_hint))
        }
    }

    private fun updateSnsVisibility() {
        // The Korean and foreign user sections are exclusive: one is VISIBLE and the other GONE.
        view.setUserVisibility(if (isKoreanPhone()) View.VISIBLE else View.GONE)
        view.setForeignUserVisibility(if (isKoreanPhone()) View.GONE else View.VISIBLE)
    }

    private fun showTreatmentCategories(event: Event) {
        // A null tag list shows an empty category list.
        view.showCategories(
                event.treatmentCategoryTagList?.map { OperationMainCategory(it) }?.toCollection(ArrayList()) ?: ArrayList())
    }

    /**
     * Every check is computed first. Korean phones need six: age, district, operation, photos,
     * content and privacy. Other phones need nine: name, SNS type, SNS id, age, country,
     * operation, photos, content and privacy, with no district. An age of 0 counts as not
     * selected.
     */
    private fun isInputValid(): Boolean {
        val isAgeSelected = view.getAgeFor(isKoreanPhone()) > 0
        val isDistrictValid = !view.districtCode.isNullOrBlank()
        val isOperationSelected = view.selectedIds.isNotEmpty()
        val isPhotoNumValid = view.images.size >= minPhotoCount
        val isContentValid = !view.content.isNullOrBlank()
        val isPrivacyAgreed = view.isConsentAccepted()
        val isNameValid = view.name.isNotBlank()
        val isSnsExists = view.snsIdType != null
        val isSnsIdValid = view.snsId.isNotBlank()
        val isCountrySelected = view.locale.country != null

        if (isKoreanPhone()) {
            Logger2.log("age: $isAgeSelected, district: $isDistrictValid, " +
                    "operation: $isOperationSelected, photos: $isPhotoNumValid, content: $isContentValid, privacy: $isPrivacyAgreed")
            if (!(isAgeSelected
                            && isDistrictValid
                            && isOperationSelected
                            && isPhotoNumValid
                            && isContentValid
                            && isPrivacyAgreed)) {
                return false
            }
        } else {
            Logger2.log("name: $isNameValid, snsType:$isSnsExists, snsId:$isSnsIdValid, age: $isAgeSelected, " +
                    "country: $isCountrySelected, operation: $isOperationSelected, photos: $isPhotoNumValid, content: $isContentValid, privacy: $isPrivacyAgreed")
            if (!(isNameValid
                            && isSnsExists
                            && isSnsIdValid
                            && isAgeSelected
                            && isCountrySelected
                            && isOperationSelected
                            && isPhotoNumValid
                            && isContentValid
                            && isPrivacyAgreed)) {
                return false
            }
        }
        return true
    }

    /**
     * Validity is checked again when the request is triggered, and a failure shows the
     * required-value message instead of submitting.
     */
    val onRequestAction: () -> Unit = { if (isInputValid()) uploadImagesAndSubmit() else showRequiredValueError() }

    private fun uploadImagesAndSubmit() {

        // The progress dialog stays up until onUploadSuccess's doFinally or onUploadFailed calls
        // hideLoading.
        view.showProgress(Resource.getString(R.string.consultation_request_progress_msg))

        updateMarketingConsent(view.consentRequest)

        val gender = view.getGenderFor(isKoreanPhone())
        val age = view.getAgeFor(isKoreanPhone())
        val district = view.districtCode
        val operationIds = view.selectedIds
        val motive = view.content;
        // Only the id matching snsIdType is set; for example, KAKAO gives kakaoId = snsId and
        // lineId = null.
        val kakaoId = if (view.snsIdType == SnsIdType.KAKAO)view.snsId else null
        val lineId = if (view.snsIdType == SnsIdType.LINE) view.snsId else null
        val name = view.name
        // A blank locale country is sent as "ETC".
        val country = if (view.locale.country.isBlank()) "ETC" else view.locale.country

        // district!! and motive!! rely on isInputValid having required non-blank district and
        // content. The non-Korean body carries no district and adds the SNS ids and country.
        val body = if (isKoreanPhone()) {
            RealModelRequest(gender, age, district!!, operationIds, motive!!)
        } else {
            RealModelRequest(gender, age, treatmentCategoryTagIdList = operationIds, motive = motive!!,
                    lineId = lineId, kakaoId = kakaoId, memberCountry = country)
        }

        // When the stored member name is blank, the name entered in the form is saved on the
        // server before the upload; otherwise the upload starts at once.
        if (MemberManager.user.name.isNullOrBlank()) {
            updateNameAndUpload(name, body)
        } else {
            uploadImages(body, ImageUploadType.REALMODEL, view.images)
        }
    }

    private fun updateNameAndUpload(name: String, body: RealModelRequest) {
        disposables.add(ApiServices.userService.updateMemberName(MemberManager.user!!.id, MemberNameRequest(name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSuccess {

                    // The returned member is stored before uploading, so later blank-name checks
                    // see the new name.
                    MemberManager.setMember(it.data)

                    uploadImages(body, ImageUploadType.REALMODEL, view.images)
                })
    }

    private fun loadRealModelEvent(eventId: Long) {
        // Categories come from the event response and fill the category selector.
        if (eventId != 0L) {
            disposables.add(ApiServices.eventService.getRealmodelEventRx(eventId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeSuccess {
                        showTreatmentCategories(it.data)
                    })
        } else {
            view.openMainClearTask()
        }
    }

    override fun onImageSelected(filePath: String?) {
        // A null path is ignored; otherwise the picked file is added as an Image.
        super.onImageSelected(filePath)
        if (null != filePath) view.addImage(Image().apply { path = filePath })

    }

    override fun onFilePath(takenPicturePath: String?) {
        super.onFilePath(takenPicturePath)
        // A null path from the camera adds nothing.
        if (null != takenPicturePath) view.addImage(Image().apply { path = takenPicturePath })
    }

    override fun <T> onUploadSuccess(model: T, urlList: ArrayList<String>?) {
        // model is the RealModelRequest body that uploadImagesAndSubmit passed to uploadImages; a
        // null urlList leaves the body's URL list unset.
        val request = model as RealModelRequest
        urlList?.let { request.setUrlList(it) }
        Logger2.log("body: " + request);
        // doFinally hides the loading dialog whether the consultation call succeeds or fails.
        disposables.add(ApiServices.consultationService.createRealModelConsultation(eventId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.hideLoading() }
                .subscribeSuccess {
                    AmplitudeLogger.trackCompleteApplication(it.data.amplitudeService.buildConsultationEventData())
                    AmplitudeLogger.trackCompleteRemoteConsultation(it.data.amplitudeService.buildConsultationEventData())

                    BrazeTracker.logCompleteConsultation(it.data.brazeService.toBrazeConsultation())
                    BrazeTracker.logPurchase(it.data.brazeService.toEventProperties())

                    // Analytics events are logged before postConsultation sends tracking and
                    // closes the screen.
                    postConsultation(it.data)
                })
    }

    override fun <T> onUploadFailed(uploadType: T) {
        // On upload failure only the loading dialog is hidden, so the form stays as filled for
        // another attempt.
        view.hideLoading()
        Logger2.log("image upload fail")
    }

    private fun showRequiredValueError() {
        view.showMessageRes(R.string.realmodel_request_required_value__error)
    }

    /**
     * This handler removes the image from the view. The activity takes it as the photo view's delete listener.
     */
    val onImageDeleteAction: (Image) -> Unit = { view.removeImage(it) }

    override fun onImagesSelected(result: ArrayList<String>) {
        super.onImagesSelected(result)
    }

    /**
     * The item order here defines cameraOptionIndex and galleryOptionIndex.
     */
    private fun createPictureOptionDialog(): DialogSimpleListWindow = DialogSimpleListWindow(
            arrayListOf(Resource.getString(R.string.take_picture), Resource.getString(R.string.from_gallery)),
            pictureOptionClickListener)

    override fun createPermissionDialog(resourceId: String): DialogSimpleWindow = super.createPermissionDialog(resourceId)

    override fun createRationaleDialog(request: PermissionRequest): DialogSimpleWindow = super.createRationaleDialog(request)

    override fun getCameraUri(): Uri? = super.getCameraUri()

    /**
     * Starts the permission check; the flow continues in onPermissionGranted, onShowRationale or
     * onPermissionNeverAskAgain.
     */
    val onImageAddAction: () -> Unit = { view.checkCameraPermission() }

    override fun onStop() {
        // Clearing disposes any upload or request still running, so leaving the screen mid-submit
        // stops the chain.
        imageUploadDisposables.clear()
        disposables.clear()
        super.onStop()
    }

    private fun postConsultation(model: Consultation) {
        // The recent screen history is sent along with the new consultation's id.
        val history = ScreenTracker.getRecentHistory()

        disposables.add(ApiServices.consultationService.trackConsultation(
                ConsultationTrackingRequest(model.id, history))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // trackConsultation runs in doFinally, so the screen closes whether tracking
                    // succeeds or fails.
                    trackConsultation(model)
                }
                .subscribeSuccess { Logger2.log("success post tracking") })
    }

    private fun trackConsultation(model: Consultation) {
        // Each analytics tracker records the same consultation before the screen finishes.
        AnalyticsEvents.logEcommercePurchase(model)
        AnalyticsEvents.logConsultationApply(model)
        KakaoAdTracker2.trackPurchase(model)
        EventLogger.logConsultationPurchase(model)
        FacebookTracker.logConsultation(model)
        // The screen closes with the submitted consultation's id as its result.
        view.finishWithConsultationId(model.id)
    }


}
