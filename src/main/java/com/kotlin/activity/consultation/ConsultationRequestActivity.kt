/*
 * Runs the consultation request form. onCreate inflates the layout through data binding, picks
 * which consent view to read from the user's isKorean flag, then builds the presenter from intent
 * extras and starts it. As ContactTimeView, the activity gives the presenter getters, setters and
 * Rx click streams for the four contact-time buttons, the safe-number switch and the consult
 * button, while the presenter supplies the click listeners. The presenter is started at the end of
 * onCreate and stopped in onDestroy, and a successful request ends the screen with RESULT_OK and
 * the new consultation id.
 */
package com.kotlin.activity.consultation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.valravo.sister.R
import com.valravo.sister.ViewIds.anyTimeBtn
import com.valravo.sister.ViewIds.consultBtn
import com.valravo.sister.ViewIds.fifteenToNineteenBtn
import com.valravo.sister.ViewIds.foreignPrivacyConsentView
import com.valravo.sister.ViewIds.privacyConsentView
import com.valravo.sister.ViewIds.tenToTwelveBtn
import com.valravo.sister.ViewIds.twelveToFifteenBtn
import com.valravo.sister.ViewIds.useSafeNumberInfoImg
import com.valravo.sister.ViewIds.useSafeNumberLayout
import com.valravo.sister.ViewIds.useSafeNumberSwitchBtn
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.activity.AbsUserAuthWithSnsIdActivity
import com.kotlin.consultation.model.enumeration.ContactTime
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.hospital.treatmentmenu.data.model.request.TreatmentMenuModel
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.MemberManager
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.presenter.consultation.ConsultationRequestPresenter
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView
import consultation.view.ContactTimeView
import app.databinding.MemberAcceptanceBinding3
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks

class ConsultationRequestActivity : AbsUserAuthWithSnsIdActivity(), ContactTimeView {

    /**
     * Each getter reads the launching intent again on every access, and a missing targetId yields
     * 0.
     */
    private val targetId: Long get() = intent.getLongExtra("targetId", 0)
    /**
     * The caller must supply targetType and hospitalName: a missing targetType fails the cast, and
     * a missing hospitalName fails the !! check, both when first read in onCreate.
     */
    private val targetType: ConsultationTargetType
        get() = intent.getSerializableExtra("targetType") as ConsultationTargetType
    private val hospitalName: String get() = intent.getStringExtra("hospitalName")!!
    private val treatmentMenu: TreatmentMenuModel? get() = intent.getParcelableExtra("treatmentMenu")
    /**
     * Assigned in onCreate before the presenter is created, so later presenter calls such as
     * setConsentHospitalName find it initialized.
     */
    private lateinit var consentView: AbsMemberAcceptanceView
    private lateinit var presenter: ConsultationRequestPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: MemberAcceptanceBinding3 =
                DataBindingUtil.setContentView(this, R.layout.activity_consultation_request)
        // The hideConsent flag defaults to false when absent and goes to the binding's accepted
        // variable. When true it hides both consent views, and when false it shows both, while
        // consentView below decides which one is read.
        intent.getBooleanExtra("hideConsent", false).run {
            binding.setAccepted(this)
            binding.acceptanceView.visibility = if (!this) View.VISIBLE else View.GONE
            binding.foreignAcceptanceView.visibility = if (this) View.GONE else View.VISIBLE
        }

        binding.titleView.isSelected = true

        // Only one of the two views is consulted. Both are AbsMemberAcceptanceView, so the consent
        // methods below behave the same for either.
        consentView = if(MemberManager.user.isKorean)
            findViewById<MemberAcceptanceView>(privacyConsentView)
        else
            findViewById<ForeignMemberAcceptanceView>(foreignPrivacyConsentView)

        // Created only after consentView is assigned, and onStart here is paired with onStop in
        // onDestroy.
        presenter = ConsultationRequestPresenter(this,
                targetType, targetId, hospitalName, treatmentMenu)
        presenter.onStart()
    }

    override fun setConsentHospitalName(name: String?) {
        consentView.hospitalName = name
    }

    /**
     * True when any one of the four buttons is in the selected state.
     */
    override fun isContactTimeSelected(): Boolean =
            findViewById<TextView>(anyTimeBtn).isSelected ||
                    findViewById<LinearLayoutCompat>(tenToTwelveBtn).isSelected ||
                    findViewById<LinearLayoutCompat>(twelveToFifteenBtn).isSelected ||
                    findViewById<LinearLayoutCompat>(fifteenToNineteenBtn).isSelected

    override fun setFifteenToNineteenSelected(isSelected: Boolean) {
        findViewById<LinearLayoutCompat>(fifteenToNineteenBtn).isSelected = isSelected
    }

    override fun setAnyTimeSelected(isSelected: Boolean) {
        findViewById<TextView>(anyTimeBtn).isSelected = isSelected
    }

    override fun setSafeNumberChecked(isChecked: Boolean) {
        findViewById<SwitchCompat>(useSafeNumberSwitchBtn).isChecked = isChecked
    }

    override fun setTenToTwelveSelected(isSelected: Boolean) {
        findViewById<LinearLayoutCompat>(tenToTwelveBtn).isSelected = isSelected
    }

    override fun setTwelveToFifteenSelected(isSelected: Boolean) {
        findViewById<LinearLayoutCompat>(twelveToFifteenBtn).isSelected = isSelected
    }

    /**
     * Enablement is shown only through the selected state, which the layout can style. isEnabled
     * is left unchanged, so clicks still reach presenter.consultClickListener.
     */
    override fun setConsultEnabled(isEnabled: Boolean) {
        findViewById<TextView>(consultBtn).isSelected = isEnabled
    }

    /**
     * Each observe method maps the button's Unit click events to a fixed label string, so a
     * subscriber can tell the four streams apart after merging them.
     */
    override fun observeTwelveToFifteenClicks(): Observable<String> =
            findViewById<LinearLayoutCompat>(twelveToFifteenBtn).clicks().map { toTwelveToFifteenLabel(it) }

    override fun observeFifteenToNineteenClicks(): Observable<String> =
            findViewById<LinearLayoutCompat>(fifteenToNineteenBtn).clicks().map { toFifteenToNineteenLabel(it) }

    override fun observeAnyTimeClicks(): Observable<String> =
            findViewById<TextView>(anyTimeBtn).clicks().map { toAnytimeLabel(it) }

    override fun observeTenToTwelveClicks(): Observable<String> =
            findViewById<LinearLayoutCompat>(tenToTwelveBtn).clicks().map { toTenToTwelveLabel(it) }

    private fun toTenToTwelveLabel(it: Unit): String {
        return "ten to twelve"
    }

    private fun toTwelveToFifteenLabel(it: Unit): String {
        return "twelve to fifteen"
    }

    private fun toFifteenToNineteenLabel(it: Unit): String {
        return "fifteen to nineteen"
    }

    private fun toAnytimeLabel(it: Unit): String {
        return "anytime"
    }

    /**
     * The checks run from 10-12 to 15-19, so when several buttons are selected the earliest range
     * wins: tenToTwelve and fifteenToNineteen both selected gives TENTOTWELVE. When none of the
     * three is selected, including when only anyTimeBtn is, the result is ANYTIME.
     */
    override fun getContactTime(): ContactTime = when {
        findViewById<LinearLayoutCompat>(tenToTwelveBtn).isSelected -> ContactTime.TENTOTWELVE
        findViewById<LinearLayoutCompat>(twelveToFifteenBtn).isSelected -> ContactTime.TWELVETOTHREE
        findViewById<LinearLayoutCompat>(fifteenToNineteenBtn).isSelected -> ContactTime.THREETOSIX
        else -> ContactTime.ANYTIME
    }

    /**
     * The listeners come from the presenter, so this must run after presenter is assigned in
     * onCreate.
     */
    override fun bindClickListeners() {
        findViewById<ImageView>(useSafeNumberInfoImg).setOnClickListener(presenter.safeNumberInfoClickListener)
        findViewById<TextView>(consultBtn).setOnClickListener(presenter.consultClickListener)
    }

    override fun isSafeNumberChecked(): Boolean = findViewById<SwitchCompat>(useSafeNumberSwitchBtn).isChecked

    override fun setSafeNumberLayoutVisibility(visibility: Int) {
        // The value is applied as-is as a visibility, so it must be View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        findViewById<ConstraintLayout>(useSafeNumberLayout).visibility = visibility
    }

    /**
     * Deselects all four time buttons, so isContactTimeSelected() returns false afterwards.
     */
    override fun clearContactTimeSelection() {
        setAnyTimeSelected(false)
        setTenToTwelveSelected(false)
        setTwelveToFifteenSelected(false)
        setFifteenToNineteenSelected(false)
    }

    /**
     * These three consent methods delegate to whichever view onCreate chose.
     */
    override fun isConsentAccepted(): Boolean = consentView.isAllAccepted

    override fun getMemberConsentRequest(): MemberMarketingConsentRequest? = consentView.consentRequest

    override fun observeConsentChanges(): Observable<Unit> = consentView.observeAcceptance()

    /**
     * Inside apply, this is the new Intent, so the id travels as the RESULT_OK data before the
     * activity finishes.
     */
    override fun finishWithConsultationId(consultationId: Long) {
        Intent().apply {
            putExtra("consultationId", consultationId)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    override fun showDialogWindow(window: DialogSimpleWindow) {
        SimpleMessageDialog(this, window).show()
    }

    /**
     * The presenter is stopped before super.onDestroy runs.
     */
    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }
}
