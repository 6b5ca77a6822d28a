/*
 * Gives subclasses a permission flow that reports every outcome through postResult.
 * requestPermissionsWithRationale either reports Granted at once, asks the system, or reports
 * Unknown so the caller can explain the need first. The caller then calls it again with the same
 * requestCode. System answers arrive in onRequestPermissionsResult, which reports Granted, Denied
 * or PermanentlyDenied. State between the two calls lives in rationaleShown, kept across
 * configuration changes by retainInstance.
 */
package permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.permission.PermissionResult

/**
 * 권한 체크를 담당하는 추상 Fragment
 */
abstract class PermissionFragment : Fragment() {

    /**
     * Keyed by requestCode. Only presence matters, because every stored value is true.
     */
    private val rationaleShown = mutableMapOf<Int, Boolean>()

    /**
     * 권한 요청 결과를 전달한다.
     */
    protected abstract fun postResult(result: PermissionResult)

    /**
     * rationale 이 필요한 경우 결과를 먼저 전달하며,
     * 같은 requestCode 로 다시 호출하는 경우 권한을 다시요청합니다.
     */
    protected fun requestPermissionsWithRationale(requestCode: Int, vararg permissions: String) {
        // rationale show 후 request 호출하는 경우 체크하지 않음
        if (rationaleShown[requestCode] != null) {
            // The second call requests every permission passed in, including ones already granted,
            // and then clears the entry so the next call checks again.
            requestPermissions(permissions, requestCode)
            rationaleShown.remove(requestCode)
            return
        }

        val nonGrantedPermissions = permissions
            .filter { ContextCompat.checkSelfPermission(requireActivity(), it) != PackageManager.PERMISSION_GRANTED }
            .toTypedArray()

        if (nonGrantedPermissions.isNotEmpty()) {
            // Example: CAMERA is not granted and needs a rationale, while STORAGE is granted. The
            // first call posts Unknown(code); calling again with the same code requests both.
            if (nonGrantedPermissions.any { shouldShowRequestPermissionRationale(it) }) {
                rationaleShown[requestCode] = true
                postResult(
                    PermissionResult.Unknown(
                        requestCode
                    )
                )
            } else {
                requestPermissions(nonGrantedPermissions, requestCode)
            }
        } else {
            // all granted
            postResult(
                PermissionResult.Granted(
                    requestCode
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeping the instance also keeps rationaleShown, so a rationale started before rotation
        // is still recognized afterwards.
        retainInstance = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Granted needs a non-empty result array with every entry granted; anything else falls to
        // the denial branch.
        when {
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                postResult(
                    PermissionResult.Granted(
                        requestCode
                    )
                )
            else -> {
                val deniedPermissions = permissions.filterIndexed { index, _ ->
                    grantResults[index] == PackageManager.PERMISSION_DENIED
                }
                when {
                    // The check runs on every requested permission, not only the denied ones. If
                    // any still allows a rationale, the result is Denied; otherwise none can ask
                    // again, and the result is PermanentlyDenied.
                    permissions.any { permission ->
                        shouldShowRequestPermissionRationale(permission)
                    } -> {
                        postResult(
                            PermissionResult.Denied(
                                requestCode,
                                deniedPermissions
                            )
                        )
                    }
                    else -> {
                        postResult(
                            PermissionResult.PermanentlyDenied(
                                requestCode,
                                deniedPermissions
                            )
                        )
                    }
                }
            }
        }
    }
}
