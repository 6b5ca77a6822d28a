/*
 * Drives a screen shown when an entered email does not match, offering four choices that each end
 * by closing the screen. onStart binds the view's four click streams to handlers, and every
 * binding adds its subscription to disposables, which clearSubscriptions empties. Clicks are
 * throttled and handled on the main thread, and errors go to onError. The retry and new-user
 * choices log a button click and set a result type before closing. The customer-service choice
 * opens a help channel instead of setting a result.
 */
package com.kotlin.presenter.login

import app.analytics2.AnalyticsEvents
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import com.kotlin.presenter.CoroutinePresenter
import com.kotlin.util.onError
import app.signup.view.EmailSignUpView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EmailNotEqualPresenter (
    private val view : EmailSignUpView,
) : CoroutinePresenter() {


    /**
     * Releases the subscriptions added by the bind methods. onStart does not clear them itself
     * before binding again.
     */
    fun clearSubscriptions() {
        disposables.clear()
    }

    fun onStart() {
        view.setTrackedScreen(ActivityType.EMAIL_NOT_EQUAL)
        view.inflateCloseMenu()

        // If closeEvents() returns null, the confirm button is never bound.
        view.closeEvents()?.let { bindConfirmClicks(it) }
        bindInputAgainClicks(view.emailRetryEvents())
        bindNewUserClicks(view.newUserEvents())
        bindCustomerServiceClicks(view.customerServiceEvents())
    }

    fun onStop() {
    }

    private fun bindConfirmClicks(clicks: Observable<Unit>) {
        // throttleFirst passes the first click and drops others for 500 ms. Clicks at 0, 200 and
        // 600 ms give handler calls at 0 and 600 ms, so a double tap closes the screen only once.
        disposables.add(
            clicks
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onConfirmClicked()
                    },
                    {
                        onError(it)
                    }
                )
        )
    }

    private fun onConfirmClicked() {
        // Confirm only closes the screen. It logs nothing and sets no result.
        view.closeScreen()
    }

    private fun bindInputAgainClicks(clicks: Observable<Unit>) {
        disposables.add(
            clicks
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onInputAgainClicked()
                    },
                    {
                        onError(it)
                    }
                )
        )
    }

    private fun onInputAgainClicked() {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "EMAIL_DIFF_AGAIN")
        // The result type is set before closeScreen, so it is in place when the screen closes.
        view.setResultType(EmailNotEqualActivityResultType.INPUT_EMAIL)
        view.closeScreen()
    }

    private fun bindNewUserClicks(clicks: Observable<Unit>) {
        disposables.add(
            clicks
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onNewUserClicked()
                    },
                    {
                        onError(it)
                    }
                )
        )

    }

    private fun onNewUserClicked() {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "EMAIL_DIFF_NEW")
        view.setResultType(EmailNotEqualActivityResultType.NEW_USER)
        view.closeScreen()
    }

    private fun bindCustomerServiceClicks(clicks: Observable<Unit>) {
        disposables.add(
            clicks
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onCustomerServiceClicked()
                    },
                    {
                        onError(it)
                    }
                )
        )

    }

    private fun onCustomerServiceClicked() {
        AnalyticsEvents.logButtonClick("LOGIN_JOIN", "EMAIL_DIFF_CS")
        // No result type is set here, and the help channel is opened before the screen closes.
        view.openChannelTalkLogin()
        view.closeScreen()
    }
}
