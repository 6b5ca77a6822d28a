package com.kotlin.web.ui.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class CameraPermissionRequest(
    activity: WebViewActivity,
    private val isCaptureEnabled: Boolean
) : GrantableRequest {
    private val activityRef = WeakReference(activity)

    // Asks for the camera permission again.
    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(
            activity,
            CAMERA_PERMISSIONS,
            CAMERA_REQUEST_CODE
        )
    }

    // Runs the pending camera action once the permission is granted.
    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.onCameraPermissionGranted(isCaptureEnabled)
    }

    override fun cancel() {}
}
