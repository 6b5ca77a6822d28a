package com.kotlin.member.ui.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// Request code for the camera permission.
internal val REQUEST_CODE_CAMERA: Int = 3

/**
 * The same array is used for the request and for the result checks, so both always cover the same
 * permissions.
 */
internal val CAMERA_PERMISSIONS: Array<String> = arrayOf(
    Manifest.permission.CAMERA
)


/**
 * Callback of permission dialog.
 */
fun MyPageSettingActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results with other request codes are left to their own handlers.
    if (requestCode != REQUEST_CODE_CAMERA) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        onEditImageClicked()
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this@onRequestPermissionsResult, *CAMERA_PERMISSIONS)) {//never ask again check.
        showPhotoOptions()
    }
}

/**
 * Requests a camera permission.
 * If the permission is already granted, proceeds directly.
 * Otherwise, shows the rationale or asks for the permission.
 */
fun MyPageSettingActivity.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this@requestCameraPermission, *CAMERA_PERMISSIONS)) {
        onEditImageClicked()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this@requestCameraPermission, *CAMERA_PERMISSIONS)) {
        // This path asks through proceedPermissionRequest, while the last branch asks the system
        // directly.
        proceedPermissionRequest(CameraPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this@requestCameraPermission, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA)
    }
}
