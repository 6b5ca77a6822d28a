/*
 * Runs the password-change screen. It prefills the email and current password from extras, checks
 * the current, new and confirm fields each on their own debounced stream, and enables the complete
 * button from a merged stream of all three. Submit revalidates every field with errors shown and
 * sends a change-password request. On success it logs the user in with the returned member data
 * and closes the screen. initialize must run before any input so that the streams and prefills are
 * in place.
 */
package com.kotlin.presenter.login

import com.valravo.sister.R
import com.valravo.sister.cell.component.textbox.CellTextFieldComponent
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.PasswordResetRequest
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.member.MemberInfo
import com.kotlin.presenter.BasePresenter
import com.kotlin.util.DataStore
import com.kotlin.util.DataStore.DataKey
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.UserSessionManager
import com.kotlin.util.Validators
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import app.signup.view.PasswordInputFieldView
import java.util.concurrent.TimeUnit

class LoginPasswordResetPresenter(
    private val view: PasswordInputFieldView
) : BasePresenter() {

    fun initialize() {
        view.setTrackedScreen(ActivityType.PASSWORD_RESET)

        // Prefilling happens before the streams are subscribed. Because each stream skips its
        // initial value, prefilled text triggers no check until the user edits a field.
        prefillEmail()
        prefillCurrentPassword()

        // Each stream is shared because two subscribers use it, its own field binder and
        // observeAllInputs, and share lets one upstream feed both.
        val currentPasswordObs = view.currentPasswordText().skipInitialValue().share()
        val passwordObs = view.passwordInputText().skipInitialValue().share()
        val passwordConfirmObs = view.passwordConfirmText().skipInitialValue().share()

        bindCurrentPasswordInput(currentPasswordObs)
        bindPasswordInput(passwordObs)
        bindPasswordConfirmInput(passwordConfirmObs)

        observeAllInputs(currentPasswordObs, passwordObs, passwordConfirmObs)

        bindSubmitClicks(view.submitEvents())
        bindKeyboardStatus(view.keyboardStatusEvents())

        trackScreenView()
    }

    fun onStop() = Unit

    fun dispose() {
        disposables.dispose()
    }

    /**
     * The checks run in order: current password filled, new password accepted by
     * Validators.password, then confirm equal to new. Only the first failure is reported. For
     * example, an empty current password with a mismatched confirm marks only the current field.
     * States already shown on other fields are left untouched.
     */
    private fun validatePasswordInput(showError: Boolean): Boolean {
        return when {
            !isFilled(view.getCurrentPassword()) -> {
                if (showError) view.setCurrentPasswordInputState(
                    CellTextFieldComponent.InputState.ERROR,
                    Resource.getString(R.string.please_input_password)
                )
                false
            }

            !isValidPassword(view.getPassword()) -> {
                if (showError) view.setPasswordInputState(
                    CellTextFieldComponent.InputState.ERROR,
                    Resource.getString(R.string.password_constraint_alert)
                )
                false
            }

            !isSamePassword(view.getPassword(), view.getPasswordConfirm()) -> {
                if (showError) view.setPasswordConfirmInputState(
                    CellTextFieldComponent.InputState.ERROR,
                    Resource.getString(R.string.password_not_same_alert)
                )
                false
            }

            else -> true
        }
    }

    private fun trackScreenView() {
        FirebaseTracker.newEvent("screen_password_reset")
            .putBoolean("v1_member", DataStore.get(DataKey.IS_V1_MEMBER) ?: false)
            .send()
    }

    /**
     * The match is exact, case and whitespace included. A null first argument never equals the
     * non-null second, so the check fails.
     */
    private fun isSamePassword(
        currentPassword: String?,
        password: String,
    ): Boolean {
        return currentPassword == password
    }

    /**
     * A blank string counts as not filled, the same as null.
     */
    private fun isFilled(input: String?): Boolean {
        return !input.isNullOrBlank()
    }

    private fun isValidPassword(password: String): Boolean {
        return Validators.password.isValid(password)
    }

    /**
     * The field is overwritten only when the extra is non-blank. Otherwise whatever the view holds
     * stays.
     */
    private fun prefillCurrentPassword() {
        val previousPassword = view.getCurrentPasswordExtra()
        if (!previousPassword.isNullOrBlank()) {
            view.setCurrentPassword(previousPassword)
        }
    }

    /**
     * A prefilled email is also locked, so the request carries the passed-in address. Without the
     * extra, the field stays editable.
     */
    private fun prefillEmail() {
        val email = view.getEmailExtra()
        if (!email.isNullOrBlank()) {
            view.setEmail(email)
            view.setEmailEnabled(false)
        }
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally. The success handler logs the user in
     * with the response data and then closes the screen.
     */
    private fun requestPasswordReset(request: PasswordResetRequest) {
        disposables.add(
            ApiServices.userService.changePassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideLoading() }
                .subscribeSuccess { response: ResponseModel<MemberInfo> ->
                    UserSessionManager.doOnUserLogIn(response.data)
                    view.closeScreen()
                }
        )
    }

    /**
     * Any edit in any of the three fields reruns the full validation with showError false. This
     * path only toggles the complete button and never paints an error.
     */
    private fun observeAllInputs(vararg observables: Observable<CharSequence>) {
        disposables.add(
            Observable.mergeArray(*observables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val isValid = validatePasswordInput(false)
                        view.setCompleteEnabled(isValid)
                    },
                    DeepLinkHandler::logError
                )
        )
    }

    /**
     * The 500 ms throttle keeps a quick double tap from sending two change requests.
     */
    private fun bindSubmitClicks(submitEvents: Observable<Unit>) {
        disposables.add(
            submitEvents
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    AnalyticsEvents.logButtonClick("LOGIN_JOIN", "PW_CHANGE")
                    if (validatePasswordInput(true)) {
                        // The email comes from the field text, which equals the extra only when
                        // the field was prefilled and locked.
                        val request = PasswordResetRequest(
                            view.getEmailText(),
                            view.getCurrentPassword(),
                            view.getPassword()
                        )
                        requestPasswordReset(request)
                    }
                }
        )
    }

    /**
     * After 500 ms without typing, the emitted text itself is checked. A blank value shows the
     * empty-password error, and anything else marks the field CORRECT.
     */
    private fun bindCurrentPasswordInput(observable: Observable<CharSequence>) {
        disposables.add(
            observable
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isFilled(it.toString())) {
                        view.setCurrentPasswordInputState(
                            CellTextFieldComponent.InputState.ERROR,
                            Resource.getString(R.string.please_input_password)
                        )
                        return@subscribe
                    }

                    view.setCurrentPasswordInputState(CellTextFieldComponent.InputState.CORRECT)
                }, DeepLinkHandler::logError)
        )
    }

    /**
     * An OPENED keyboard gives a full-width bottom button, and every other status gives the round
     * one.
     */
    private fun bindKeyboardStatus(keyboardStatusEvents: Observable<KeyboardStatus>) {
        disposables.add(
            keyboardStatusEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { status ->
                    view.setBottomButtonType(
                        if (status == KeyboardStatus.OPENED) BottomButtonType.FULL_WIDTH else BottomButtonType.ROUND
                    )
                }
        )
    }

    /**
     * The emitted text is checked against Validators.password after a 500 ms pause, giving either
     * the constraint error or a CORRECT state.
     */
    private fun bindPasswordInput(observable: Observable<CharSequence>) {
        disposables.add(
            observable
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isValidPassword(it.toString())) {
                        view.setPasswordInputState(
                            CellTextFieldComponent.InputState.ERROR,
                            Resource.getString(R.string.password_constraint_alert)
                        )
                        return@subscribe
                    }

                    view.setPasswordInputState(CellTextFieldComponent.InputState.CORRECT)
                }, DeepLinkHandler::logError)
        )
    }

    /**
     * The confirm text is compared with the new password currently in the view. Editing only the
     * new password does not rerun this field's check; just the merged stream updates the button.
     */
    private fun bindPasswordConfirmInput(observable: Observable<CharSequence>) {
        disposables.add(
            observable
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!isSamePassword(view.getPassword(), it.toString())) {
                        view.setPasswordConfirmInputState(
                            CellTextFieldComponent.InputState.ERROR,
                            Resource.getString(R.string.password_not_same_alert)
                        )
                        return@subscribe
                    }
                    view.setPasswordConfirmInputState(CellTextFieldComponent.InputState.CORRECT)
                }, DeepLinkHandler::logError)
        )
    }
}
