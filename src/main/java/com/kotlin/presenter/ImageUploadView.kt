/*
 * Gives screens that pick, shoot and upload photos a shared set of default methods, each of which
 * hands off to the nested ImageUploadHelper with the implementer passed as the view. Implementers
 * supply the BaseView, a PhotoManager, an ImageUploader, a place to keep the camera Uri and the
 * CompositeDisposable that holds upload subscriptions. Before the camera is launched, getCameraUri
 * must be called so that imageUri is stored; onActivityResult then sends each result to the
 * matching path callback. uploadImages turns images into multipart parts and uploads them in one
 * request, and the outcome arrives through onUploadSuccess or onUploadFailed.
 */
package com.kotlin.presenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.valravo.sister.R
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.ApiServices
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Image
import com.kotlin.model.Resource
import com.kotlin.util.ImageUploader
import com.kotlin.util.PhotoManager
import app.view.contract.BaseView
import logging.Logger2
import okhttp3.MultipartBody
import permissions.dispatcher.PermissionRequest

interface ImageUploadView {
    val view: BaseView
    val imageIntentHelper: PhotoManager
    val imageRepository: ImageUploader
    /**
     * getCameraUri writes this value and the camera branch of onActivityResult reads it back, so
     * it must survive between the camera launch and the result.
     */
    var imageUri: Uri?
    val uploadDisposables: CompositeDisposable
    /**
     * The default path callbacks only log; an implementer overrides them to act on the chosen
     * paths.
     */
    fun onImageSelected(path: String?) = ImageUploadHelper.logSinglePath(this, path)
    fun onImagesSelected(paths: ArrayList<String>) = ImageUploadHelper.logPhotoPaths(this, paths)
    fun onFilePath(path: String?) = ImageUploadHelper.logCameraPath(this, path)
    /**
     * It is given the same item that was passed to uploadImages, so the caller can tell which
     * upload failed.
     */
    fun <T> onUploadFailed(item: T)
    /**
     * urlList comes from the upload response, or is null when uploadImages found no image with a
     * path and skipped the request.
     */
    fun <T> onUploadSuccess(item: T, urlList: ArrayList<String>?)
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) =
        ImageUploadHelper.handleActivityResult(this, requestCode, resultCode, intent)
    fun getCameraUri(): Uri? = ImageUploadHelper.initImageUri(this)
    fun createPermissionDialog(permissionName: String) =
        ImageUploadHelper.neverAskForPermission(this, permissionName)
    fun createRationaleDialog(request: PermissionRequest) =
        ImageUploadHelper.cameraPermissionDialog(this, request)
    fun <T> uploadImages(item: T, uploadType: ImageUploadType, images: ArrayList<Image>) =
        ImageUploadHelper.uploadImages(this, item, uploadType, images)

    object ImageUploadHelper {
        fun logCameraPath(view: ImageUploadView, path: String?) {
            Logger2.log("camera path : " + path)
        }

        // Each call overwrites imageUri, so only the most recent camera output Uri can be resolved
        // when the result comes back.
        fun initImageUri(view: ImageUploadView): Uri? {
            view.imageUri = view.imageIntentHelper.createCameraOutputUri()
            Logger2.log("get image uri : " + view.imageUri)
            return view.imageUri
        }

        // The permission name is formatted into the message, and the positive button opens the app
        // settings through the BaseView. The cancel button is given no listener, and the dialog is
        // built with cancelable = false.
        fun neverAskForPermission(view: ImageUploadView, permissionName: String): DialogSimpleWindow {
            val prompt =
                String.format(Resource.getString(R.string.neverAskForPermissionMsg), permissionName)
            val label = Resource.getString(R.string.setting_toolbar_title)
            val click =
                View.OnClickListener { view.view.openAppSettings() }
            val secondaryLabel = Resource.getString(R.string.cancel)
            return DialogSimpleWindow(
                description = prompt,
                positiveTxt = label,
                positiveClickListener = click,
                cancelTxt = secondaryLabel,
                cancelable = false
            )
        }

        // The positive button calls request.proceed() and the cancel button calls
        // request.cancel(), which answers the pending permission request either way.
        fun cameraPermissionDialog(
            view: ImageUploadView,
            request: PermissionRequest
        ): DialogSimpleWindow {
            val prompt = Resource.getString(R.string.permissionCamera)
            val label = Resource.getString(R.string.confirm)
            val click =
                View.OnClickListener { view: View? -> request.proceed() }
            val secondaryLabel = Resource.getString(R.string.cancel)
            val secondaryButtonClick =
                View.OnClickListener { v: View? -> request.cancel() }
            return DialogSimpleWindow(
                description = prompt,
                positiveTxt = label,
                positiveClickListener = click,
                cancelTxt = secondaryLabel,
                cancelClickListener = secondaryButtonClick,
                cancelable = false
            )
        }

        // Unknown request codes fall through the when without any effect, and a null intent is
        // passed on as a null data or clipData value.
        fun handleActivityResult(
            view: ImageUploadView,
            requestCode: Int,
            resultCode: Int,
            intent: Intent?
        ) {
            Logger2.log("on activity result : $requestCode, $resultCode, $intent")
            // Any result code other than RESULT_OK returns before the request code is looked at.
            if (resultCode != Activity.RESULT_OK) return
            // Request codes for a single picked image, several picked images and a camera shot
            when (requestCode) {
                9834 -> {
                    view.onImageSelected(view.imageIntentHelper.getPathFromUri(intent?.data))
                }

                1891 -> {
                    view.onImagesSelected(
                        view.imageIntentHelper.getPathsFromClipData(intent?.clipData)
                    )
                }

                // The camera branch passes both the result intent and the stored imageUri, so the
                // path can be resolved even when the intent carries no data.
                1941 -> {
                    view.onFilePath(view.imageIntentHelper.resolveFilePath(intent, view.imageUri))
                }
            }
        }

        fun logPhotoPaths(view: ImageUploadView, pathList: ArrayList<String>) {
            Logger2.log("photo multi path : $pathList")
        }

        fun logSinglePath(view: ImageUploadView, path: String?) {
            Logger2.log("photo single path : $path")
        }

        // The same item goes to both the success and the failure callback. The subscription is
        // kept in uploadDisposables.
        private fun <T> uploadParts(
            view: ImageUploadView,
            item: T?,
            uploadType: ImageUploadType,
            parts: Array<MultipartBody.Part?>?
        ) {
            // The form part that carries the upload type is built before the request.
            val type = view.imageRepository.createTypeBody(uploadType)
            val upload = ApiServices.fileService
                .uploadFileRx(type, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The request runs on the io scheduler and delivers its result on the main thread; on
            // success, the response's data becomes urlList.
            view.uploadDisposables.add(
                upload.subscribeSuccessOrElse({ view.onUploadSuccess(item, it.data) },
                    { view.onUploadFailed(item) })
            )
        }

        // Sending takes two stages: imageRepository turns the whole list into parts, then
        // uploadParts makes a single request. If no image has a path, no request is made and
        // onUploadSuccess(item, null) is called at once on the caller's thread; for example, three
        // images without paths give a null urlList and no network call.
        fun <T> uploadImages(
            view: ImageUploadView,
            item: T?,
            uploadType: ImageUploadType,
            images: ArrayList<Image>
        ) {
            // One image with a path is enough for the whole list to be passed to imageRepository.
            if (images.any(Image::hasPath)) {
                view.uploadDisposables.add(
                    view.imageRepository
                        .uploadImages(images)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ parts ->
                            uploadParts(
                                view,
                                item,
                                uploadType,
                                parts.toTypedArray<MultipartBody.Part?>()
                            )
                        }, { view.onUploadFailed(item) })
                )
            } else {
                view.onUploadSuccess(item, null)
            }
        }
    }
}
