/*
 * Drives the screen that asks for phone and storage permissions. showPermissionScreen() wires the
 * buttons and sets the tracked screen. onResume() closes the screen once both permissions are
 * granted, so coming back from system settings with both on also closes it. onShowRationale,
 * onPermissionGranted and onNeverAskForPermission each react to one result of a permission request
 * started by view.startPermissionRequest(), which requestPermissionAction calls. The rationale
 * dialog answers the pending PermissionRequest, while the never-ask dialog sends the user to the
 * app settings.
 */
package com.kotlin.presenter

import android.view.View
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import logging.Logger
import app.view.contract.BackHandlingView
import permissions.dispatcher.PermissionRequest

class PermissionPresenter(private val view: BackHandlingView) : CoroutinePresenter() {

    fun onNeverAskForPermission() {
        Logger.log("never ask for permission")

        // show dialog
        view.showDialog(createNeverAskDialog("전화, 저장"))
    }

    fun showPermissionScreen() {
        view.setButtonListeners()
        view.setTrackedScreen(ActivityType.PERMISSION)
    }

    fun onResume() = checkPermissions()

    private fun checkPermissions() {
        val phonePermissionGranted = view.isPhonePermissionGranted()
        val storagePermissionGranted = view.isStoragePermissionGranted()
        Logger.log("check permission state, phone permission granted: $phonePermissionGranted, storage permission granted: $storagePermissionGranted")
        // Both permissions must be granted; if either is missing, the screen stays open and
        // nothing else happens.
        if (phonePermissionGranted && storagePermissionGranted) {
            view.closeScreen()
        }
    }

    private fun createNeverAskDialog(permissions: String): DialogSimpleWindow {
        // String.format puts the permissions text into the template's placeholder; if the template
        // has no placeholder, the extra argument is ignored.
        val description = String.format(Resource.getString(R.string.neverAskForPermissionMsg), permissions)
        // cancelable = false keeps the dialog up until a button is pressed. Only the positive
        // button gets a listener, which opens the app settings; no cancel listener is passed.
        return DialogSimpleWindow(
                description = description,
                positiveTxt = "설정",
                cancelTxt = "취소",
                positiveClickListener = { onNeverAskConfirmed(it) },
                cancelable = false
        )
    }

    /**
     * The View parameter shadows the view field, so this.view is needed to reach the screen.
     */
    private fun onNeverAskConfirmed(view: View) = this.view.openAppSettings()

    fun onPermissionGranted() {
        Logger.log("permission granted")
        view.closeScreen()
    }

    fun onShowRationale(request: PermissionRequest) {
        Logger.log("rationale for permission: $request")
        view.showDialog(createRationaleDialog(request))
    }

    /**
     * The right button calls proceed() on the request and the left cancels it, so either choice answers
     * the pending request.
     */
    private fun createRationaleDialog(request: PermissionRequest): DialogSimpleWindow {
        return DialogSimpleWindow(
                description = Resource.getString(R.string.permissionPhoneAndStorage),
                positiveTxt = "확인",
                positiveClickListener = { onRationaleConfirmed(request, it) },
                cancelTxt = "취소",
                cancelClickListener = { onCancelClicked(request, it) },
                cancelable = false
        )
    }

    private fun onCancelClicked(request: PermissionRequest, view: View) = request.cancel()
    private fun onRationaleConfirmed(request: PermissionRequest, view: View) = request.proceed()

    /**
     * Both lambdas call the view only when invoked, so they can be handed out before the screen is
     * ready to act.
     */
    val backPressedAction: () -> Unit = { view.onBackPressed() }
    val requestPermissionAction: () -> Unit = { view.startPermissionRequest() }
}
