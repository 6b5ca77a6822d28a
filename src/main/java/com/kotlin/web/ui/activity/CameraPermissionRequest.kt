package com.kotlin.web.ui.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import yn.a_2

internal class CameraPermissionRequest(
    activity: WebViewActivity,
    private val retry: Boolean
) : a_2 {
    private val activityRef = WeakReference(activity)

    // Asks for the camera permission again.
    override fun a() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(
            activity,
            CAMERA_PERMISSIONS,
            CAMERA_REQUEST_CODE
        )
    }

    // Runs the pending camera action once the permission is granted.
    override fun b() {
        val activity = activityRef.get() ?: return
        activity.setRefreshEnabled(retry)
    }

    override fun cancel() {}
}
