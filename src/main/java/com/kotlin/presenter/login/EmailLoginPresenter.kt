/*
 * Drives the email sign-in screen by subscribing to the view's password text, forgot-password
 * clicks, sign-in clicks and keyboard-status streams, and keeps each subscription in the shared
 * disposables until dispose. A sign-in click is throttled, the password is checked, and the email
 * and password are posted to the user service. handleSignInResult then logs the user in and
 * navigates, or shows the server's message. initialize must run before any view event can reach
 * the presenter.
 */
package com.kotlin.presenter.login

import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.ServerExceptionCode
import com.kotlin.http.ApiServices
import com.kotlin.interfaces.InputBoxView
import com.kotlin.model.Resource
import com.kotlin.model.ResponseModel
import com.kotlin.model.SignInRequest
import com.kotlin.model.member.MemberInfo
import com.kotlin.presenter.BasePresenter
import com.kotlin.util.DataStore
import com.kotlin.util.DataStore.DataKey
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.PrefsStore
import com.kotlin.util.UserSessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import app.signup.view.SignUpView
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import java.util.concurrent.TimeUnit

/**
 * Owns no state of its own beyond the view. Every subscription goes into the inherited
 * disposables.
 */
class EmailLoginPresenter(private val view: SignUpView) : BasePresenter() {

    fun initialize() {
        view.setTrackedScreen(ActivityType.SIGN_IN_EMAIL)
        // The keyboard is hidden before the inputs are bound.
        view.hideKeyboard()

        // skipInitialValue drops the text emitted on subscribe, so the empty-password error does
        // not show before the user types.
        val passwordInputs = view.passwordText().skipInitialValue().share()

        bindPasswordInput(passwordInputs)
        bindPasswordLostClicks(view.forgotPasswordEvents())
        bindSignInClicks(view.nextEvents())
        bindKeyboardStatus(view.keyboardStatusEvents())
        trackScreenView()
    }

    /**
     * Nothing is released on stop, so the input and click subscriptions stay live until dispose is
     * called.
     */
    fun onStop() = Unit

    fun dispose() {
        disposables.dispose()
    }

    private fun trackScreenView() {
        // When DataStore holds no value for IS_V1_MEMBER, the event reports v1_member as false.
        FirebaseTracker.newEvent("screen_email_login")
            .putBoolean("v1_member", DataStore.get(DataKey.IS_V1_MEMBER) ?: false)
            .send()
    }

    /**
     * A password counts as valid only when it is non-null and not blank, so "   " fails. The box
     * state is painted only when showError is true, and both callers here pass true.
     */
    private fun validatePasswordInput(password: String?, showError: Boolean): Boolean {
        val validPassword = !password.isNullOrBlank()

        if (showError) {
            when (validPassword) {
                true -> {
                    view.setPasswordInputBoxState(InputBoxView.InputBoxState.CORRECT, null)
                }

                false -> {
                    view.setPasswordInputBoxState(
                        InputBoxView.InputBoxState.ERROR,
                        Resource.getString(R.string.please_input_password)
                    )
                }
            }
        }

        return validPassword
    }

    private fun signIn() {
        // Email and password are read straight from the view at click time, not from the debounced
        // text stream.
        val request = SignInRequest(
            view.getEmail(),
            view.getPassword(),
            AuthType.EMAIL_PW,
            null,
            null
        )
        // The call runs on the IO scheduler with callbacks on the main thread. doFinally hides the
        // progress after success, error or disposal alike.
        disposables.add(
            ApiServices.userService.signIn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideLoading() }
                .subscribe({ response ->
                    if (response.isSucceeded) {
                        // Analytics and the stored last login type are written only on success,
                        // but handleSignInResult runs for every server response.
                        AnalyticsEvents.logLoginSuccess(AuthType.EMAIL_PW)
                        AmplitudeLogger.trackSignUpAndLogin(
                            AmplitudeEvent.success_sign_in_email,
                            request.getAmplitudeService().toSignUpInfo()
                        )
                        PrefsStore.putString("LAST_LOGIN_AUTY_TYPE", AuthType.EMAIL_PW.name)
                    }
                    handleSignInResult(response)
                }, {
                    // Only transport or parsing failures reach here. Failures the server reports
                    // arrive as a normal response with isSucceeded false.
                    view.showMessageRes(R.string.network_error_message)
                    DeepLinkHandler.logError(it)
                })
        )
    }

    private fun handleSignInResult(response: ResponseModel<MemberInfo>) {
        when {
            // This branch must come before the plain success branch. Both log the user in, but
            // only this one opens the profile setting instead of closing the task.
            response.isSucceeded && view.isV1User() -> {
                UserSessionManager.doOnUserLogIn(response.data)
                view.openProfileSetting(response.data.member)
            }

            response.isSucceeded -> {
                UserSessionManager.doOnUserLogIn(response.data)
                view.finishAffinity()
            }

            // An expired password closes this screen and forwards the typed email and password to
            // the reset screen.
            response.exceptionCode == ServerExceptionCode.PASSWORD_EXPIRED -> {
                view.showMessage(response.reason ?: Resource.getString(R.string.password_expired))
                view.openPasswordReset(view.getEmail(), view.getPassword())
                view.closeScreen()
            }

            else -> {
                // Any other failure shows the server's reason, or the generic network message when
                // the reason is null.
                view.showMessage(response.reason ?: Resource.getString(R.string.network_error_message))
            }
        }
    }

    /**
     * throttleFirst passes the first tap and drops the rest for 300 ms. For example, taps at 0,
     * 100 and 350 ms let through only 0 and 350.
     */
    private fun bindPasswordLostClicks(observable: Observable<Unit>) {
        disposables.add(
            observable
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AnalyticsEvents.logButtonClick("LOGIN_JOIN", "PW_LOST")
                    view.openPasswordFind()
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
     * The 500 ms throttle stops a fast double tap from sending two sign-in requests. The password
     * is rechecked with errors shown before signIn runs.
     */
    private fun bindSignInClicks(observable: Observable<Unit>) {
        disposables.add(
            observable
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    AnalyticsEvents.logButtonClick("LOGIN_JOIN", "EMAIL_LOGIN")
                    if (validatePasswordInput(view.getPassword(), true)) {
                        signIn()
                    }
                }, DeepLinkHandler::logError)
        )
    }

    /**
     * debounce waits for 300 ms without typing before it emits. The handler then reads the
     * password from the view rather than from the emitted text, and uses the result to enable or
     * disable Next.
     */
    private fun bindPasswordInput(observable: Observable<CharSequence>) {
        disposables.add(
            observable
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.setNextEnabled(validatePasswordInput(view.getPassword(), true))
                }, DeepLinkHandler::logError)
        )
    }

}
