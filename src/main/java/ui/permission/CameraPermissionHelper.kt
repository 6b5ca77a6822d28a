package ui.permission

import androidx.core.app.ActivityCompat
import com.kotlin.activity.event.RealModelRequestActivity
import permissions.dispatcher.PermissionUtils

object CameraPermissionHelper {
    internal const val REQUEST_CODE = 4
    internal val PERMISSIONS = arrayOf("android.permission.CAMERA")

    /**
     * Other request codes are ignored. A denial that still warrants a rationale does nothing. A
     * denial with no rationale to show leads to submit.
     */
    fun RealModelRequestActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    loadData()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
                    submit()
                }
            }
        }
    }

    /**
     * If the permission is already granted, data loads at once. If a rationale is due, the
     * activity gets a callback to request later. Otherwise the system dialog opens directly.
     */
    fun RealModelRequestActivity.requestCameraPermission() {
        when {
            PermissionUtils.hasSelfPermissions(this, *PERMISSIONS) -> {
                loadData()
            }
            PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS) -> {
                sendRequest(PermissionRequestCallback(this))
            }
            else -> {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE)
            }
        }
    }
}
