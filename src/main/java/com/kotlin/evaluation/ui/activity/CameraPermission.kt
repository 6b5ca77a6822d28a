package com.kotlin.evaluation.ui.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import com.kotlin.evaluation.data.model.enumeration.PhotoCategory
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

// Request waiting for the camera permission result.
private var callback: GrantableRequest? = null

/**
 * Results carrying any other request code are ignored here.
 */
internal const val CAMERA_REQUEST_CODE = 2

internal val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

internal fun EvaluateNonSurgicalConsultationActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == CAMERA_REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            callback?.grant()
        } else {
            // Denied with no rationale to show means the request will not be asked again, so the
            // never-ask dialog is shown instead.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                showNeverAskRationale()
            }
        }
        // Cleared after every camera result so a stale request cannot be granted later.
        callback = null
    }
}

internal fun EvaluateNonSurgicalConsultationActivity.requestCameraPermission(evaluationId: Long, photoType: PhotoCategory) {
    // When permission is already held, the photo is added at once and no callback is stored.
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        addPhoto(evaluationId, photoType)
    } else {
        // Stored before asking so the result handler can find it.
        callback = NonSurgicalPermissionCallback(this, evaluationId, photoType)
        // When a rationale should be shown, the request goes through requestPermissionRationale
        // with the callback instead of asking directly.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
            callback?.let { requestPermissionRationale(it) }
        } else {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE)
        }
    }
}
