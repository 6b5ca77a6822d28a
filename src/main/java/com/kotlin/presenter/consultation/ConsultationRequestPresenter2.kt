/*
 * Runs the chatting consultation request screen. It checks the form, keeps the consult button's
 * state up to date, sends the request, then logs analytics and opens the chat. onStart sets up the
 * views and calls bindInputs, which merges the input streams so that each change re-runs
 * isSubmittable. A click either shows the first failed check, opens the checklist dialog for
 * reservation chat, or sends the request. On success, the request step chains tracking, then
 * onConsultationSuccess, which opens the chat and finishes the screen. All subscriptions share one
 * disposables container, which onStop clears. Whether the phone is Korean decides which fields are
 * needed.
 */
package com.kotlin.presenter.consultation

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import analytics.BrazeTracker
import android.view.View
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.MeansType
import com.kotlin.extension.subscribeIgnoringResult
import com.kotlin.extension.subscribeSuccess
import com.kotlin.facebook.FacebookTracker
import com.kotlin.http.ApiServices
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.chatting.ChattingConsultationRequest
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.ConsultationTrackingRequest
import com.kotlin.model.member.MemberNameRequest
import com.kotlin.presenter.SnsIdPresenter
import com.kotlin.util.ScreenTracker
import consultation.view.ChattingConsultationView
import io.reactivex.Observable
import logging.Logger2
import app.analytics5.AmplitudeLogger
import io.reactivex.rxkotlin.addTo
import app.analytics2.AnalyticsEvents
import app.analytics2.EventLogger
import app.analytics2.KakaoAdTracker2

/**
 * targetType and targetId pick what the consultation is for. meansType switches on the
 * reservation-chat extras: the visit date and time field, its check and the checklist dialog.
 * hospitalName is only passed to the consent text.
 */
class ConsultationRequestPresenter2(
    val view: ChattingConsultationView,
    private val hospitalName: String?,
    private val targetType: ConsultationTargetType,
    private val targetId: Long,
    private val meansType: MeansType
) : SnsIdPresenter(view) {

    init {
        MemberManager.getUser()?.isAuthUser()
    }

    /**
     * An unselected button shows the validation message instead of submitting. For reservation
     * chat a selected button shows the checklist dialog and sends no request here.
     */
    val clickListener = View.OnClickListener {
        // The keyboard is hidden first on every click, so it also closes when the click fails the
        // checks.
        view.hideSoftKeyboard()

        if (meansType == MeansType.RESERVATION_CHAT) {
            if (!it.isSelected) {
                showValidationError()
            } else {
                view.showChecklistDialog()
            }
        } else {
            if (!it.isSelected) {
                showValidationError()
            } else {
                view.showProgress(Resource.getString(R.string.consultation_request_progress_msg))
                requestConsultation(targetType, targetId)
                updateMarketingConsent(view.getMemberConsentRequest())
            }
        }
    }

    // A non-blank error message only takes precedence for Korean phone users
    private fun validationMessage(): String {
        // The first failed check wins. Example: a non-Korean number with a name but no SNS type
        // gets the SNS-type message, and the date and consent checks are never reached. A
        // non-Korean number never uses getErrorMessage.
        return getErrorMessage().takeIf { isKoreanPhone() && it.isNotBlank() }
            ?: when {
                !isKoreanPhone() && view.name.isBlank() -> Resource.getString(R.string.abs_user_auth_name_empty_error2)
                !isKoreanPhone() && view.snsIdType == null -> Resource.getString(R.string.abs_user_auth_with_sns_not_select_sns_error)
                !isKoreanPhone() && view.snsId.isBlank() -> Resource.getString(R.string.abs_user_auth_with_sns_sns_empty_error)
                // A Korean phone whose getErrorMessage is blank skips the three non-Korean checks
                // and lands on this date check or the consent check.
                meansType == MeansType.RESERVATION_CHAT && !view.isVisitDateTimeEntered() -> Resource.getString(R.string.input_reservation_date_please)
                !view.isConsentAccepted() -> Resource.getString(R.string.privacy_essential_not_checked_error)

                else -> Resource.getString(R.string.empty)
            }
    }

    private fun goToChatting(id: Long) {
        if (meansType == MeansType.RESERVATION_CHAT) {
            // Only reservation chat carries the picked visit date and time into the chat screen.
            view.goChattingConsultation(id, view.getVisitDateTime())
        } else {
            view.goChattingConsultation(id)
        }
    }

    /**
     * Mirrors validationMessage. Korean phones need view.isPhoneNumLocked and view.isNameLocked.
     * Others need a name, an SNS type and an SNS id. Reservation chat also needs
     * isVisitDateTimeEntered, and every path needs isConsentAccepted.
     */
    private fun isSubmittable(): Boolean {
        val certifiedCheckName = if (isKoreanPhone()) {
            view.isPhoneNumLocked() && view.isNameLocked()
        } else {
            view.name.isNotBlank()
        }

        val validSnsIdType = isKoreanPhone() || view.snsIdType != null

        val validSnsId = isKoreanPhone() || view.snsId.isNotBlank()

        val visitTimeAndDateValid = meansType != MeansType.RESERVATION_CHAT || view.isVisitDateTimeEntered()

        val privacyCheck = view.isConsentAccepted()

        // All five must be true. Example: a Korean phone with a non-reservation means gets true
        // for both SNS checks and the visit check automatically, so the result is just both locks
        // plus consent.
        val submittable = certifiedCheckName && validSnsIdType && validSnsId && privacyCheck && visitTimeAndDateValid

        Logger2.log("is certified user: $certifiedCheckName")
        Logger2.log("is valid sns id: $validSnsId")
        Logger2.log("is privacy valid: $privacyCheck")
        Logger2.log("is visit date time valid: $visitTimeAndDateValid")


        return submittable
    }

    private fun requestConsultation(targetType: ConsultationTargetType, id: Long) {
        // The SNS type, SNS id and name are read from the view at the moment the request is built.
        // On a Korean phone the SNS type may still be null here.
        val disposable = ApiServices.consultationService.createChattingConsultation(
            targetType.requestType,
            id,
            ChattingConsultationRequest(
                view.snsIdType,
                view.snsId,
                view.name
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view.hideLoading() }
            .subscribeSuccess { data ->
                AmplitudeLogger.trackCompleteApplication(data.data.amplitudeService.buildConsultationEventData())
                // The same Amplitude event data is built twice, once for each of the two events.
                AmplitudeLogger.trackCompleteRemoteConsultation(data.data.amplitudeService.buildConsultationEventData())
                BrazeTracker.logCompleteConsultation(data.data.brazeService.toBrazeConsultation())
                BrazeTracker.logPurchase(data.data.brazeService.toEventProperties())
                // The name update is fire-and-forget. Only trackConsultation continues the flow to
                // navigation.
                updateUserNameIfEmpty()
                trackConsultation(data.data)
            }

        // A request still in flight is cancelled by onStop's clear, and doFinally then hides the
        // loading indicator.
        disposables.add(disposable)
    }

    private fun trackConsultation(consultation: Consultation) {
        ConsultationTrackingRequest(
            consultationId = consultation.id,
            screenList = ScreenTracker.getRecentHistory()
        ).let { body ->
            val disposable = ApiServices.consultationService.trackConsultation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // This sits in doFinally rather than the success handler. It runs after
                    // tracking either succeeds or fails, so a failed tracking post still leads to
                    // the purchase events and the chat screen.
                    onConsultationSuccess(consultation)
                }
                .subscribeSuccess {
                    Logger2.log("success post tracking")
                }
            disposables.add(disposable)
        }
    }

    private fun updateUserNameIfEmpty() {
        val user = MemberManager.user
        // The name is only sent when the stored user name is null or blank, and the value comes
        // from the form's name field.
        if (user.name.isNullOrBlank()) {
            val disposable = ApiServices.userService.updateMemberName(
                user.id,
                MemberNameRequest(view.name)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeIgnoringResult()

            disposable.addTo(disposables)
        }
    }

    private fun onConsultationSuccess(consultation: Consultation) {
        AnalyticsEvents.logEcommercePurchase(consultation)
        AnalyticsEvents.logConsultationApply(consultation)
        KakaoAdTracker2.trackPurchase(consultation)
        EventLogger.logConsultationPurchase(consultation)
        FacebookTracker.logConsultation(consultation)

        goToChatting(consultation.id)
        view.finishWithConsultationId(consultation.id)
    }

    private fun updateSnsVisibility() {
        // Korean phones show the certification button and hide the SNS layout. Other numbers get
        // the reverse.
        view.setCertificationVisibility(if (isKoreanPhone()) View.VISIBLE else View.GONE)
        view.setSnsLayoutVisibility(if (isKoreanPhone()) View.GONE else View.VISIBLE)
    }

    private fun showSnsIdHint() {
        if (!isKoreanPhone()) {
            // Non-Korean numbers start with Line selected and a matching hint, because they must
            // give an SNS id.
            view.setLineIdSelected(true)
            view.setSnsIdHint(Resource.getString(R.string.sns_id_input_for_lined_hint))
        }
    }

    private fun lockNameInputIfSet() {
        if (view.name.isNotBlank()) {
            // A name that is already present is locked, so it can't be changed before it is sent
            // with the request.
            view.setNameInputEnabled(false)
        }
    }

    private fun updateReservationVisibility() {
        view.setVisitDateTimeVisibility(
            if (meansType == MeansType.RESERVATION_CHAT) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    private fun bindValidationStreams(
        countryWatcher: Observable<CharSequence>,
        koreanWatcher: Observable<Boolean>,
        snsClicks: Observable<CharSequence>,
        consentWatcher: Observable<Unit>
    ) {
        // The emitted values are ignored. Any emission from any of the four sources only triggers
        // a fresh isSubmittable check.
        disposables.add(
            Observable.merge(
                countryWatcher,
                koreanWatcher,
                snsClicks,
                consentWatcher
            )
                .subscribe {
                    Logger2.log("subscribe data changes: ${isSubmittable()}")
                    view.setConsultEnabled(isSubmittable())
                }
        )
    }

    private fun bindReservationValidationStreams(
        countryWatcher: Observable<CharSequence>,
        koreanWatcher: Observable<Boolean>,
        snsClicks: Observable<CharSequence>,
        visitDateTimeWatcher: Observable<Unit>,
        consentWatcher: Observable<Unit>
    ) {
        // Reservation chat also re-checks when the visit date or time changes, so the button state
        // follows the picked date and time.
        val inputChanges = Observable.merge(
            countryWatcher,
            koreanWatcher,
            snsClicks,
            visitDateTimeWatcher
        )

        disposables.add(
            Observable.merge(inputChanges, consentWatcher)
                .subscribe {
                    Logger2.log("subscribe data changes: ${isSubmittable()}")
                    view.setConsultEnabled(isSubmittable())
                }
        )
    }

    override fun bindInputs() {
        // The inherited setup runs before the inherited click and country-code streams are merged
        // here.
        super.bindInputs()

        val snsDataChanges = Observable.merge(
            kakaoIdBtnClicks,
            lineIdBtnClicks,
            phoneCountryCodes
        )

        // Only reservation chat adds the visit date and time stream as a trigger for the button
        // state.
        if (meansType == MeansType.RESERVATION_CHAT) {
            bindReservationValidationStreams(
                getCountryCodeChanges(),
                getKoreanChanges(),
                snsDataChanges,
                view.observeVisitDateTimeChanges(),
                view.observeConsentChanges()
            )
        } else {
            bindValidationStreams(
                getCountryCodeChanges(),
                getKoreanChanges(),
                snsDataChanges,
                view.observeConsentChanges()
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // The click listener is bound before the streams, and the button state is set explicitly
        // at the end. Otherwise the button would keep its default state until the first stream
        // emission.
        view.bindClickListener()
        view.setToolbarTitle(meansType)
        view.setTrackedScreen(ActivityType.CHATTING_CONSULTATION_REQUEST)
        showSnsIdHint()
        updateSnsVisibility()
        bindInputs()
        // This runs after bindInputs and the inherited onStart, so it sees whatever name is
        // already in the field at that point.
        lockNameInputIfSet()
        updateReservationVisibility()
        view.setConsentHospitalName(hospitalName)
        view.setConsultButtonText(meansType)
        view.setConsultEnabled(isSubmittable())
    }

    override fun onStop() {
        // clear disposes every subscription but leaves the container usable, so the next onStart
        // can add new ones through bindInputs.
        disposables.clear()
        super.onStop()
    }

    /**
     * Runs the same steps as the non-reservation submit branch of clickListener, without checking
     * whether the button is selected.
     */
    val requestAction = {
        view.showProgress(Resource.getString(R.string.consultation_request_progress_msg))
        requestConsultation(targetType, targetId)
        updateMarketingConsent(view.getMemberConsentRequest())
    }

    /**
     * Yes calls the inherited cancelCertification.
     */
    override fun createRemoveCertificationDialog(): DialogSimpleWindow {
        return DialogSimpleWindow(
            title = Resource.getString(R.string.remove_certification_info_dialog_title),
            description = Resource.getString(R.string.remove_certification_info_dialog_description),
            positiveTxt = Resource.getString(R.string.dialog_yes),
            positiveClickListener = { cancelCertification() },
            cancelTxt = Resource.getString(R.string.dialog_no)
        )
    }

    private fun showValidationError() {
        // The message comes from validationMessage, which can be the empty string resource when
        // every check passes.
        view.showMessage(validationMessage())
    }
}
