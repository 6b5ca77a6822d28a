/*
 * Runs a find-password screen that checks an email as it is typed and requests a temporary
 * password for it. bind sets the tracked screen, hooks up the text, send-click and keyboard
 * streams, and sends a screen-view event. Every subscription goes into disposables, which
 * clearSubscriptions empties. Text is debounced and checked against Validators.email, and the send
 * button is enabled only for a valid address. A send click re-checks the current text and, when it
 * is valid, calls the find-password endpoint, closing the screen on success.
 */
package com.kotlin.presenter.login

import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseTracker
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.interfaces.InputBoxView
import com.kotlin.model.Resource
import com.kotlin.model.TemporalPasswordRequest
import com.kotlin.presenter.CoroutinePresenter
import com.kotlin.util.DataStore
import com.kotlin.util.Validators
import com.kotlin.util.onError
import app.signup.view.KeyboardInputView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PasswordFindPresenter (
    private val view : KeyboardInputView,
) : CoroutinePresenter() {

    fun bind() {
        view.setTrackedScreen(ActivityType.PASSWORD_FIND)
        // skipInitialValue drops the text present when the stream is subscribed, so no validation
        // runs and no error shows until the field is edited.
        bindEmailTextChanges(view.inputText().skipInitialValue())
        bindSendClicks(view.nextEvents())
        bindKeyboardStatus(view.keyboardStatusEvents())
        trackPasswordFindScreen()
    }

    fun clearSubscriptions() {
        disposables.clear()
    }

    private fun bindKeyboardStatus(keyboardStatusEvents: Observable<KeyboardStatus>) {
        disposables.add(
            keyboardStatusEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {status ->
                        when (status) {
                            // A closed keyboard gives a round button and an open one a full-width
                            // button; any other status leaves the button as it is.
                            KeyboardStatus.CLOSED -> {
                                view.setBottomButtonType(BottomButtonType.ROUND)
                            }
                            KeyboardStatus.OPENED -> {
                                view.setBottomButtonType(BottomButtonType.FULL_WIDTH)
                            }
                            else -> {

                            }
                        }
                    },

                ) {
                    throwable ->
                    onError(throwable)
                }
        )

    }

    fun onPause(){

    }

    private fun bindEmailTextChanges(
        textChanges: Observable<CharSequence>
    ) {
        // debounce waits for 500 ms without typing. Keystrokes at 0, 300 and 700 ms produce one
        // check of the final text at about 1200 ms.
        disposables.add(
            textChanges
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (validateEmail(it.toString(), true)) {
                            view.setEnabled(true)
                            view.setInputBoxState(InputBoxView.InputBoxState.CORRECT, null)
                        } else {
                            view.setEnabled(false)
                            view.setInputBoxState(
                                InputBoxView.InputBoxState.ERROR,
                                Resource.getString(R.string.please_input_correct_format_alert)
                            )
                        }
                    },
                    {
                        onError(it)
                    }
                )
        )
    }

    private fun bindSendClicks(clicks: Observable<Unit>) {
        disposables.add(
            clicks
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "PW_GET_TEMP")
                        // The email is read from the view, not from the debounced stream, so a
                        // click made before the debounce fires still checks the latest text.
                        val email = view.getText()
                        if (validateEmail(email, true)) {
                            requestTemporaryPassword(email)
                        }
                    },
                    {
                        onError(it)
                    }
                )
        )
    }

    /**
     * Returns whether the text passes Validators.email. With showAlert true, a failure also puts
     * the input box in its error state with the format alert.
     */
    private fun validateEmail(it: String, showAlert: Boolean): Boolean {
        val email = it
        val isEmailValid = Validators.email.isValid(email)

        if (!isEmailValid && showAlert) {
            view.setInputBoxState(
                InputBoxView.InputBoxState.ERROR,
                Resource.getString(R.string.please_input_correct_format_alert)
            )
        }
        return isEmailValid
    }

    private fun requestTemporaryPassword(email: String) {
        // The request runs on the io scheduler and its result is handled on the main thread.
        // Progress shows on subscribe and hides in doFinally, which runs once the request ends or
        // is disposed.
        disposables.add(
            ApiServices.userService.findPassword(TemporalPasswordRequest(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideLoading() }
                .subscribeSuccess {
                    // The keyboard is hidden and the screen closed only on success.
                    view.hideKeyboard()
                    view.closeScreen()
                }

        )
    }

    private fun trackPasswordFindScreen() {
        // The v1_member flag comes from DataStore and is false when no value is stored.
        FirebaseTracker.newEvent("screen_password_find")
            .putBoolean("v1_member", DataStore.get<Boolean>(DataStore.DataKey.IS_V1_MEMBER) ?: false)
            .send()
    }
}
