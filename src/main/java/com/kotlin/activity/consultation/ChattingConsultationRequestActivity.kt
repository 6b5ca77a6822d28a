/*
 * Shows a chat-consultation request form. onCreate inflates the layout through data binding, hides
 * both consent sections when the hideConsent extra is set, and picks the consent view from the
 * current user's nationality. It then builds ConsultationRequestPresenter2 from the intent extras
 * and starts it. The presenter works through the ChattingConsultationView methods: it sets titles
 * and button text, reads visit date, time and consent state, and navigates on or finishes with a
 * result. consentView must be set before the presenter starts, because the consent methods read
 * it. onStart is paired with onStop in onDestroy.
 */
package com.kotlin.activity.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.activity.AbsUserAuthWithSnsIdActivity
import com.kotlin.dialog.RealModelChecklistDialog2
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.MeansType
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.presenter.consultation.ConsultationRequestPresenter2
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView
import com.kotlin.view.Toolbar
import com.kotlin.view.VisitDateTimeInputView
import consultation.view.ChattingConsultationView
import app.databinding.MemberAcceptanceBinding
import io.reactivex.Observable

class ChattingConsultationRequestActivity: AbsUserAuthWithSnsIdActivity(), ChattingConsultationView {

    private lateinit var presenter: ConsultationRequestPresenter2
    /**
     * Holds either the Korean or the foreign consent view; every consent getter reads from it.
     */
    private lateinit var consentView: AbsMemberAcceptanceView

    private fun getHospitalName(): String? {

        return intent.getStringExtra("hospitalName")
    }

    private fun getTargetType(): ConsultationTargetType {

        // The non-null cast throws if the extra is missing or is not a ConsultationTargetType.
        return intent.getSerializableExtra("targetType") as ConsultationTargetType
    }

    private fun getTargetId(): Long {

        // Returns 0 when the extra is absent.
        return intent.getLongExtra("targetId", 0)
    }

    private fun getMeansType(): MeansType {

        val type = intent.getSerializableExtra("meansType")
        // Unlike targetType, a missing or mistyped extra falls back to NORMAL instead of throwing.
        return if (type is MeansType) type else MeansType.NORMAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<MemberAcceptanceBinding>(this, R.layout.activity_chatting_consultation_request).apply {
            val hideConsent = intent.getBooleanExtra("hideConsent", false)
            // The binding's enabled variable receives hideConsent, so it is true exactly when the
            // consent sections are hidden.
            setEnabled(hideConsent)

            memberAcceptance.visibility = if (hideConsent) View.GONE else View.VISIBLE
            foreignAcceptance.visibility = if (hideConsent) View.GONE else View.VISIBLE
        }

        // 국적 구분
        val memberAcceptanceView: AbsMemberAcceptanceView = if (MemberManager.getUser()!!.isKorean) {
            findViewById<MemberAcceptanceView>(ViewIds.privacyConsentView)
        } else {
            findViewById<ForeignMemberAcceptanceView>(ViewIds.foreignPrivacyConsentView)
        }

        // MemberManager.getUser()!! above throws if no user is set. Korean users get
        // MemberAcceptanceView; everyone else gets ForeignMemberAcceptanceView.
        consentView = memberAcceptanceView

        val hospitalName = getHospitalName()
        // Built after consentView is assigned, so consent calls made while starting up find it
        // ready.
        presenter = ConsultationRequestPresenter2(
            this,
            hospitalName,  // hospital name
            getTargetType(),
            getTargetId(),
            getMeansType()
        )

        presenter.onStart()

    }

    override fun setConsultButtonText(meansType: MeansType) {
        when (meansType) {
            // RESERVATION_CHAT gets the reserve label; every other means type gets the
            // chat-request label.
            MeansType.RESERVATION_CHAT -> findViewById<TextView>(ViewIds.consultBtn).text = getString(R.string.do_reserve)
            else -> findViewById<TextView>(ViewIds.consultBtn).text = getString(R.string.request_chatting_consultation)
        }
    }

    override fun setToolbarTitle(meansType: MeansType) {
        when (meansType) {
            MeansType.RESERVATION_CHAT -> findViewById<Toolbar>(ViewIds.toolbar).setTitle(getString(R.string.chatting_reservation_consultation_request_toolbar_title))
            else ->findViewById<Toolbar>(ViewIds.toolbar).setTitle(getString(R.string.chatting_consultation_request_toolbar_title))
        }
    }

    override fun observeVisitDateTimeChanges(): Observable<Unit> {

        return findViewById<VisitDateTimeInputView>(ViewIds.visitDateTimeInputView).observeChanges()
    }

    override fun setVisitDateTimeVisibility(visibility: Int) {

        findViewById<VisitDateTimeInputView>(ViewIds.visitDateTimeInputView).setVisibility(visibility)
    }

    override fun setConsultEnabled(enabled: Boolean) {

        // Sets the selected state instead of disabling the button, so clicks still reach
        // presenter.clickListener.
        findViewById<TextView>(ViewIds.consultBtn).setSelected(enabled)
    }

    override fun showChecklistDialog() {
        RealModelChecklistDialog2(this).apply {
            // The request runs only when the checklist dialog is confirmed.
            setConfirmListener { presenter.requestAction.invoke() }
            show()
        }
    }

    override fun getVisitDateTime(): String {

        // Returns the date and time already formatted by VisitDateTimeInputView.
        return findViewById<VisitDateTimeInputView>(ViewIds.visitDateTimeInputView).getFormattedDateTime()
    }

    override fun isVisitDateTimeEntered(): Boolean {

        return findViewById<VisitDateTimeInputView>(ViewIds.visitDateTimeInputView).isDateTimeEntered()
    }

    override fun observeConsentChanges(): Observable<Unit> {

        return consentView.observeAcceptance()
    }

    override fun getMemberConsentRequest(): MemberMarketingConsentRequest? {

        return consentView.consentRequest
    }

    override fun isConsentAccepted(): Boolean {

        // True only when the view reports that every item is accepted.
        return consentView.isAllAccepted
    }

    override fun goChattingConsultation(
        consultationId: Long,
        visitDateTime: String?
    ) {

        // This screen always passes true as the second argument.
        navigator.consultationNavigator.goChattingConsultation(consultationId, true, visitDateTime)
    }

    override fun bindClickListener() {
        with (findViewById<TextView>(ViewIds.consultBtn)) {
            setOnClickListener(presenter.clickListener)
        }
    }

    override fun finishWithConsultationId(consultationId: Long) {

        // The result is set before finish so the caller receives the consultation id.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {

                putExtra("consultationId", consultationId)
            }
        )
        finish()
    }

    override fun setConsentHospitalName(name: String?) {
        // Passes the hospital name to whichever consent view was chosen in onCreate.
        consentView.hospitalName = name
    }

    override fun onDestroy() {

        // Stops the presenter before super.onDestroy, mirroring the onStart call in onCreate.
        presenter.onStop()
        super.onDestroy()
    }
}
