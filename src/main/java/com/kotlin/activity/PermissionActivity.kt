/*
 * Shows a permission screen that asks for READ_PHONE_STATE, plus WRITE_EXTERNAL_STORAGE below
 * Android 10 (Q). onCreate creates a PermissionPresenter with this activity as its view. The
 * activity implements the BackHandlingView calls for button listeners, dialogs, app settings,
 * permission checks and starting a request, and it reports grant, rationale and permanent denial
 * back to the presenter. Every request, whether direct or through WeakPermissionRequest, uses
 * request code 6, and the result handler ignores any other code. Back finishes the whole affinity
 * instead of just this screen.
 */
package com.kotlin.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.pressable.DefaultImageView
import com.valravo.sister.view.pressable.DefaultTextView
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.presenter.PermissionPresenter
import app.view.contract.BackHandlingView
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

class PermissionActivity : BaseActivity(), BackHandlingView {

    private lateinit var presenter: PermissionPresenter

    companion object {
        /**
         * Evaluated once, when the companion is initialised; on API 29 and above, storage write is
         * left out, so only phone state is requested.
         */
        private val PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(Manifest.permission.READ_PHONE_STATE)
            } else {
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
    }

    private fun onCloseClick(view: View) {
        // Both buttons only invoke lambdas the presenter exposes, so the click behaviour is
        // decided there.
        presenter.backPressedAction.invoke()
    }

    private fun onRequestClick(view: View) {
        presenter.requestPermissionAction.invoke()
    }

    private fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
        // 6 is the request code used for the permission request
        if (requestCode != 6) {
            return
        }

        // verifyPermissions succeeds only when every entry in grantResults is a grant.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            onPermissionGranted()
            return
        }

        // The denial is forwarded only when no rationale is due. Otherwise the result is dropped and
        // the screen stays as is.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS)) {
            onPermissionDenied()
        }
    }

    private fun requestPermissions() {
        // Check order matters: the granted branch skips any prompt, the rationale branch goes through the
        // presenter, and only the last branch asks the system directly.
        when {
            // Granted means every permission in PERMISSIONS is already held; then no dialog is
            // shown at all.
            PermissionUtils.hasSelfPermissions(this, *PERMISSIONS) -> {
                onPermissionGranted()
            }
            PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSIONS) -> {
                // The presenter receives a request object, and the real system request happens
                // only if something later calls its proceed().
                requestWithRationale(
                    WeakPermissionRequest(
                        this
                    )
                )
            }
            else -> {
                // Uses code 6, the only code handlePermissionResult accepts.
                ActivityCompat.requestPermissions(this, PERMISSIONS, 6)
            }
        }
    }


    override fun isStoragePermissionGranted(): Boolean {
        // Always true on Q and above, because storage write is never requested there; below Q, it
        // checks the actual grant.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    fun onPermissionDenied() {
        presenter.onNeverAskForPermission()
    }

    fun onPermissionGranted() {
        presenter.onPermissionGranted()
    }

    fun requestWithRationale(request: PermissionRequest) {
        presenter.onShowRationale(request)
    }

    override fun closeScreen() {
        finish()
    }

    override fun setButtonListeners() {
        findViewById<DefaultImageView>(ViewIds.closeBtn)
            .setOnClickListener(this::onCloseClick)

        findViewById<DefaultTextView>(ViewIds.requestBtn)
            .setOnClickListener(this::onRequestClick)
    }

    override fun showDialog(window: DialogSimpleWindow) {
        SimpleMessageDialog(this, window).show()
    }

    override fun openAppSettings() {
        AppRouter.openAppDetailsSettings(this)
    }

    override fun isPhonePermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun startPermissionRequest() {
        requestPermissions()
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back leaves the app rather than returning to an earlier screen.
        ActivityCompat.finishAffinity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both zeros turn off the transition animation when this screen opens.
        overridePendingTransition(0, 0)

        setContentView(R.layout.permission_activity)

        // presenter is assigned before showPermissionScreen runs, and onCreate runs before
        // onResume, so presenter.onResume always sees it set.
        presenter = PermissionPresenter(this)
        presenter.showPermissionScreen()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The raw result is forwarded after the base class handling; the code-6 filter lives in
        // handlePermissionResult.
        handlePermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    private inner class WeakPermissionRequest(target: PermissionActivity) : PermissionRequest {
        /**
         * A weak reference keeps a pending request from holding the activity. If the activity is
         * gone when proceed() runs, nothing is requested.
         */
        private val targetActivity = WeakReference(target)

        override fun proceed() {
            targetActivity.get()?.let {
                // Same permission list and code 6 as the direct request, so the result ends up in
                // handlePermissionResult.
                ActivityCompat.requestPermissions(it, PERMISSIONS, 6)
            }
        }

        /**
         * cancel does nothing, so declining the rationale sends no request and leaves the screen
         * as it is.
         */
        override fun cancel() {}
    }
}
