/*
 * Shows the dialogs and runs the share actions for a Japan event screen, picked by a
 * JapanEventDialogType that reaches showDialog with loosely typed data. The call and access-denied
 * cases open a dialog straight away. The share dialog lists every ShareType, and when a row is
 * tapped its nested listener logs the share to AmplitudeLogger and passes the event to a
 * ShareManager. The KAKAOTALK shortcut does the same logging and sharing without a dialog. One
 * context serves every dialog, and for access denied it must be an Activity.
 */
package com.kotlin.event.japan.viewmodel.dialog

import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.Context
import android.view.View
import com.valravo.sister.R
import com.kotlin.dialog.SimpleListDialog
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.ShareType
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.event.japan.ui.dialog.JapanEventCallDialog
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Event
import com.kotlin.model.Resource
import com.kotlin.util.ShareManager
import logging.Logger

class JapanEventDialogManager(val context: Context) {

    /**
     * Built on first access by either share path. ShareItemClickListener reaches it through its
     * manager reference.
     */
    private val viewModel by lazy { ShareManager(context) }

    /**
     * The dialog cannot be cancelled, so the confirm button is the only way out, and that button
     * finishes the activity.
     */
    private fun createAccessDeniedWindow(): DialogSimpleWindow {
        return DialogSimpleWindow(
                description = Resource.getString(R.string.access_denied_dialog_description),
                positiveTxt = Resource.getString(R.string.confirm),
                positiveClickListener = { onAccessDeniedConfirm(it) },
                cancelable = false
        )
    }

    private fun onAccessDeniedConfirm(it: View) {
        // Throws ClassCastException unless the manager was built with an Activity context.
        val activity = context as Activity
        activity.finish()
    }

    private fun shareToKakao(event: Event) {
        AmplitudeLogger.trackShareOnEvent(event.amplitudeService.getSharedEvent(ShareType.KAKAOTALK))
        viewModel.share(event, ShareType.KAKAOTALK)
    }

    private fun showCallDialog(data: JapanEvent) {
        JapanEventCallDialog(context, data).show()
    }

    private fun showShareDialog(data: Event) {
        val availableShareTypes = ShareType.values()
        // The list and drawableList are both mapped from availableShareTypes in the same order, so
        // row n maps to availableShareTypes[n].
        val dialogWindow = DialogSimpleListWindow(
                title = Resource.getString(R.string.do_share_info),
                list = availableShareTypes.mapTo(ArrayList()) { Resource.getString(it.buttonTextRes) },
                drawableList = availableShareTypes.mapTo(ArrayList()) { it.buttonDrawableRes },
                itemClickListener = ShareItemClickListener(data, availableShareTypes, this),
                closeImageButtonVisible = true
        )
        SimpleListDialog(context, dialogWindow).show()
    }

    fun showDialog(type: JapanEventDialogType, data: Any?) {
        Logger.log("show dialog: $type")
        // The data must match the type: JapanEvent for CALL_DIALOG, and Event for both share
        // types. ACCESS_DENIED ignores it.
        when (type) {
            JapanEventDialogType.CALL_DIALOG -> showCallDialog(data as JapanEvent)
            JapanEventDialogType.SHARE_DIALOG -> showShareDialog(data as Event)
            JapanEventDialogType.SHARE_TO_KAKAO_DIALOG -> shareToKakao(data as Event)
            JapanEventDialogType.ACCESS_DENIED -> SimpleMessageDialog(context, createAccessDeniedWindow()).show()
            else -> return
        }
    }

    class ShareItemClickListener(private val data: Event, private val availableShareTypes: Array<ShareType>, private val manager: JapanEventDialogManager) : OnItemClickListener {
        /**
         * The position indexes the same array that built the dialog rows. The share is logged
         * before ShareManager.share runs.
         */
        override fun onItemClick(position: Int) {
            AmplitudeLogger.trackShareOnEvent(data.amplitudeService.getSharedEvent(availableShareTypes[position]))
            manager.viewModel.share(data, availableShareTypes[position])
        }
    }

}
