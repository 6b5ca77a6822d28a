/*
 * Rationale callback whose proceed re-requests the camera permission if its activity is still
 * alive. Cancel does nothing.
 */
package com.valravo.sister

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ImagePermissionCallback(target: AbsImageChooseActivity) : PermissionRequest {

    /**
     * A weak reference, so the pending callback never keeps the activity alive.
     */
    private val targetRef: WeakReference<AbsImageChooseActivity> = WeakReference(target)

    override fun proceed() {
        targetRef.get()?.apply { ActivityCompat.requestPermissions(this, getPermissions(), getRequestCode()) }
    }

    override fun cancel() {}
}
