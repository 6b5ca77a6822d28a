/*
 * Lets the camera rationale flow resume the request: proceed asks the system again with the shared
 * request code unless the activity is already gone, and cancel does nothing.
 */
package com.kotlin.activity.consultation

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class CameraPermissionRequest(target: ChattingConsultationActivity): PermissionRequest {
    private val activity = WeakReference(target)

    override fun proceed() {
        activity.get()?.let { ActivityCompat.requestPermissions(it, cameraPermissions, cameraRequestCode) }
    }

    override fun cancel() {
    }

}
