package ui.permission

import androidx.core.app.ActivityCompat
import com.kotlin.activity.event.RealModelRequestActivity
import permissions.dispatcher.PermissionUtils

object CameraPermissionHelper {
    internal const val REQUEST_CODE = 4
    internal val PERMISSIONS = arrayOf("android.permission.CAMERA")

    /**
     * Other request codes are ignored. A denial that still warrants a rationale does nothing. A
     * denial with no rationale to show leads to onCameraPermissionNeverAskAgain.
     */
    fun RealModelRequestActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    onCameraPermissionGranted()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
                    onCameraPermissionNeverAskAgain()
                }
            }
        }
    }

    /**
     * If the permission is already granted, the picture options show at once. If a rationale is
     * due, the activity gets a callback to request later. Otherwise the system dialog opens
     * directly.
     */
    fun RealModelRequestActivity.requestCameraPermission() {
        when {
            PermissionUtils.hasSelfPermissions(this, *PERMISSIONS) -> {
                onCameraPermissionGranted()
            }
            PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS) -> {
                showCameraPermissionRationale(PermissionRequestCallback(this))
            }
            else -> {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE)
            }
        }
    }
}
