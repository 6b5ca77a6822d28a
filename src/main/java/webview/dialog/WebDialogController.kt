/*
 * Shows the dialogs a web view asks for. show(type, data) picks a builder for the DialogType and
 * displays the result. Simple prompts become a DialogSimpleWindow shown through
 * SimpleMessageDialog. Photo selection opens a FileUploadSourceChooser, and a link opens a
 * WebViewBottomSheetDialog. The caller must pass data of the type each branch casts to. That is
 * Pair<String, JsResult> for JS alert and confirm, PermissionRequest for the rationale, and a
 * nullable String for the bottom sheet. Null or mismatched data for the first three makes the cast
 * throw.
 */
package webview.dialog

import android.content.Context
import android.webkit.JsResult
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.dialog.FileUploadSourceChooser
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.dialog.WebViewBottomSheetDialog
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import com.kotlin.util.PhotoManager
import com.kotlin.web.data.manager.FileUploadManager
import permissions.dispatcher.PermissionRequest

/**
 * 웹뷰에서 발생하는 다이얼로그 관리 컨트롤러
 */

class WebDialogController(
    val context: Context,
    private val dialogHelper: PhotoManager? = null,
    private val fileUploadManager: FileUploadManager? = null,
    var finishWebView: () -> Unit
) {
    var onDismissListener: (() -> Unit)? = null

    /**
     * The positive lambda reads finishWebView when clicked, so reassigning that var afterwards
     * still takes effect.
     */
    private fun createChannelTalkFinishDialog(): DialogSimpleWindow {
        return DialogSimpleWindow(
            description = Resource.getString(R.string.chatting_qna_finish_confirm_title),
            positiveTxt = Resource.getString(R.string.confirm),
            positiveClickListener = { finishWebView() },
            cancelTxt = Resource.getString(R.string.cancel),
        )
    }

    /**
     * cancelable is false and there is no cancel button. The confirm click is the path that calls
     * result.confirm() and releases the page's pending alert.
     */
    private fun createJsAlertDialog(message: String, result: JsResult): DialogSimpleWindow {
        return DialogSimpleWindow(
            description = message,
            positiveTxt = Resource.getString(R.string.confirm),
            positiveClickListener = { result.confirm() },
            cancelable = false,
        )
    }

    /**
     * Confirm and cancel map to result.confirm() and result.cancel(), which the page's confirm()
     * sees as true and false.
     */
    private fun createJsConfirmDialog(message: String, result: JsResult): DialogSimpleWindow {
        return DialogSimpleWindow(
            description = message,
            positiveTxt = Resource.getString(R.string.confirm),
            positiveClickListener = { result.confirm() },
            cancelTxt = Resource.getString(R.string.cancel),
            cancelClickListener = { result.cancel() },
            cancelable = false,
        )
    }

    /**
     * The camera string fills the format argument of the message. The positive button opens this
     * app's details settings through AppRouter.
     */
    private fun createNeverAskPermissionDialog(): DialogSimpleWindow {
        return DialogSimpleWindow(
            description = Resource.getString(R.string.neverAskForPermissionMsg).format(Resource.getString(
                R.string.camera
            )),
            positiveTxt = Resource.getString(R.string.setting_toolbar_title),
            positiveClickListener = {
                AppRouter.openAppDetailsSettings(context)
            },
            cancelTxt = Resource.getString(R.string.cancel),
            cancelable = false,
        )
    }

    /**
     * The buttons proceed with or cancel the PermissionsDispatcher request. cancelable is false so
     * that a button click settles the request.
     */
    private fun createRationalDialog(request: PermissionRequest): DialogSimpleWindow {
        return DialogSimpleWindow(
            description = Resource.getString(R.string.permissionCamera),
            positiveTxt = Resource.getString(R.string.confirm),
            positiveClickListener = { request.proceed() },
            cancelTxt = Resource.getString(R.string.cancel),
            cancelClickListener = { request.cancel() },
            cancelable = false,
        )
    }

    private fun showDialog(window: DialogSimpleWindow) {
        SimpleMessageDialog(context, window).show()
    }

    private fun showBottomSheet(getLink: String?) {
        WebViewBottomSheetDialog(context, getLink).show()
    }

    /**
     * The chooser appears only when both dialogHelper and fileUploadManager were supplied.
     * Otherwise this call shows nothing.
     */
    private fun showPhotoSelect() {
        dialogHelper?.let {
            fileUploadManager?.let {
                FileUploadSourceChooser(context, dialogHelper, fileUploadManager).show()
            }
        }
    }

    fun show(type: DialogType, data: Any? = null) {
        when (type) {
            DialogType.JS_ALERT_DIALOG -> {
                val (message, result) = data as Pair<String, JsResult>
                showDialog(createJsAlertDialog(message, result))
            }
            DialogType.JS_CONFIRM_DIALOG -> {
                val (message, result) = data as Pair<String, JsResult>
                showDialog(createJsConfirmDialog(message, result))
            }
            // This branch and the next build SimpleMessageDialog directly, which has the same
            // effect as showDialog.
            DialogType.RATIONAL_FOR_PERMISSION -> {
                SimpleMessageDialog(
                    context,
                    createRationalDialog(data as PermissionRequest),
                ).show()
            }
            DialogType.NEVER_ASK_PERMISSION -> {
                SimpleMessageDialog(
                    context,
                    createNeverAskPermissionDialog(),
                ).show()
            }
            DialogType.PHOTO_SELECT -> {
                showPhotoSelect()
            }
            DialogType.CHANNEL_TALK_FINISH_DIALOG -> {
                showDialog(createChannelTalkFinishDialog())
            }
            DialogType.BOTTOM_SHEET_DIALOG -> {
                // A null link is passed through unchanged to the bottom sheet.
                showBottomSheet(getLink = data as String?)
            }
        }
    }
}
