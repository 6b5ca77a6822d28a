package com.kotlin.activity.consultation

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Results carrying any other request code are ignored by onCameraPermissionResult.
 */
internal const val cameraRequestCode = 1

internal val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

/**
 * Already granted: continue at once. Rationale due: go through showCameraPermissionRationale
 * first. Otherwise ask the system directly.
 */
fun ChattingConsultationActivity.requestCameraPermission() {
    if(PermissionUtils.hasSelfPermissions(this, *cameraPermissions))
        onCameraPermissionGranted()
    else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
        showCameraPermissionRationale(CameraPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, cameraPermissions, cameraRequestCode)
    }
}

fun ChattingConsultationActivity.onCameraPermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == cameraRequestCode) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            onCameraPermissionGranted()
        } else {
            // Denied with no rationale left to show leads to onCameraPermissionNeverAskAgain().
            // Denied while a rationale can still be shown does nothing.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
                onCameraPermissionNeverAskAgain()
            }
        }
    }
}
