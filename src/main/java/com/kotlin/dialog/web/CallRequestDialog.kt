/*
 * Bottom-sheet dialog that collects privacy consent and then requests a phone consultation. On
 * construction it picks the Korean or the foreign acceptance view from the current user's
 * nationality flag. It keeps the request button's selected state in step with that view's
 * acceptance stream. Callers must call setData to fill the texts and wire the buttons. A tap with
 * every consent checked posts the request, and on success handleConsultation logs, tracks,
 * notifies onConsultationBooked and dials the returned virtual number before the dialog closes.
 */
package com.kotlin.dialog.web

import app.analytics2.AnalyticsEvents
import android.content.Context
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.base.ui.BaseBottomSheetDialog
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.MemberManager
import com.kotlin.model.consultation.CallConsultation
import com.kotlin.model.consultation.ConsultationTrackingRequest
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ScreenTracker
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView
import app.databinding.MemberAcceptanceBinding10
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger

/**
 * 한국인/다국어 개인정보 동의 뷰를 공통 처리하는 상담 신청 다이얼로그.
 */
class CallRequestDialog(
        context: Context,
        private val onConsultationBooked: ((Long) -> Unit)? = null
) : BaseBottomSheetDialog<MemberAcceptanceBinding10>(context, R.style.BottomSheetTransparent) {

    /**
     * Set once in init from one of two views in the layout. Every later read goes through the
     * abstract type, so both views supply isAllAccepted, consentRequest and hospitalName the same
     * way.
     */
    private var memberAcceptanceView: AbsMemberAcceptanceView

    init {
        binding.root.apply {
            applyPeekHeightOnShow(this)
        }
        // The non-null assertion throws if the chosen view id is absent from the inflated layout.
        memberAcceptanceView = if (MemberManager.user.isKorean) {
            findViewById<MemberAcceptanceView>(R.id.privacyConsentView)!!
        } else {
            findViewById<ForeignMemberAcceptanceView>(R.id.foreignPrivacyConsentView)!!
        }
        // Each acceptance change re-evaluates the button state, and the subscription is added to
        // the dialog's disposables.
        disposables.add(memberAcceptanceView.observeAcceptance()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(::updateCheckedState)
        )
    }

    override val layoutResId: Int
        get() = R.layout.dialog_call_request

    private fun updateCheckedState(unit: Unit) {
        // This only sets how the button looks; the click handler in setData checks isAllAccepted
        // again on its own before posting.
        binding.requestButton.isSelected = memberAcceptanceView.isAllAccepted
    }

    private fun postConsultation(productId: Long, doctorId: Long, consultationOrigin: ConsultationOrigin) {
        disposables.add(
            ApiServices.consultationService
                .postCallConsultRequest(doctorId, MemberManager.user.id, productId, consultationOrigin.name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSuccess { model ->
                    handleConsultation(model.data)
                    // Runs after handleConsultation whether or not a number came back, so a blank
                    // number still closes the dialog after its toast.
                    dismiss()
                }
        )
    }

    /**
     * 유입 페이지 히스토리를 서버로 전송하는 로직.
     *
     * [consultationId] 상담 신청 성공 후 반환 받은 상담 신청 ID.
     */
    private fun sendTrackingRequest(consultationId: Long) {
        ApiServices.consultationService.trackConsultation(
            ConsultationTrackingRequest(
                consultationId,
                ScreenTracker.getRecentHistory()
            )
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess { Logger.log("success") }
    }

    private fun handleConsultation(consultation: CallConsultation) {
        val hsptVirtualNumber = consultation.hsptVirtualNumber
        // A null or blank number skips analytics, tracking, the callback and the dial, leaving
        // only the error toast.
        if (!hsptVirtualNumber.isNullOrBlank()) {
            AnalyticsEvents
                .logConsultationApply(data = consultation)
            sendTrackingRequest(consultation.consultationId)
            onConsultationBooked
                ?.invoke(consultation.consultationId)
            AppRouter.dialPhone(context, hsptVirtualNumber)
        } else {
            DeepLinkHandler.showToastMessage(R.string.phone_number_not_exist_error)
        }
    }

    fun setData(
        title: String,
        subtitle: String? = null,
        productId: Long,
        doctorId: Long,
        hospitalName: String,
        consultationType: ConsultationOrigin
    ): CallRequestDialog {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
        binding.requestButton.setOnClickListener {
            if (memberAcceptanceView.isAllAccepted) {
                memberAcceptanceView.consentRequest?.let {
                    updateMarketingConsent(it)
                }
                postConsultation(productId, doctorId, consultationType)
            } else {
                DeepLinkHandler.showToastMessage(R.string.privacy_essential_not_checked_error)
            }
        }
        memberAcceptanceView.hospitalName = hospitalName
        return this
    }

}
