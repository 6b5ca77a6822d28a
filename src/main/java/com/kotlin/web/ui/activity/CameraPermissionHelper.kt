/*
 * Requests the camera permission for WebViewActivity and routes the outcome through one pending
 * request held in file-level state. requestCameraPermission either proceeds at once when already
 * granted, or stores a CameraPermissionRequest and then shows a rationale or asks the system.
 * onRequestPermissionsResult must then receive the matching request code to grant the stored
 * request or report never-ask-again.
 */
@file:JvmName("CameraPermissionHelper")

package com.kotlin.web.ui.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

internal val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
internal val CAMERA_REQUEST_CODE = 5
/**
 * Only one request is tracked; a second call before a result replaces the first.
 */
private var pendingRequest: GrantableRequest? = null

/**
 * Handles the result of the camera permission request.
 * You should call it from onRequestPermissionsResult in Activity like below.
 * fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
 *   onRequestPermissionsResult(requestCode, grantResults)
 * }
 */
fun WebViewActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == CAMERA_REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            pendingRequest?.grant()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
            // A denial with no rationale to show is treated as never-ask-again; a plain denial
            // does nothing more.
            onCameraPermissionNeverAskAgain()
        }
        // Cleared after every result for this code, so a stale action cannot run later.
        pendingRequest = null
    }
}

fun WebViewActivity.requestCameraPermission(isCaptureEnabled: Boolean) {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        onCameraPermissionGranted(isCaptureEnabled)
        return
    }
    // Stored before either prompt so both paths find it when the result arrives.
    pendingRequest = CameraPermissionRequest(this, isCaptureEnabled)

    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
        pendingRequest?.let { showCameraPermissionRationale(it) }
    } else {
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE)
    }
}
