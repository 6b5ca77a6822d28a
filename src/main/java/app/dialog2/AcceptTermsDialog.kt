/*
 * Shows the terms-acceptance bottom sheet and passes the user's choice to the profile view model.
 * onCreate picks the Korean or the foreign acceptance view. That view's acceptance stream,
 * subscribed in onAttachedToWindow, drives the consent button's selected state. Pressing the
 * button calls signUp with the all-accepted flag and the view's consent request.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.databinding.MemberAcceptanceBinding8
import app.rx.addTo
import com.valravo.sister.R
import com.valravo.sister.view.MemberAcceptanceView
import com.kotlin.base.ui.BaseBottomSheetDialog
import com.kotlin.profile.viewmodel.ProfileSettingViewModel
import com.kotlin.util.LocaleUtils
import com.kotlin.view.AbsMemberAcceptanceView
import com.kotlin.view.ForeignMemberAcceptanceView
import io.reactivex.Observable

class AcceptTermsDialog(
    context: Context,
    private val viewModel: ProfileSettingViewModel
) : BaseBottomSheetDialog<MemberAcceptanceBinding8>(
    context,
    R.style.BottomSheetTransparent
) {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var acceptanceView: AbsMemberAcceptanceView

    private fun isConsentChecked(): Boolean {
        return acceptanceView.isAllAccepted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the view matching the locale is looked up, and the !! throws if the layout lacks
        // that id.
        acceptanceView = if(LocaleUtils.isKorea()){
            findViewById<MemberAcceptanceView>(R.id.memberAcceptanceView)!!
        }else{
            findViewById<ForeignMemberAcceptanceView>(R.id.foreignMemberAcceptanceView)!!
        }
        findViewById<ImageView>(R.id.exit)!!.setOnClickListener { this.onExitClick(it) }
        findViewById<Button>(R.id.consentBtn)!!.setOnClickListener { this.onConsentClick(it) }
    }

    private fun onExitClick(view: View?) {
        dismiss()
    }

    private fun onConsentClick(view: View?) {
        val allAccepted = acceptanceView.isAllAccepted
        // The flag is passed as it is, so signUp is reached with false too when not every item is
        // accepted.
        viewModel.signUp(allAccepted, acceptanceView.consentRequest)
    }

    override fun onAttachedToWindow() {
        // Relies on Dialog having run onCreate before the window attaches, so acceptanceView is
        // already set here.
        bindConsentState(acceptanceView.observeAcceptance())
        super.onAttachedToWindow()
    }

    private fun bindConsentState(acceptance: Observable<Unit>) {
        val disposable = acceptance
            .map { this.mapToConsent(it) }
            .subscribe { this.updateConsentButton(it) }
        // The subscription is collected into the base class's disposables rather than held here.
        disposable.addTo(disposables)
    }


    private fun mapToConsent(unit: Unit): Boolean {
        return isConsentChecked()
    }

    private fun updateConsentButton(isConsent: Boolean) {
        val consentBtn = findViewById<Button>(R.id.consentBtn)!!
        consentBtn.isSelected = isConsent
    }

    override val layoutResId: Int get() {
        return R.layout.dialog_accept_the_terms
    }
}
