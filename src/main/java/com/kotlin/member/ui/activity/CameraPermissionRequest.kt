package com.kotlin.member.ui.activity

import androidx.core.app.ActivityCompat
import yn.b_2
import java.lang.ref.WeakReference

/**
 * Launches the camera permission request dialog.
 */
internal class CameraPermissionRequest(target: MyPageSettingActivity) : b_2 {

    /**
     * Held weakly so a pending request never keeps the activity alive; once it is gone, a() does
     * nothing.
     */
    private val activityRef: WeakReference<MyPageSettingActivity> = WeakReference<MyPageSettingActivity>(target)

    override fun a() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA)
    }

    override fun cancel() {
    }
}
