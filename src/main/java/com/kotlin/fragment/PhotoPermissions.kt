/*
 * Runs the camera permission flow for the photo review fragment. If the permission is already
 * held, takePhotoWithPermission starts the pick at once. Otherwise it stores a
 * PhotoPermissionCallback in a file-level variable and either shows a rationale or requests the
 * permission. The fragment must pass the result to handlePermissionResult, which grants through
 * the stored callback or reports a lasting denial.
 */
package com.kotlin.fragment

import android.Manifest
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import photo.PhotoType

internal const val REQUEST_CODE_CAMERA = 6
internal val PERMISSION_CAMERA = arrayOf(Manifest.permission.CAMERA)
private var cameraPermissionCallback: GrantableRequest? = null

fun WritePhotoReviewFragment.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CODE_CAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                cameraPermissionCallback?.grant()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CAMERA)) {
                onCameraPermissionDenied()
            }
            // Cleared after every camera result, granted or not, so this request's callback is not
            // granted again later.
            cameraPermissionCallback = null
        }
    }
}

fun WritePhotoReviewFragment.takePhotoWithPermission(photoType: PhotoType) {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_CAMERA)) {
        startPhotoPick(photoType)
        return
    }

    cameraPermissionCallback = PhotoPermissionCallback(this, photoType)
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CAMERA)) {
        cameraPermissionCallback?.let { showPermissionRationale(it) }
    } else {
        requestPermissions(PERMISSION_CAMERA, REQUEST_CODE_CAMERA)
    }
}
