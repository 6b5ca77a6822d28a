/*
 * Handles the screen shown when an SNS account's email does not match. start() binds the close,
 * retry-email and new-user click streams. Each stream is throttled to one click per 500 ms and
 * observed on the main thread. The two choice handlers log a button event, record an
 * EmailNotEqualActivityResultType for the calling screen, then close. The close handler only
 * closes. stop() clears all bindings.
 */
package com.kotlin.presenter.login

import app.analytics2.AnalyticsEvents
import app.signup.view.EmailResultView
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import com.kotlin.presenter.BasePresenter
import com.kotlin.util.handleError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SnsEmailNotEqualPresenter(private val view: EmailResultView) : BasePresenter() {

    fun start() {
        view.setTrackedScreen(ActivityType.SNS_EMAIL_NOT_EQUAL)
        view.inflateCloseMenu()
        // closeEvents() may be null. In that case no confirm handler is bound.
        view.closeEvents()?.let { bindConfirmClicks(it) }
        bindOldUserClicks(view.emailRetryEvents())
        bindNewUserClicks(view.newUserEvents())
    }

    fun stop() {
        // Disposes the click subscriptions bound in start().
        disposables.clear()
    }

    fun onResume() {

    }

    private fun bindOldUserClicks(observable: Observable<Unit>) {
        disposables.add(observable.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AnalyticsEvents.logButtonClick("LOGIN_JOIN", "SNS_DIFF_OLD")
                // The result is set before closeScreen(), so the calling screen receives the
                // chosen type.
                view.setResultType(EmailNotEqualActivityResultType.INPUT_EMAIL)
                view.closeScreen()
            }, { error ->
                handleError(error)
            }))
    }

    private fun bindNewUserClicks(observable: Observable<Unit>) {
        disposables.add(observable.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AnalyticsEvents.logButtonClick("LOGIN_JOIN", "SNS_DIFF_NEW")
                // NEW_USER is the value EmailInputPresenter.onEmailNotEqualResult acts on: it
                // starts sign-up with the current email.
                view.setResultType(EmailNotEqualActivityResultType.NEW_USER)
                view.closeScreen()
            }, { error ->
                handleError(error)
            }))
    }

    private fun bindConfirmClicks(observable: Observable<Unit>) {
        disposables.add(observable.throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // No result type is set here, unlike the two choice handlers.
                view.closeScreen()
            }, { error ->
                handleError(error)
            }))
    }
}
