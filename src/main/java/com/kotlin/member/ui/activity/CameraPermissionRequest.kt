package com.kotlin.member.ui.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * Launches the camera permission request dialog.
 */
internal class CameraPermissionRequest(target: MyPageSettingActivity) : PermissionRequest {

    /**
     * Held weakly so a pending request never keeps the activity alive; once it is gone, proceed() does
     * nothing.
     */
    private val activityRef: WeakReference<MyPageSettingActivity> = WeakReference<MyPageSettingActivity>(target)

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA)
    }

    override fun cancel() {
    }
}
