/*
 * Shows a small dialog for one message room with its nickname and two actions: toggling the room's
 * push alarm and leaving the room. The companion show drops the call when context, roomId or
 * alarmOn is null, and uses an empty nickname when that is null. Each action calls the message
 * service on the IO scheduler and observes on the main thread. On subscribe it disables the tapped
 * view and shows progress; when the request ends it hides progress and dismisses the dialog.
 * Failures go to DeepLinkHandler.
 */
package com.kotlin.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import app.dialog.ResizableDialog

import com.valravo.sister.R
import com.valravo.sister.model.ResultModel
import com.valravo.sister.util.Analytics
import com.kotlin.bindDialogView
import com.kotlin.extension.asBaseActivity
import com.kotlin.http.ApiServices
import com.kotlin.model.MessagePushRequest
import com.kotlin.model.MessageRoomDeleteRequest
import com.kotlin.util.DeepLinkHandler

import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels

import io.reactivex.disposables.Disposable

@StabilityInferred(parameters = 0)
class MessageLongClickDialog private constructor(
    context: Context, private val roomId: Long, private val nickname: String, private val alarmOn: Boolean
) : ResizableDialog(context) {

    private val nicknameView: TextView by bindDialogView(R.id.nickname)
    private val alarmOnOffView: TextView by bindDialogView(R.id.alarm_on_off)
    private val leaveView: TextView by bindDialogView(R.id.leave)

    /**
     * Holds only the alarm toggle request, so the dismiss listener can cancel it if it is still
     * running.
     */
    private var disposable: Disposable? = null

    init {
        setSizeRatios(0.8f, null)
        setDismissListener { disposeRequestOnDismiss(it) }
    }

    companion object {
        fun show(context: Context?, roomId: Long?, nickname: String?, alarmOn: Boolean?) {
            if (context == null) return
            if (roomId == null) return
            if (alarmOn == null) return
            MessageLongClickDialog(context, roomId, nickname ?: "", alarmOn).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message_long_click)

        nicknameView.text = nickname
        // The label names the action, which is the opposite of the current state: alarmOn true
        // shows the disable text.
        alarmOnOffView.text = if (alarmOn) context?.getString(R.string.alarm_disable) else context?.getString(R.string.alarm_enable)
        alarmOnOffView.setOnClickListener { onAlarmToggleClick(it) }
        leaveView.setOnClickListener { onLeaveClick(it) }
    }

    private fun onAlarmToggleClick(view: View) {
        // The request carries the inverted flag, e.g. alarmOn false sends true to turn the alarm
        // on.
        disposable = ApiServices.instance.messageService().pushMessage(MessagePushRequest(roomId, !alarmOn))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.isEnabled = false
                context.asBaseActivity()?.showProgress("진행중..")
            }
            .doFinally {
                context.asBaseActivity()?.hideLoading()
                dismiss()
            }
            .subscribe({ onAlarmToggleResult(it) }, { onAlarmToggleError(it) })
    }

    private fun onAlarmToggleResult(model: ResultModel) {
        // A response with succeeded false still arrives as a success; its reason is shown to the
        // user.
        if (!model.succeeded) {
            DeepLinkHandler.showMessage(model.reason)
        }
    }

    private fun onAlarmToggleError(e: Throwable) {
        DeepLinkHandler.handleError(e)
    }

    private fun disposeRequestOnDismiss(di: DialogInterface) {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    private fun onLeaveClick(view: View) {
        ApiServices.instance.messageService().deleteChatRoom(MessageRoomDeleteRequest(roomId))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.isEnabled = false
                context.asBaseActivity()?.showProgress("진행중..")
            }
            .doAfterTerminate {
                context.asBaseActivity()?.hideLoading()
                dismiss()
            }
            .subscribe({ onLeaveResult(it) }, { onLeaveError(it) })
        // The analytics event is sent as soon as the request is set up, whatever its result.
        Analytics.sendEvent(CommunityEventLabels.memoTab, ClickEventLabels.chatRoomDelete, null)
    }

    private fun onLeaveResult(model: ResultModel) {
        if (!model.succeeded) {
            DeepLinkHandler.showMessage(model.reason)
        }
    }

    private fun onLeaveError(e: Throwable) {
        DeepLinkHandler.handleError(e)
    }
}
