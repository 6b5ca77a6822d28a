/*
 * Holds the state of a review form, for a new or an edited review, with before, after and receipt
 * photos, kept in a SavedStateHandle so that it survives recreation. The working ReviewRequest,
 * the focused photo category and the receipt certification flag each live under a key in
 * savedState, and saveRequest must follow each change to the request for it to be restored.
 * initializeData sets the id and edit flag and, in edit mode, loads the existing review to fill
 * the form. Photo pick and remove listeners first record the focused category, which removePhoto
 * and addPaths then read; submit validates and hands the request on through ObjectStore.
 */
package com.kotlin.presenter

import permissions.dispatcher.PermissionRequest
import app.observable.BehaviorObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics5.AmplitudeLogger
import androidx.lifecycle.SavedStateHandle
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ImageClickListener
import com.valravo.sister.R
import com.valravo.sister.util.ObjectStore
import com.kotlin.adapter.PhotoSetAdapter
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.extension.detectLocales
import com.kotlin.http.ApiServices
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.review.data.model.request.ReviewRequest
import com.kotlin.util.logError
import com.kotlin.util.showToast
import app.view.contract.ContentEditView
import io.reactivex.Observable
import logging.Logger2
import photo.PhotoType

class ReviewWritePresenter(private val savedState: SavedStateHandle, private val view: ContentEditView, private val reviewId: Long = 0, private val editMode: Boolean = false) : BaseViewModel() {

    /**
     * Restores a request stored by saveRequest; when nothing is stored, or a value of another type
     * is, it falls back to an empty one.
     */
    private var request: ReviewRequest = savedState.get<Any>("request") as? ReviewRequest ?: ReviewRequest()

    private fun hasImages(images: List<Image>) = images.isNotEmpty()

    private fun hasContents(content: String) = content.isNotBlank()

    /**
     * Each listener stores its category before acting, because later callbacks such as addPaths
     * learn the target category only from savedState.
     */
    val beforeListener = ActionHandler {
        setFocusedPhotoType(PhotoType.BEFORE)
        view.requestPhotoPick(focusedPhotoType!!)
    }

    val afterListener = ActionHandler {
        setFocusedPhotoType(PhotoType.AFTER)
        view.requestPhotoPick(focusedPhotoType!!)
    }

    val receiptListener = ActionHandler {
        setFocusedPhotoType(PhotoType.RECEIPT)
        view.requestPhotoPick(focusedPhotoType!!)
    }

    val beforeImageListener = ImageClickListener {
        setFocusedPhotoType(PhotoType.BEFORE)
        removePhoto(it, focusedPhotoType!!)
    }

    val afterImageListener = ImageClickListener {
        setFocusedPhotoType(PhotoType.AFTER)
        removePhoto(it, focusedPhotoType!!)
    }

    val receiptImageListener = ImageClickListener {
        setFocusedPhotoType(PhotoType.RECEIPT)
        // A receipt on a certified review must be confirmed through a dialog whose yes button
        // calls removePhoto; otherwise the receipt is removed at once.
        if (focusedPhotoType == PhotoType.RECEIPT && readReceiptCertificated() == true) {
            view.showDialog(createDeleteDialog(it, focusedPhotoType!!))
        } else {
            removePhoto(it, focusedPhotoType!!)
        }
    }

    /**
     * Checks run in order, so blank text is reported before a missing after photo, and only the
     * first failure is shown.
     */
    private fun validateInput() = when {
        !hasContents(view.content) -> {
            view.showMessageRes(R.string.contents_required)
            false
        }

        !hasImages(request.postPhotos) -> {
            showToast(R.string.one_after_photo_need)
            false
        }

        else -> true
    }

    /**
     * [수정중] 호출되는 메소드
     */
    private fun fetchReview() {

        // Only edit mode loads an existing review; a missing reviewId falls back to 0.
        if (!request.isFlagged) {
            return
        }

        val id = request.reviewId ?: 0L

        disposables.add(
                ApiServices.reviewService
                        .getReview(id, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleReviewResponse, ::logError))
    }

    private fun handleReviewResponse(responseModel: ResponseModel<Review>) {
        if (!responseModel.isSucceeded) {
            showToast(responseModel.reason)
            return
        }
        // The flag is saved before the view is updated, so the visibility check below reads the
        // value from this response.
        saveReceiptCertificated(responseModel.data.isReceiptCertificated)
        request.copyFromReview(responseModel.data)
        view.setDescription(request.contents ?: "")
        view.setCategoryImages(PhotoType.BEFORE, request.prePhotos)
        view.setCategoryImages(PhotoType.AFTER, request.postPhotos)
        // The certification indicator shows only when the review is certified and a receipt photo
        // exists.
        view.setCertificationVisible(
                readReceiptCertificated() == true && request.receiptPhoto != null
        )
        request.receiptPhoto?.let {
            view.setCategoryImages(PhotoType.RECEIPT, listOf(it))
        }
        saveRequest(request)
    }

    private fun setFocusedPhotoType(photoType: PhotoType?) =
            savedState.set("currentlyFocusedPhotoType", photoType?.name)

    private fun saveReceiptCertificated(certificated: Boolean?) =
            savedState.set("isReceiptCertificated", certificated)

    private fun readReceiptCertificated(): Boolean? = savedState.get<Boolean>("isReceiptCertificated")

    private fun saveRequest(request: ReviewRequest) {
        this.request = request
        savedState.set("request", request)
    }

    private fun bindContentsInput(input: Observable<CharSequence>) {
        disposables.add(input.subscribe { view.setContentLength(it.length) })
    }

    private fun bindBottomButton(
            inputObservable: Observable<CharSequence>,
            photoAdapterObservable: BehaviorObservable<PhotoSetAdapter>
    ) {
        // Re-evaluates on every text change or adapter emission; the emitted value itself is
        // ignored, and both conditions are read again from the view and the request.
        disposables.add(Observable.merge(inputObservable, photoAdapterObservable)
                .map { hasContents(view.content) && hasImages(request.postPhotos) }
                .subscribe { view.setBottomButtonEnabled(it) })
    }

    private fun removePhoto(image: Image, type: PhotoType) {

        when (type) {
            PhotoType.RECEIPT -> request.receiptPhoto = null
            PhotoType.BEFORE -> request.prePhotos =
                    request.prePhotos.filter { it.getId() != image.getId() }
            PhotoType.AFTER -> request.postPhotos =
                    request.postPhotos.filter { it.getId() != image.getId() }
            else -> {}
        }

        val ids = mutableListOf<Long>()
        ids.addAll(request.deletePhotosIds)
        // Only images without a local path are queued for deletion by id, so newly added photos
        // are just dropped from the list; existing ids are copied into a new list first.
        if (!image.hasPath()) {
            ids.add(image.getId().toLong())
        }
        request.deletePhotosIds = ids
        val focusedType = focusedPhotoType
        if (focusedType != null) {
            val images = when (focusedType) {
                // The receipt slot holds a single image, so after a removal it shows an empty
                // list.
                PhotoType.RECEIPT -> listOf<Image>()
                PhotoType.BEFORE -> request.prePhotos
                PhotoType.AFTER -> request.postPhotos
                else -> null
            }
            if (images != null) {
                view.setCategoryImages(focusedType, images)
            }
        }

        saveRequest(request)
    }

    private val focusedPhotoType: PhotoType?
        get() {
            val string = savedState.get<String>("currentlyFocusedPhotoType") ?: return null
            // The stored enum name is mapped back with valueOf.
            return PhotoType.valueOf(string)
        }

    fun createDeleteDialog(image: Image, type: PhotoType) = DialogSimpleWindow(
            description = Resource.getString(R.string.receipt_delete_dialog_description),
            positiveTxt = Resource.getString(R.string.dialog_yes),
            positiveClickListener = android.view.View.OnClickListener { removePhoto(image, type) },
            cancelTxt = Resource.getString(R.string.dialog_no)
    )

    fun requestCameraPermission() {
        Logger2.log("never ask for permission")
        view.showDialog(createPermissionDialog(Resource.getString(R.string.camera)))

    }

    fun initializeData() {
        // A reviewId of 0 keeps whatever id the restored request already holds.
        if (reviewId != 0L) {
            request.reviewId = reviewId
        }
        request.isFlagged = editMode
        saveRequest(request)
        fetchReview()
    }

    fun disposeSubscriptions() {
        disposables.dispose()
    }

    fun bindView() {
        view.run {
            setHideKeyboardListeners()
            showImages(request.prePhotos, request.postPhotos, request.receiptPhoto)
            bindContentsInput(observeTextChanges())
            bindBottomButton(observeTextChanges(), photoAdapterObservable)
        }
    }

    fun requestPhotos(type: PhotoType) {

        // At most 10 before and 10 after photos, a single receipt
        val count = when (type) {
            // Remaining slots: with 3 before photos stored, the chooser allows 7 more; a full
            // category gives 0 or less and opens nothing.
            PhotoType.BEFORE -> 10 - request.prePhotos.size
            PhotoType.AFTER -> 10 - request.postPhotos.size
            PhotoType.RECEIPT -> 1
            else -> 0
        }
        if (count > 0) {
            view.showPhotoSourceChooser(count)
        }
    }

    fun addPaths(paths: List<String>) {

        paths.forEach { path ->
            when {
                // A path already in the request is rejected with a message; with no focused
                // category, the path is skipped.
                request.hasPhotoWithPath(path) -> view.showMessageRes(R.string.already_added_photo)
                else -> {
                    val list = when (focusedPhotoType ?: return@forEach) {
                        PhotoType.BEFORE -> request.prePhotos
                        PhotoType.AFTER -> request.postPhotos
                        PhotoType.RECEIPT -> listOfNotNull(request.receiptPhoto)
                        else -> null
                    }
                    // A photo is added only while the chosen list has fewer than 10 entries; the
                    // receipt list holds at most one.
                    if (list != null && list.size < 10) {
                        request.addPhoto(path, focusedPhotoType)
                    }
                }
            }
        }
        // The focused category's list is redrawn once after all paths are handled, and then the
        // request is persisted.
        val focusedType = focusedPhotoType
        if (focusedType != null) {
            val images = when (focusedType) {
                PhotoType.BEFORE -> request.prePhotos
                PhotoType.AFTER -> request.postPhotos
                PhotoType.RECEIPT -> listOfNotNull(request.receiptPhoto)
                else -> null
            }
            if (images != null) {
                view.setCategoryImages(focusedType, images)
            }
        }
        saveRequest(request)
    }

    fun showRationale(request: PermissionRequest) {
        Logger2.log("rationale for permission: $request")
        view.showDialog(createRationaleDialog(request))
    }

    fun submit() {

        val count = request.prePhotos.size + request.postPhotos.size

        // Trims whitespace and control characters at or below the space code from both ends.
        val text = view.content.trim { it <= ' ' }

        // Analytics records the photo count and the detected languages before validation, so it
        // fires even for a rejected submit.
        AmplitudeLogger.trackNextOnWriteReview(count, text.detectLocales().mapTo(ArrayList()) { it.language })

        if (!validateInput()) return

        request.contents = text
        saveRequest(request)
        // The request is also placed in the shared ObjectStore under requestKey before showSubmit
        // is called.
        ObjectStore.getInstance().put(ObjectStore.Keys.requestKey, request)
        view.showSubmit()
    }

    /**
     * A dialog that cannot be dismissed, naming the denied permission; its positive button opens
     * app settings.
     */
    fun createPermissionDialog(permissionName: String) = DialogSimpleWindow(
            description = String.format(Resource.getString(R.string.neverAskForPermissionMsg), permissionName),
            positiveTxt = Resource.getString(R.string.setting_toolbar_title),
            positiveClickListener = android.view.View.OnClickListener { view.openAppSettings() },
            cancelTxt = Resource.getString(R.string.cancel),
            cancelable = false)

    fun onResume() {
        view.setTrackedScreen(ActivityType.REVIEW_WRITE_PHOTO)
    }

    /**
     * The positive and cancel buttons forward to proceed and cancel on the pending permission
     * request; the dialog cannot be dismissed otherwise.
     */
    fun createRationaleDialog(request: PermissionRequest) = DialogSimpleWindow(
            description = Resource.getString(R.string.permissionCamera),
            positiveTxt = Resource.getString(R.string.confirm),
            positiveClickListener = android.view.View.OnClickListener { request.proceed() },
            cancelTxt = Resource.getString(R.string.cancel),
            cancelClickListener = android.view.View.OnClickListener { request.cancel() },
            cancelable = false)

}
