/*
 * Shows the evaluation screens' dialogs, one kind per EvaluationDialogType, building each from
 * string resources. Button callbacks are wired back into the hosting activity, the view model or
 * caller-supplied lambdas. Plain confirmations use SimpleMessageDialog, the sort and category
 * pickers use SearchFilterDialog, and reporting uses ReportDialog. The view model and photo picker
 * are optional. Without a photo picker the photo chooser is silently skipped, and without a view
 * model the receipt-auth agreement just moves on to photo selection.
 */
package com.kotlin.evaluation.viewmodel.dialog

import android.app.Activity
import android.content.Context
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.dialog.FileUploadSourceChooser
import com.kotlin.dialog.ReportDialog
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import com.kotlin.search.view.SearchFilterDialog
import com.kotlin.util.PhotoManager
import permissions.dispatcher.PermissionRequest
import app.welvevik.WelveVikDialog

/**
 * For the access-denied, cancel and modify dialogs the context must be an Activity, because
 * confirming those dialogs finishes it.
 */
class EvaluationDialogManager(
    private val context: Context,
    private val listener: EvaluateConsultationViewModel? = null,
    private val photoPicker: PhotoManager? = null
) {
    /**
     * The payload must match the type: a PermissionRequest for RATIONAL_FOR_PERMISSION, an
     * EvalReportTarget for REPORT, a SortDialog for SORT and a CategoryDialog for CATEGORY. Other
     * types ignore it. The listener parameter shadows the constructor's view model here and is
     * passed on only for RECEIPT_DELETE.
     */
    fun show(type: EvaluationDialogType, data: Any?, listener: (() -> Unit)? = null) {
        when(type) {
            EvaluationDialogType.RECEIPT_AUTH -> showWelveVikDialog()
            EvaluationDialogType.PHOTO_SELECT -> showPhotoSelect()
            EvaluationDialogType.RATIONAL_FOR_PERMISSION -> showPermissionDialog(data as PermissionRequest)
            EvaluationDialogType.NEVER_ASK_PERMISSION -> showPermissionAskDialog()
            EvaluationDialogType.CANCEL_EVALUATE -> showCancelDialog()
            EvaluationDialogType.MODIFY_EVALUATE -> showModifyDialog()
            EvaluationDialogType.ACCESS_DENIED -> showAccessDeniedDialog()
            EvaluationDialogType.REPORT -> showReportDialog(context, data as EvalReportTarget)
            EvaluationDialogType.SORT -> showSortDialog(context, data as SortDialog)
            EvaluationDialogType.CATEGORY -> showCategoryDialog(context, data as CategoryDialog)
            EvaluationDialogType.RECEIPT_DELETE -> showReceiptDeleteDialog(listener)
        }
    }

    private fun showAccessDeniedDialog() {
        val title = Resource.getString(R.string.access_denied_dialog_description)
        val confirm = Resource.getString(R.string.confirm)
        // The dialog is not cancelable, so the only way out is confirm, which closes the screen.
        val windowData = DialogSimpleWindow(description = title, positiveTxt = confirm, positiveClickListener = { finishActivity() }, cancelable = false)
        SimpleMessageDialog(context, windowData).show()
    }
    /**
     * A context that is not an Activity throws ClassCastException here.
     */
    private fun finishActivity() = (context as Activity).finish()

    private fun showCancelDialog() {
        val title = Resource.getString(R.string.cancel_creation)
        val confirm = Resource.getString(R.string.confirm)
        val rejectBtn = Resource.getString(R.string.cancel)
        // Only the confirm button has a listener, and it finishes the activity, leaving the
        // in-progress evaluation.
        val windowData = DialogSimpleWindow(description = title, positiveTxt = confirm, positiveClickListener = { finishActivity() }, cancelTxt = rejectBtn, cancelable = false)
        SimpleMessageDialog(context, windowData).show()
    }

    private fun showModifyDialog() {
        val title = Resource.getString(R.string.modify_creation)
        val confirm = Resource.getString(R.string.confirm)
        val rejectBtn = Resource.getString(R.string.cancel)
        val windowData = DialogSimpleWindow(description = title, positiveTxt = confirm, positiveClickListener = { finishActivity() }, cancelTxt = rejectBtn, cancelable = false)
        SimpleMessageDialog(context, windowData).show()
    }

    private fun showPermissionAskDialog() {
        val cameraMsg = Resource.getString(R.string.neverAskForPermissionMsg)
        // The never-ask message is a format string whose placeholder is filled with the camera
        // label.
        val message = String.format(cameraMsg, Resource.getString(R.string.camera))
        val title = Resource.getString(R.string.setting_toolbar_title)
        val rejectBtn = Resource.getString(R.string.cancel)
        // The button labeled with the settings title opens the app's system settings page, where
        // the permission can be granted by hand.
        val windowData = DialogSimpleWindow(description = message, positiveTxt = title, positiveClickListener = {
            AppRouter.openAppDetailsSettings(context)
        }, cancelTxt = rejectBtn, cancelable = false)
        SimpleMessageDialog(context, windowData).show()
    }

    private fun showPermissionDialog(request: PermissionRequest) {
        val message = Resource.getString(R.string.permissionCamera)
        val confirm = Resource.getString(R.string.confirm)
        val rejectBtn = Resource.getString(R.string.cancel)
        // Both buttons resolve the PermissionRequest: confirm calls proceed and cancel calls
        // cancel.
        val windowData = DialogSimpleWindow(description = message, positiveTxt = confirm, cancelTxt = rejectBtn, cancelClickListener = { request.cancel() }, positiveClickListener = { request.proceed() }, cancelable = false)
        SimpleMessageDialog(context, windowData).show()
    }

    private fun showReceiptDeleteDialog(listener: (() -> Unit)? = null) {
        val message = Resource.getString(R.string.receipt_delete_dialog_description)
        val dialogYes = Resource.getString(R.string.dialog_yes)
        val dialogNo = Resource.getString(R.string.dialog_no)
        // Unlike the other message dialogs, cancelable is left at the DialogSimpleWindow default.
        // Confirm invokes the caller's lambda when one was given and otherwise does nothing.
        val windowData = DialogSimpleWindow(
            description = message, positiveTxt = dialogYes, cancelTxt = dialogNo,
            positiveClickListener = { listener?.invoke() }
        )
        SimpleMessageDialog(context, windowData).show()
    }

    private fun showWelveVikDialog() {
        // On agreement the view model records it through putWelveVik and then the photo chooser
        // opens. A null view model skips only the recording.
        WelveVikDialog(context, agreeCallback = { listener?.putWelveVik(); showPhotoSelect() }).show()
    }

    private fun showPhotoSelect() {
        // Nothing is shown when no photo picker was supplied.
        photoPicker?.let { FileUploadSourceChooser(context, photoPicker).show() }
    }

    private fun showReportDialog(
        context: Context,
        target: EvalReportTarget
    ) = ReportDialog(context, EntityType.EVALUATION, target.evaluationId, target.writerId, target.writerNickname).show()

    private fun showSortDialog(context: Context, dialog: SortDialog) {
        // Pairs every sort option with whether it is the current one. With three options and the
        // second current, this gives [(first, false), (second, true), (third, false)].
        val options = EvaluationSortOption.values().map { it to (it == dialog.sortType) }.toCollection(ArrayList())
        val title = context.getString(R.string.sort)
        // The picked option comes back untyped and is cast to EvaluationSortOption.
        val windowData = SearchFilterDialog.SearchDialogWindow(title, options) { dialog.callback(it as EvaluationSortOption) }
        SearchFilterDialog(context, windowData).show()
    }

    private fun showCategoryDialog(context: Context, dialog: CategoryDialog) {
        // Same pairing for categories. When nothing is selected (null), every flag is false.
        val options =
            EvalProcess.values().map { it to (it == dialog.selected) }.toCollection(ArrayList())
        val title = context.getString(R.string.category)
        val windowData = SearchFilterDialog.SearchDialogWindow(title, options) {
            // Picking the already selected category clears the selection
            if(it != dialog.selected)
                dialog.callback(it as EvalProcess)
            else
                dialog.callback(null)
        }
        SearchFilterDialog(context, windowData).show()
    }
}
