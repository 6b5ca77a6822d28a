// Stand-in for the eazypermissions coroutine module (not served by the registry): asks the system for permissions
// from a headless fragment and suspends until the answer comes. All granted gives Granted; a refusal that may be
// asked again gives Denied; one the system will no longer ask about gives PermanentlyDenied; an interrupted request
// (empty result) gives Unknown.
package com.eazypermissions.coroutinespermission

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.eazypermissions.common.model.PermissionRequestResult
import kotlinx.coroutines.CompletableDeferred

class PermissionManager : Fragment() {
    private val pending = HashMap<Int, CompletableDeferred<PermissionRequestResult>>()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val result = when {
            grantResults.isEmpty() -> PermissionRequestResult.Unknown(requestCode)
            grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> PermissionRequestResult.Granted(requestCode)
            else -> {
                val denied = permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED }
                val permanently = denied.filterNot { shouldShowRequestPermissionRationale(it) }
                if (permanently.isNotEmpty()) PermissionRequestResult.PermanentlyDenied(requestCode, permanently)
                else PermissionRequestResult.Denied(requestCode, denied)
            }
        }
        pending.remove(requestCode)?.complete(result)
    }

    private fun ask(requestId: Int, permissions: Array<out String>): CompletableDeferred<PermissionRequestResult> =
        CompletableDeferred<PermissionRequestResult>().also {
            pending[requestId] = it
            @Suppress("DEPRECATION")
            requestPermissions(permissions, requestId)
        }

    companion object {
        private const val TAG = "PermissionManager"

        private fun host(fragmentManager: FragmentManager): PermissionManager =
            fragmentManager.findFragmentByTag(TAG) as? PermissionManager
                ?: PermissionManager().also { fragmentManager.beginTransaction().add(it, TAG).commitNow() }

        suspend fun requestPermissions(activity: AppCompatActivity, requestId: Int, vararg permissions: String): PermissionRequestResult =
            host(activity.supportFragmentManager).ask(requestId, permissions).await()

        suspend fun requestPermissions(fragment: Fragment, requestId: Int, vararg permissions: String): PermissionRequestResult =
            host(fragment.childFragmentManager).ask(requestId, permissions).await()
    }
}
