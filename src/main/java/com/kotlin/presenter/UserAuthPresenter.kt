/*
 * Drives a phone authentication screen that also needs a consent choice, on top of
 * AbsUserAuthPresenter. onStart sets up the view, binds the inputs and tracks the screen. Users
 * not yet authenticated get an entry event naming the previous screen, and users already
 * authenticated start with the button deselected. Every change to country code, phone, name or
 * consent checks the whole form again and sets the button's selected state. The click handler then
 * treats that state as its gate: deselected shows an error, and selected launches the
 * authenticated member update in scope.
 */
package com.kotlin.presenter

import android.view.View
import app.view.contract.MarketingConsentView
import com.valravo.sister.R
import com.valravo.sister.util.Analytics
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.util.DeepLinkHandler
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityMiscLabels
import io.reactivex.Observable
import kotlinx.coroutines.launch

class UserAuthPresenter(
    val view: MarketingConsentView,
    private val beforeActivityType: ActivityType
) : AbsUserAuthPresenter(view) {
    /**
     * Read once at construction, so later event choices follow the status the user had on entry; a
     * missing user counts as not authenticated.
     */
    private val authUser =
        MemberManager.safeGetUser()?.isAuthUser() ?: false

    override fun onStart() {
        super.onStart()
        view.setAuthButtonListener()
        view.setTrackedScreen(ActivityType.USER_AUTH)
        view.setChangePhoneNumVisibility(View.GONE)
        bindInputs()

        Analytics.trackScreen(CommunityMiscLabels.phoneAuthScreen)
        if (!authUser) {
            Analytics.sendEvent(
                CommunityEventLabels.phoneAuthOnly,
                ClickEventLabels.entryV1,
                beforeActivityType.faScreen
            )
        } else {
            view.setAuthButtonSelected(false)
        }
    }

    // The form is complete when it is already valid, or when a name, the flag and a 4-character code are present; consent is always required
    private fun isFormValid(): Boolean {
        val isInputValid = view.isPhoneNumLocked() || (
            !view.name.isBlank() && (
                view.isPhoneNumValid() && view.passCode.length == 4
                ))
        return isInputValid && view.isAgreed()
    }

    /**
     * The emitted value is ignored; whichever input changed, the whole form is checked again.
     */
    private fun validateInput(input: Any): Boolean {
        return isFormValid()
    }

    private fun applyValidation(checked: Boolean) {
        view.setAuthButtonSelected(checked)
    }

    override fun onUserAuthCertified() {
        super.onUserAuthCertified()
        // The completion event goes only to users who were not authenticated on entry, but the
        // screen closes in both cases.
        if (!authUser) {
            Analytics.sendEvent(
                CommunityEventLabels.phoneAuthOnly,
                ClickEventLabels.phoneAuthCompleteV9,
                beforeActivityType.faScreen
            )
        }
        view.closeScreen()
    }

    private fun onAuthButtonClick(button: View) {
        // isSelected mirrors the last validation result from applyValidation, so a deselected
        // button means the form is incomplete.
        if (!button.isSelected) {
            val errorMsg = getErrorMessage()
            // When getErrorMessage is blank nothing is shown, even if consent is unchecked;
            // otherwise a missing consent replaces the message with the privacy error.
            if (errorMsg.isNotBlank()) {
                val showErrorMsg = if (view.isAgreed()) {
                    errorMsg
                } else {
                    Resource.getString(R.string.privacy_essential_not_checked_error)
                }
                view.showMessage(showErrorMsg)
            }
            return
        }

        scope.launch {
            tryPutMemberWithAuthCode(view.getConsentRequest()) { isSuccess, message ->
                if (isSuccess) {
                    val user = MemberManager.safeGetUser()
                    // Closes the screen only if the stored user is now certified; success alone
                    // is not enough.
                    if (user?.isAuthUser() == true) {
                        view.closeScreen()
                    }
                } else {
                    // A failure with no message ends silently, without a toast.
                    val msg = message ?: return@tryPutMemberWithAuthCode
                    DeepLinkHandler.showToast(msg)
                }
            }
        }
    }

    override fun bindInputs() {
        // The base bindings run first, and then the merged validation stream is added.
        super.bindInputs()
        bindInputs(
            getCountryCodeChanges(),
            getPhoneChanges(),
            getNameChanges(),
            view.observeConsent()
        )
    }

    val clickListener: View.OnClickListener = View.OnClickListener {
        onAuthButtonClick(it)
    }

    private fun bindInputs(
        countryCode: Observable<CharSequence>,
        phone: Observable<CharSequence>,
        name: Observable<CharSequence>,
        agree: Observable<Unit>
    ) {
        // merge emits whenever any of the four sources emits, so validation runs on every
        // keystroke and every consent toggle, and the subscription is kept in disposables.
        disposables.add(Observable
            .merge(countryCode, phone, name, agree)
            .map(this::validateInput)
            .subscribe(this::applyValidation))
    }
}
