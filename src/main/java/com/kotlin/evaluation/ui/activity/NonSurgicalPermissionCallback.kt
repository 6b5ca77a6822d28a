/*
 * Holds a pending camera-permission request to add a photo of one category to one evaluation. The
 * activity is held weakly, so each method does nothing once it is gone. proceed asks the system
 * for the camera permission, grant adds the photo, and cancel does nothing.
 */
package com.kotlin.evaluation.ui.activity

import androidx.core.app.ActivityCompat
import com.kotlin.evaluation.data.model.enumeration.PhotoCategory
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class NonSurgicalPermissionCallback(
    activity: EvaluateNonSurgicalConsultationActivity,
    private val evaluationId: Long,
    private val photoType: PhotoCategory,
) : GrantableRequest {

    private val activityRef = WeakReference(activity)

    override fun proceed() {
        activityRef.get()?.let { ActivityCompat.requestPermissions(it, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE) }
    }

    override fun grant() {
        activityRef.get()?.addPhoto(evaluationId, photoType)
    }

    override fun cancel() {
    }
}
