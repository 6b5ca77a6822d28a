package ui.permission

import androidx.core.app.ActivityCompat
import com.kotlin.activity.event.RealModelRequestActivity
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PermissionRequestCallback(
    target: RealModelRequestActivity
) : PermissionRequest {
    /**
     * Held weakly so a pending request does not keep the activity alive. Once the activity is
     * gone, proceed does nothing.
     */
    private val activityRef = WeakReference(target)

    override fun cancel() {}

    override fun proceed() {
        val activity = activityRef.get() ?: return
        ActivityCompat.requestPermissions(
            activity,
            CameraPermissionHelper.PERMISSIONS,
            CameraPermissionHelper.REQUEST_CODE
        )
    }
}
