/*
 * Runs the password step of email sign-up: two password fields are checked as they change, the
 * next button is enabled only when both pass, and a click sends the email and password to a
 * sign-up validation endpoint. onStart shares each field's text stream so the per-field checks and
 * the combined check use one upstream each. It then sets locale-dependent message visibility and
 * binds clicks and keyboard state, with all subscriptions going into disposables, which
 * clearSubscriptions empties. Per-field feedback is debounced, while the enable check runs on
 * every change. A successful validation logs the sign-up and hands off to the view, choosing
 * between user authentication and sign-up by the response and locale.
 */
package com.kotlin.presenter.login

import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import app.analytics2.KakaoAdTracker2
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.interfaces.InputBoxView
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.model.Resource
import com.kotlin.model.SignUpValidateRequest
import com.kotlin.presenter.CoroutinePresenter
import com.kotlin.util.LocaleUtils
import com.kotlin.util.Validators
import com.kotlin.util.onError
import app.signup.view.PasswordFieldView
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SignUpEmailPresenter(
    private val view : PasswordFieldView
) : CoroutinePresenter(){

    fun clearSubscriptions() {
        disposables.clear()
    }

    fun onStart(){
        view.setTrackedScreen(ActivityType.SIGN_UP_EMAIL)
        // share lets the debounced field check and the merged enable check subscribe to the same
        // text stream. skipInitialValue keeps both from running before the user types.
        val password = view.passwordText().skipInitialValue().share()
        val passwordConfirm = view.passwordConfirmText().skipInitialValue().share()
        // In Japan the password error message starts hidden and a notification shows instead;
        // elsewhere the message shows and the notification is hidden.
        view.setPasswordErrorMsgVisibility(if (LocaleUtils.isJapan()) View.GONE else View.VISIBLE)
        view.setJapanNotificationVisibility(if (LocaleUtils.isJapan()) View.VISIBLE else View.GONE)
        bindPasswordChanges(password)
        bindPasswordConfirmChanges(passwordConfirm)
        bindPasswordInputs(password, passwordConfirm)
        bindSignUpClicks(view.nextEvents())
        bindKeyboardStatus(view.keyboardStatusEvents())
    }

    fun onStop(){

    }


    /**
     * This runs on every keystroke in either field without a debounce. It checks silently
     * (showAlert false) and passes the result to setNextEnabled.
     */
    private fun bindPasswordInputs(passwordTextEvents: Observable<CharSequence>, passwordConfirmEvents: Observable<CharSequence>) {
        disposables.add(
            Observable.merge(passwordTextEvents, passwordConfirmEvents)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The emitted text is not used. validatePasswords reads both fields from
                        // the view, so a change in either field re-checks the pair.
                        view.setNextEnabled(validatePasswords(false))
                    },
                    {
                        onError(it)
                    }
                )
        )
    }

    private fun bindKeyboardStatus(keyboardStatusEvents: Observable<KeyboardStatus>) {
        disposables.add(
            keyboardStatusEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only OPENED gives a full-width button; every other status, not just CLOSED,
                    // gives a round one.
                    view.setBottomButtonType(
                        if (it == KeyboardStatus.OPENED) BottomButtonType.FULL_WIDTH
                        else BottomButtonType.ROUND
                    )
                }
        )
    }

    private fun bindSignUpClicks(clicks: Observable<Unit>) {
        disposables.add(
            clicks
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        AnalyticsEvents.logButtonClick("button_category", "EMAIL_JOIN")
                        // With showAlert true, a failed check marks the offending field and no
                        // request is sent.
                        if (validatePasswords(true)) {
                            // The request carries the view's email and password with
                            // AuthType.EMAIL_PW, two null arguments and the force-sign-up flag.
                            validateSignUp(
                                SignUpValidateRequest(
                                    view.getEmail(),
                                    view.getPassword(),
                                    AuthType.EMAIL_PW,
                                    null,
                                    null,
                                    view.isForceSignUp()
                                )
                            )
                        }
                    },
                    { onError(it) }
                )
        )

    }

    private fun bindPasswordChanges(passwordEvents: Observable<CharSequence>) {
        // After 500 ms without typing, only the password is checked and its field marked; the
        // confirm field is not re-checked here.
        disposables.add(
            passwordEvents
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (!isValidPassword(it.toString())) {
                            view.setPasswordErrorMsgVisibility(View.VISIBLE)
                            view.setPasswordInputBoxState(
                                InputBoxView.InputBoxState.ERROR,
                                Resource.getString(R.string.password_constraint_alert)
                            )
                        } else {
                            // A valid password hides the message. GONE in Japan removes its space,
                            // while INVISIBLE elsewhere keeps the space so the layout does not
                            // shift.
                            view.setPasswordErrorMsgVisibility(if (LocaleUtils.isJapan()) View.GONE else View.INVISIBLE)
                            view.setPasswordInputBoxState(InputBoxView.InputBoxState.CORRECT)
                        }
                    },
                    { onError(it) }
                )
        )
    }

    private fun bindPasswordConfirmChanges(passwordEvents: Observable<CharSequence>) {
        disposables.add(
            passwordEvents
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The confirm text is compared with the current password from the view, so
                        // editing only the password does not update this field's state.
                        if (!isSamePassword(view.getPassword(), it.toString())) {
                            view.setPasswordConfirmInputBoxState(
                                InputBoxView.InputBoxState.ERROR,
                                Resource.getString(R.string.password_not_same_alert)
                            )
                        } else {
                            view.setPasswordConfirmInputBoxState(
                                InputBoxView.InputBoxState.CORRECT
                            )
                        }
                    },
                    { onError(it) }
                )
        )
    }

    /**
     * Checks the password rules first and the match second, returning at the first failure, so at
     * most one field gets an alert. For example, a 6-character password fails here even if the
     * confirm text matches it.
     */
    private fun validatePasswords(showAlert: Boolean): Boolean {
        if (!isValidPassword(view.getPassword())) {
            if (showAlert) {
                view.setPasswordInputBoxState(
                    InputBoxView.InputBoxState.ERROR,
                    Resource.getString(R.string.password_constraint_alert)
                )
            }
            return false
        }
        val password = view.getPassword()
        if (!isSamePassword(password, view.getPasswordConfirm())) {
            if (showAlert) {
                view.setPasswordConfirmInputBoxState(
                    InputBoxView.InputBoxState.ERROR,
                    Resource.getString(R.string.password_not_same_alert)
                )
            }
            return false
        }
        return true
    }

    private fun isSamePassword(a: String?, b: String?): Boolean {
        // Kotlin == compares content and treats two nulls as equal.
        return a == b
    }

    private fun isValidPassword(password: String): Boolean {
        // IntRange(8, 16) includes both ends, so 8 and 16 characters pass the length test while 7
        // and 17 fail. A passing length must also satisfy Validators.password.
        val validLengthRange = IntRange(8, 16)

        val isLengthValid: Boolean = validLengthRange.contains(password.length)

        return isLengthValid && Validators.password.isValid(password)
    }

    private fun validateSignUp(request: SignUpValidateRequest) {
        // The call runs on the io scheduler and the result is handled on the main thread. Progress
        // shows on subscribe and hides in doFinally, whatever the outcome.
        disposables.add(
            ApiServices.userService.validateSignUp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideLoading() }
                .subscribeSuccess { model ->
                    KakaoAdTracker2.trackSignUp()
                    AmplitudeLogger.trackSignUpAndLogin(
                        AmplitudeEvent.success_sign_up_email,
                        request.getAmplitudeService().toSignUpInfo()
                    )
                    // The parameter is built from the request's authKey, authType and authSecret,
                    // plus the force-sign-up flag read again from the view.
                    val param = EmailSignUpParam(
                        request.authKey,
                        request.authType,
                        request.authSecret!!,
                        view.isForceSignUp()
                    )

                    // A response without a member in Korea goes to openUserAuth. Otherwise signUp
                    // receives the member, which can be null outside Korea.
                    if(model.data.member == null && LocaleUtils.isKorea()) {
                        view.openUserAuth(param)
                    } else {
                        view.signUp(param, model.data.member)
                    }
                }
        )
    }
}
