/*
 * Turns an EventDialogType plus an untyped parameter into the matching event dialog, share action
 * or navigation. showDialog is the single entry point. It casts params to the type each branch
 * needs and hands off to a private helper. That helper builds the dialog from Resource strings, or
 * shares through the lazily built ShareManager, or navigates through the AppRouter made at
 * construction. Results go back to the caller only through the checkUserAuth and setConsultationId
 * callbacks, and consent choices go to vm.putMemberConsent.
 */
package com.kotlin.event.normal.viewmodel.dialog

import android.app.Activity
import android.content.Context
import app.analytics5.AmplitudeLogger
import app.event.consult.ConsultResultDialog
import logging.Logger2
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.kotlin.dialog.CallRequestDialog
import com.kotlin.dialog.ConsentDialog
import com.kotlin.dialog.RealModelChecklistDialog
import com.kotlin.dialog.SimpleListDialog
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.enumeration.ShareType
import com.kotlin.event.normal.viewmodel.EventViewModel
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Event
import com.kotlin.model.Resource
import com.kotlin.util.ShareManager

class EventDialogController(
    private val context: Context,
    private val checkUserAuth: (Boolean, (() -> Unit)?) -> Unit,
    private val setConsultationId: (Long) -> Unit,
    private val vm: EventViewModel,
) {
    /**
     * Created on first share, so a screen that never shares builds no ShareManager.
     */
    private val shareHelper by lazy { ShareManager(context) }
    @Suppress("JoinDeclarationAndAssignment")
    private val sisterUtil: AppRouter

    init {
        sisterUtil = AppRouter(context)
    }

    /**
     * params must fit the branch: an Event for most types, a Pair of Longs for
     * EVENT_RECOMMEND_DIALOG, and nothing is read for ACCESS_DENIED. A mismatch fails the cast at
     * runtime. CUSTOM_CERTIFIED reaches the else branch and does nothing.
     */
    fun showDialog(dialogType: EventDialogType, params: Any?) {
        Logger2.log("show dialog: ${dialogType}")
        when (dialogType) {
            EventDialogType.SHARE_TO_KAKAO_DIALOG -> shareToKakaoTalk(params as Event)
            EventDialogType.SHARE_DIALOG -> showShareDialog(params as Event)
            EventDialogType.CALL_DIALOG -> showCallDialog(params as Event)
            EventDialogType.CHECK_USER_AUTH_AND_REAL_MODEL_DIALOG -> showRealModelConsentDialog(params as Event)
            EventDialogType.REAL_MODEL_DIALOG -> showRealModelDialog(params as Event)
            EventDialogType.EVENT_RECOMMEND_DIALOG -> showEventRecommendDialog(params as Pair<Long, Long>)
            EventDialogType.ACCESS_DENIED -> SimpleMessageDialog(context, createAccessDeniedWindow()).show()
            else -> Unit
        }
    }

    private fun showRealModelConsentDialog(event: Event) {
        val eventId = event.id
        val eventName = event.hospitalInfo.name
        // On completion, checked marketing types are saved only when present. Then checkUserAuth
        // runs with true, and its callback opens the real model request for this event's id and
        // hospital name.
        ConsentDialog.Builder(context)
            .setAcceptType(MemberAcceptanceType.REALMODEL)
            .setTitle(context.getString(R.string.realmodel_consent_title))
            .setIconRes(R.layout.realmodel_consent_additional)
            .setCompleteBtnText(context.getString(R.string.realmodel_consent_done_text))
            .setOnCompleteClick {
                it.checkedMarketingTypes?.let { vm.putMemberConsent(it) }
                checkUserAuth(true) {
                    sisterUtil.consultationNavigator.goRealModelRequest(eventId, eventName, true)
                }
            }
            .show()
    }

    /**
     * The dialog is not cancelable, so the only way out is the positive button, which finishes the
     * hosting screen. The cast to Activity happens on that click and fails if context is not an
     * Activity.
     */
    private fun createAccessDeniedWindow(): DialogSimpleWindow {
        return DialogSimpleWindow(
            description = Resource.getString(R.string.access_denied_dialog_description),
            positiveTxt = Resource.getString(R.string.confirm),
            positiveClickListener = { (context as Activity).finish() },
            cancelable = false
        )
    }

    /**
     * The share is logged to analytics before ShareManager runs, the same order as the per-item
     * path in showShareDialog.
     */
    private fun shareToKakaoTalk(event: Event) {
        val shareType = ShareType.KAKAOTALK
        val shareEventData = event.amplitudeService.getSharedEvent(shareType)
        AmplitudeLogger.trackShareOnEvent(shareEventData)
        shareHelper.share(event, shareType)
    }

    /**
     * setConsultationId receives the event id once the call dialog reports that a consultation was
     * created.
     */
    private fun showCallDialog(event: Event) {
        CallRequestDialog(
            context,
            event,
            onConsultationCreated = {
                setConsultationId(event.id)
            }
        ).show()
    }

    /**
     * The pair's second value goes to setConsultationId before the result dialog opens for the
     * first value.
     */
    private fun showEventRecommendDialog(consultationAndEventId: Pair<Long, Long>) {
        setConsultationId(consultationAndEventId.second)
        ConsultResultDialog.showConsultResult(context, consultationAndEventId.first)
    }

    private fun showRealModelDialog(event: Event) {
        RealModelChecklistDialog(context, event.id, event.hospitalInfo.name).show()
    }

    /**
     * Titles, icons and the click handler all index the same ShareType.values() array, so list
     * position i is the i-th declared ShareType. For example, tapping row 0 logs and shares with
     * the first declared type. Reordering the enum reorders the dialog.
     */
    private fun showShareDialog(event: Event) {
        val shareTypeArray = ShareType.values()
        val shareTitle = Resource.getString(R.string.do_share_info)
        val shareTypeList = shareTypeArray.mapTo(ArrayList()) { Resource.getString(it.buttonTextRes) }
        val shareIconList = shareTypeArray.mapTo(ArrayList()) { it.buttonDrawableRes }
        val listener = object : OnItemClickListener {
            override fun onItemClick(index: Int) {
                val shareType = shareTypeArray[index]
                val shareEventData = event.amplitudeService.getSharedEvent(shareType)
                AmplitudeLogger.trackShareOnEvent(shareEventData)
                shareHelper.share(event, shareTypeArray[index])
            }
        }
        val window = DialogSimpleListWindow(
            title = shareTitle,
            list = shareTypeList,
            drawableList = shareIconList,
            itemClickListener = listener,
            closeImageButtonVisible = true
        )
        SimpleListDialog(context, window).show()
    }
}
