/*
 * Drives a form that requests a restore for blindId. onStart labels the screen, shows the
 * requester's nickname and wires the view's input streams through bindInputs. Every input change
 * reruns isFormValid to set the submit button's selected state, and reason text also updates a
 * length counter. A submit click either posts a BlindRestoreRequest and, on success, shows a toast
 * and finishes with OK, or shows the first message from validateRestoreForm. Every subscription
 * goes into the inherited disposables, which onStop disposes.
 */
package com.kotlin.presenter

import io.reactivex.schedulers.Schedulers
import android.util.Patterns
import app.analytics2.AnalyticsEvents
import app.view.contract.BlindRestoreView
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.Retro
import com.kotlin.model.BlindRestoreRequest
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.util.logError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

class BlindRestorePresenter(
    view: BlindRestoreView,
    private val blindId: Long
) : AbsUserAuthPresenter(view = view) {

    /**
     * Keeps the view typed as BlindRestoreView so its form getters and streams can be reached; the
     * superclass receives the same object.
     */
    private val restoreView: BlindRestoreView = view

    /**
     * Minimum length of the detail reason, shared by both validation paths: 99 characters fail and
     * 100 pass.
     */
    private inline val minReasonLength: Int
        get() = 100

    /**
     * Used only as the second number in the counter text; no check here rejects longer text.
     */
    private inline val maxReasonLength: Int
        get() = 500

    /**
     * With no stored user, an empty nickname is put into the format.
     */
    private fun buildNicknameInfo(): String = Resource.getString(
        R.string.requester_info_nickname_format,
        MemberManager.getUser()?.getNickName().orEmpty()
    )

    // Returns the first validation error, or "" when the form is complete.
    private fun validateRestoreForm(): String {
        // The superclass message wins over every local check below, so it is reported first.
        val error = getErrorMessage()
        // The pair is split into a front part that must have 6 characters and a back part that
        // must have exactly 1.
        val (restoreNumberFront, restoreNumberBack) = restoreView.getResidentRegiNumber()
        return when {
            error.isNotBlank() -> error
            !(restoreNumberFront.length == 6 && restoreNumberBack.length == 1) -> Resource.getString(
                R.string.error_invalid_registration_number
            )

            // Branch order decides which single message the user sees, because only the first
            // failing check is returned.
            !Patterns.EMAIL_ADDRESS.matcher(restoreView.getEmail().toString()).matches() -> Resource.getString(R.string.error_invalid_email)
            restoreView.getAddress().isBlank() -> Resource.getString(R.string.error_invalid_address)
            restoreView.getRestoreReasons().isEmpty() -> Resource.getString(R.string.error_restore_reason_empty)
            // Length is taken from the raw CharSequence, so spaces and line breaks count toward
            // the 100.
            restoreView.getReason().length < minReasonLength -> Resource.getString(
                R.string.error_restore_detail_reason_empty
            )

            !restoreView.isPrivacyConsentChecked() -> Resource.getString(R.string.no_privacy_agree_error)
            else -> ""
        }
    }

    /**
     * Boolean counterpart of validateRestoreForm, used for the button state and as the click gate;
     * it evaluates every check instead of stopping at the first, and leaves out getErrorMessage.
     */
    private fun isFormValid(): Boolean {
        val (restoreNumberFront, restoreNumberBack) = restoreView.getResidentRegiNumber()
        // restoreView.isPhoneNumLocked() (a certified phone) also gates the form here, on top of the field checks.
        val restoreId = restoreView.isPhoneNumLocked() &&
            restoreNumberFront.length == 6 && restoreNumberBack.length == 1
        val email = Patterns.EMAIL_ADDRESS.matcher(restoreView.getEmail().toString()).matches()
        val issuedAddress = restoreView.getAddress().isBlank().not()
        val restoreReason = restoreView.getRestoreReasons().isEmpty().not()
        // Same threshold as validateRestoreForm, so both paths agree on the reason text.
        val restoreReasonDetail = restoreView.getReason().length >= minReasonLength
        val privacyAgreed = restoreView.isPrivacyConsentChecked()
        return restoreId && email && issuedAddress &&
            restoreReason && restoreReasonDetail && privacyAgreed
    }

    /**
     * This subscription is added to disposables.
     */
    private fun sendRestoreRequest(request: BlindRestoreRequest) {
        // The call runs on the io scheduler and delivers on the main thread, where the view calls
        // are made.
        disposables.add(
            Retro.blindService
                .restoreBlind(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSuccess {
                    // Toast first, then the screen closes with an OK result; nothing else runs
                    // after a successful request.
                    restoreView.showMessageRes(resId = R.string.toast_blind_restore_request_success)
                    restoreView.finishWithResultOk()
                }
        )
    }

    /**
     * Each emission carries the whole current text, so with 120 characters the counter is
     * formatted from 120 and 500.
     */
    private fun bindReasonLength(observable: Observable<CharSequence>) {
        disposables.add(
            observable
                .subscribe(
                    { length ->
                        restoreView.setReasonLengthText(
                            Resource.getString(
                                R.string.min_max_text_length_format,
                                length.length,
                                maxReasonLength
                            )
                        )
                    },
                    { error -> error.logError() }
                )
        )
    }

    /**
     * Emitted values are ignored. Any change on any input re-runs isFormValid for the whole form
     * and passes the result to setSubmitButtonSelected.
     */
    private fun observeFormValidity(vararg observables: ObservableSource<out Any>) {
        // An error from any merged source ends the whole merged stream after logging, and the
        // button state then stops updating.
        disposables.add(
            Observable
                .merge(observables.asList())
                .subscribe(
                    { restoreView.setSubmitButtonSelected(isFormValid()) },
                    { error -> error.logError() }
                )
        )
    }

    /**
     * Every emission opens the privacy policy.
     */
    private fun bindCompletion(observable: Observable<Unit>) {
        disposables.add(
            observable.subscribe(
                { restoreView.openPrivacyPolicy() },
                { error -> error.logError() }
            )
        )
    }

    private fun bindRestoreClicks(observable: Observable<Unit>) {
        disposables.add(
            observable
                .subscribe(
                    {
                        // Validity is checked again at click time instead of being taken from the
                        // button state.
                        if (isFormValid()) {
                            // Analytics are logged only for submissions that pass isFormValid.
                            AnalyticsEvents.logButtonClick("BLIND", "BLIND_RESTORE_REQUEST")
                            // Every field is read from the view at click time; the two number
                            // parts are joined with no separator, so a 6-character front and a
                            // 1-character back give a 7-character string.
                            sendRestoreRequest(
                                request = BlindRestoreRequest(
                                    userName = restoreView.name,
                                    residentRegiNumber = restoreView.getResidentRegiNumber().toList().joinToString(""),
                                    phoneCountryCode = restoreView.countryCode,
                                    phoneNational = restoreView.phoneNumber,
                                    email = restoreView.getEmail().toString(),
                                    address = restoreView.getAddress().toString(),
                                    reasonList = restoreView.getRestoreReasons(),
                                    reasonDetail = restoreView.getReason().toString(),
                                    blindRequestId = blindId
                                )
                            )
                        } else {
                            // Shows the message from the first failing check in
                            // validateRestoreForm.
                            restoreView.showMessage(message = validateRestoreForm())
                        }
                    },
                    { error -> error.logError() }
                )
        )
    }

    override fun onStart() {
        super.onStart()
        // Screen tracking and the nickname line are set before any input stream is wired.
        restoreView.setTrackedScreen(type = ActivityType.BLIND_RESTORE_REQUEST)
        restoreView.setRequesterNickname(title = buildNicknameInfo())
        // Wiring happens on each start, after the superclass has run its own onStart.
        bindInputs()
    }

    override fun onStop() {
        super.onStop()
        // Cancels the input subscriptions and any restore request still in flight.
        disposables.dispose()
    }

    override fun bindInputs() {
        super.bindInputs()
        // share() lets the counter and the validity check use one upstream subscription instead of
        // subscribing to observeReason twice.
        val reasonDetailChanges: Observable<CharSequence> = restoreView.observeReason().share()
        bindReasonLength(observable = reasonDetailChanges)
        // A change on any of these streams, including the country code, phone and name changes
        // from the superclass, rechecks the whole form.
        observeFormValidity(
            getCountryCodeChanges(),
            getPhoneChanges(),
            getNameChanges(),
            restoreView.observeResidentRegiNumber(),
            restoreView.observeInput(),
            restoreView.observeText(),
            restoreView.observeReasonFact(),
            restoreView.observeReasonPublicProfit(),
            restoreView.observeReasonNoCopy(),
            restoreView.observeCheck(),
            restoreView.observeReasonNoInsult(),
            reasonDetailChanges,
            restoreView.observePrivacyConsent()
        )
        // Submission is wired to observeSubmitClicks, while observePrivacyDetailClicks only opens
        // the privacy policy.
        bindRestoreClicks(observable = restoreView.observeSubmitClicks())
        bindCompletion(observable = restoreView.observePrivacyDetailClicks())
    }

    fun clearState() {
    }
}
