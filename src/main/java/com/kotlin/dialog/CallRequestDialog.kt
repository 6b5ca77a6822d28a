/*
 * Shows a bottom sheet that asks the member to accept privacy terms before it requests a phone
 * consultation for either an Event or a Hospital. The init block picks the consent view from the
 * member's nationality, fills the title, subtitle and hospital name, and watches consent changes
 * to toggle the request button. When all terms are accepted, a tap may send a marketing-consent
 * update and then posts the call request on the io scheduler, with results on the main thread. On
 * success the reply is handled and the dialog dismissed: a toast if there is no number, otherwise
 * analytics, screen tracking, the creation callback and a dial. The request and consent
 * subscriptions live in disposables and are cleared when the window detaches.
 */
package com.kotlin.dialog

import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.base.ui.BaseBottomSheetDialog
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.MeansType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.CallRequestInterface
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.consultation.CallConsultation
import com.kotlin.model.consultation.ConsultationTrackingRequest
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.util.AppUtil
import com.kotlin.util.ScreenTracker
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView
import app.databinding.MemberAcceptanceBinding10 as MemberAcceptanceBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger

class CallRequestDialog(
    context: Context,
    private val callRequest: CallRequestInterface,
    private val hospitalId: Long? = null,
    private val onConsultationCreated: ((Long) -> Unit)? = null,
) : BaseBottomSheetDialog<MemberAcceptanceBinding>(
    context,
    R.style.BottomSheetTransparent
) {
    override val layoutResId: Int
        get() = R.layout.dialog_call_request

    /**
     * Assigned once in init to either the domestic or the foreign form; every later read of
     * isAllAccepted, consentRequest and hospitalName goes through it.
     */
    private val consentView: AbsMemberAcceptanceView

    override fun onDetachedFromWindow() {
        // Disposing before super stops the consult request and the consent stream from calling
        // back into views once the dialog has left the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    init {
        applyPeekHeightOnShow(binding.root)

        // Korean members get the domestic consent form, others the foreign one
        consentView = when (MemberManager.user!!.isKorean) {
            // The !! calls need a logged-in member and a layout holding both ids; a missing view
            // throws while the dialog is being built.
            true -> findViewById<MemberAcceptanceView>(ViewIds.privacyConsentView)!!
            false -> findViewById<ForeignMemberAcceptanceView>(ViewIds.foreignPrivacyConsentView)!!
        }

        // Must follow the consentView assignment, because setupViews writes
        // consentView.hospitalName.
        setupViews(callRequest)
        // The button's selected state changes only when the consent stream emits, so it follows
        // each check toggle.
        bindConsentChanges(consentView.observeAcceptance())
        findViewById<TextView>(ViewIds.requestBtn)!!.setOnClickListener(::onRequestClick)
    }

    //===================== Callback Events =====================

    private fun onRequestClick(view: View) {
        if (consentView.isAllAccepted) {
            // The marketing update is sent only when the form yields a non-null request, and it
            // runs apart from the consultation call with no order between their results.
            consentView.consentRequest?.let {
                updateMarketingConsent(MemberManager.user!!.id, it)
            }
            // Runs whether or not a marketing request existed; consent gating happens only at the
            // isAllAccepted check above.
            requestConsultation(callRequest)
        } else {
            AppUtil.showToast(R.string.privacy_essential_not_checked_error)
        }
    }

    private fun onExitClick(view: View) {
        dismiss()
    }

    //===================== Utils =====================

    private fun getConsultationOrigin(cri: CallRequestInterface): String {
        // The enum's name string is what gets sent: Event gives EVENT, any other type gives
        // DIRECT.
        return when (cri) {
            is Event -> ConsultationOrigin.EVENT.name
            else -> ConsultationOrigin.DIRECT.name
        }
    }

    private fun getHospitalId(cri: CallRequestInterface): Long {
        // An Event takes the id of its hospitalInfo; any other type is cast to Hospital and throws
        // ClassCastException if it is not one.
        return when (cri) {
            is Event -> cri.hospitalInfo.id
            else -> (cri as Hospital).id
        }
    }

    private fun getHospitalName(cri: CallRequestInterface): String {
        return when (cri) {
            is Event -> cri.hospitalInfo.name
            else -> (cri as Hospital).name
        }
    }

    /**
     * An Event shows its hospital's name under the event title; a Hospital already has its name in
     * the title, so a fixed string is used.
     */
    private fun getSubtitle(cri: CallRequestInterface): String {
        return when (cri) {
            is Event -> cri.hospitalInfo.name
            else -> Resource.getString(R.string.call_that_hospital)
        }
    }

    private fun getCallRequestId(cri: CallRequestInterface): Long {
        // For a Hospital this equals getHospitalId, so a Hospital with id 42 posts hospitalId 42
        // and callRequestId 42; an Event posts its own id here.
        return when (cri) {
            is Event -> cri.id
            else -> (cri as Hospital).id
        }
    }

    private fun getTitle(cri: CallRequestInterface): String {
        return when (cri) {
            is Event -> cri.title
            else -> (cri as Hospital).name
        }
    }

    private fun requestConsultation(cri: CallRequestInterface) {
        // Analytics are logged before the network call, so they record the attempt even when the
        // request fails.
        trackAmplitude(cri)

        val hospitalId = getHospitalId(cri)
        val userId = MemberManager.user!!.id
        val callRequestId = getCallRequestId(cri)
        val origin = getConsultationOrigin(cri)

        val request = ApiServices.consultationService.postCallConsultRequest(
            hospitalId,
            userId,
            callRequestId,
            origin
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // dismiss sits inside the success callback, so the dialog closes only after
        // handleConsultation has run.
        disposables.add(request.subscribeSuccess {
            handleConsultation(it.data)
            dismiss()
        })
    }

    private fun trackConsultation(consultationId: Long) {
        // Sends the recent screen history tagged with the consultation id; the success handler
        // only logs.
        ApiServices.consultationService.trackConsultation(
            ConsultationTrackingRequest(
                consultationId = consultationId,
                screenList = ScreenTracker.getRecentHistory()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess { Logger.log("success") }
    }

    private fun handleConsultation(consultData: CallConsultation) {
        val hsptVirtualNumber = consultData.hsptVirtualNumber
        // A null or blank number shows the error toast and skips analytics, tracking, the callback
        // and dialing; the caller still dismisses afterwards.
        if (hsptVirtualNumber.isNullOrBlank()) {
            AppUtil.showToast(R.string.phone_number_not_exist_error)

        } else {
            AnalyticsEvents.logConsultationApply(consultData)
            trackConsultation(consultData.consultationId)

            // The host gets the new id before the dialer is opened.
            onConsultationCreated?.invoke(consultData.consultationId)

            AppRouter.dialPhone(context, hsptVirtualNumber)
        }
    }

    private fun trackAmplitude(cri: CallRequestInterface) {
        // Used as a statement, this when does nothing for types other than Event and Hospital.
        when (cri) {
            is Event -> {
                AmplitudeLogger.trackConsultationRequest(
                    cri.amplitudeService
                        .buildEventDataForMeans(MeansType.PHONE)
                )
            }

            is Hospital -> {
                AmplitudeLogger.trackHospitalRequest(
                    cri.amplitudeService.getConsultationHospital(
                        meansType = MeansType.PHONE
                    )
                )
            }
        }
    }

    private fun setupViews(cri: CallRequestInterface) {
        findViewById<ImageView>(ViewIds.exitBtn)!!.setOnClickListener(::onExitClick)
        setTitleText(getTitle(cri))
        setSubtitleText(getSubtitle(cri))
        consentView.hospitalName = getHospitalName(cri)
    }

    /**
     * Only the look of the button changes; the click handler checks isAllAccepted again on its
     * own.
     */
    private fun setRequestBtnSelected(selected: Boolean) {
        findViewById<TextView>(ViewIds.requestBtn)!!.isSelected = selected
    }

    private fun setSubtitleText(text: String) {
        findViewById<TextView>(ViewIds.subtitleTxt)!!.text = text
    }

    private fun setTitleText(text: String) {
        findViewById<TextView>(ViewIds.titleTxt)!!.text = text
    }

    private fun bindConsentChanges(consentObservable: Observable<Unit>) {
        disposables.add(consentObservable.subscribe(::onConsentChanged))
    }

    private fun onConsentChanged(unit: Unit) {
        setRequestBtnSelected(consentView.isAllAccepted)
    }

    private fun updateMarketingConsent(userId: Long, request: MemberMarketingConsentRequest) {
        val api = ApiServices.userService.updateMarketingConsent(userId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        api.subscribeSuccess {
            // The member returned by the server replaces the cached member.
            MemberManager.setMember(it.data)
        }
    }
}
