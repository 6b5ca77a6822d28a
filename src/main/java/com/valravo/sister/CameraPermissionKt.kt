/*
 * Camera permission flow for AbsImageChooseActivity. requestCameraPermission starts capture at
 * once if the permission is granted. If a rationale is due, it hands ImagePermissionCallback to
 * handlePermissionRequest; otherwise it asks the system. onRequestPermissionsResult handles the
 * answer. The top-level getters share one request code and permission array with the callback.
 */
package com.valravo.sister

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE = 0

private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

fun AbsImageChooseActivity.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *getPermissions())) {
        startCameraCapture()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *getPermissions())) {
        // The callback's proceed issues the same system request later, after the rationale.
        handlePermissionRequest(ImagePermissionCallback(this))
    } else {
        ActivityCompat.requestPermissions(this, getPermissions(), getRequestCode())
    }
}

fun AbsImageChooseActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == getRequestCode()) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            startCameraCapture()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *getPermissions())) {
            showImageSourceDialog()
        }
    }
}

fun getRequestCode(): Int {
    return REQUEST_CODE
}

fun getPermissions(): Array<String> {
    return PERMISSIONS
}
