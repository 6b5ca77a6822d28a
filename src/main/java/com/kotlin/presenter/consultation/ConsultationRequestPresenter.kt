/*
 * Drives a general consultation request form. onStart shows either the SNS-ID layout or the
 * safe-number layout, depending on whether the current member is an authenticated user. bindInputs
 * then joins the superclass SNS streams, the four call-time buttons and the consent box into one
 * form-change stream that turns the submit button on or off. A click on a selected submit button
 * shows progress, posts the consultation and updates marketing consent; a click on an unselected
 * one shows the first failing rule. A successful post logs analytics and posts the recent screen
 * history as tracking; once that call ends, more purchase events are logged and the view finishes
 * with the new consultation id.
 */
package com.kotlin.presenter.consultation

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.facebook.FacebookTracker
import com.kotlin.hospital.treatmentmenu.data.model.request.TreatmentMenuModel
import com.kotlin.http.Retro
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.GeneralConsultationRequest
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.ConsultationTrackingRequest
import com.kotlin.presenter.SnsIdPresenter
import com.kotlin.util.ScreenTracker

import consultation.view.ContactTimeView

import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import app.analytics2.EventLogger
import app.analytics2.KakaoAdTracker2
import analytics.BrazeTracker


import io.reactivex.Observable

import logging.Logger2

/**
 * 일반 상담 신청 화면 presenter
 */
@StabilityInferred(parameters = 0)
class ConsultationRequestPresenter(
  view: ContactTimeView,
  private val targetType: ConsultationTargetType,
  private val targetId: Long,
  private val hospitalName: String,
  private val treatmentMenu: TreatmentMenuModel?
) : SnsIdPresenter(view) {

  private val contactTimeView: ContactTimeView = view

  init {
    MemberManager.getUser()?.isAuthUser()
  }

  /**
   * Opens the safe-number info dialog; the soft keyboard is hidden first so it does not cover the
   * dialog.
   */
  val safeNumberInfoClickListener = View.OnClickListener(::onSafeNumberInfoClick)

  /**
   * The clicked view's selected state, not a fresh validity check, decides whether the request is
   * sent.
   */
  val consultClickListener = View.OnClickListener(::onSubmitClick)

  private fun onSubmitClick(view: View) {
    contactTimeView.hideSoftKeyboard()
    if (view.isSelected) {
      contactTimeView.showProgress(Resource.getString(R.string.consultation_request_progress_msg))
      requestConsultation(targetType, targetId, treatmentMenu)
      // The marketing consent update is fired alongside the consultation request without waiting
      // for it, so the two calls finish independently.
      updateMarketingConsent(contactTimeView.getMemberConsentRequest())
    } else {
      showValidationError()
    }
  }

  /**
   * The superclass error message wins when it is non-blank. Otherwise the checks run in a fixed
   * order and the first failure is returned: SNS type, then SNS id (both only for a non-default
   * country code), then call time, then consent. The result is an empty string when none fail.
   */
  private fun validationErrorMessage(): String {
    return getErrorMessage().ifBlank {
      if (contactTimeView.countryCode != defaultCountryCode && !contactTimeView.isSnsIdTypeSelected()) {
        Resource.getString(R.string.abs_user_auth_with_sns_not_select_sns_error)
      } else if (contactTimeView.countryCode != defaultCountryCode && contactTimeView.snsId.isBlank()) {
        Resource.getString(R.string.abs_user_auth_with_sns_sns_empty_error)
      } else if (!contactTimeView.isContactTimeSelected()) {
        Resource.getString(R.string.consultation_request_not_select_call_time_error)
      } else if (!contactTimeView.isConsentAccepted()) {
        Resource.getString(R.string.privacy_essential_not_checked_error)
      } else {
        ""
      }
    }
  }

  private fun onRemoveCertificationConfirmed(view: View) {
    cancelCertification()
  }

  /**
   * Has only a confirm button and no click listener, so confirming just dismisses it.
   */
  private fun createSafeNumberInfoDialog(): DialogSimpleWindow {
    return DialogSimpleWindow(
      title = Resource.getString(R.string.use_safe_number_info_dialog_title),
      description = Resource.getString(R.string.use_safe_number_info_dialog_description),
      positiveTxt = Resource.getString(R.string.dialog_confirm)
    )
  }

  /**
   * Recomputed on every form emission and passed to setConsultEnabled. All four conditions must
   * hold.
   */
  private fun isRequestValid(): Boolean {
    // Certified means both the phone number and the name fields are locked; one locked field alone
    // is not enough.
    val isCertifiedUser = contactTimeView.isPhoneNumLocked() && contactTimeView.isNameLocked()
    // The SNS-id rule flips with the country code. With the default code the id must be blank
    // (snsId "" → true). With any other code it must be filled (snsId "" → false, "abc" → true).
    val isSnsIdValid = if (contactTimeView.countryCode == defaultCountryCode) {
      contactTimeView.snsId.isBlank()
    } else {
      !contactTimeView.snsId.isBlank()
    }
    val isCallTimeValid = contactTimeView.isContactTimeSelected()
    val isPrivacyValid = contactTimeView.isConsentAccepted()
    Logger2.log("is certified user: $isCertifiedUser")
    Logger2.log("is sns id valid: $isSnsIdValid")
    Logger2.log("is call time valid: $isCallTimeValid")
    Logger2.log("is privacy valid: $isPrivacyValid")
    return isCertifiedUser && isSnsIdValid && isCallTimeValid && isPrivacyValid
  }

  private fun requestConsultation(
    targetType: ConsultationTargetType,
    targetId: Long,
    targetTreatmentMenu: TreatmentMenuModel?
  ) {
    // The request carries only the SNS data, the contact time, the safe-number flag and the
    // optional menu; the target type and id travel as separate service arguments.
    val request = GeneralConsultationRequest(
      snsIdType = contactTimeView.snsIdType,
      snsId = contactTimeView.snsId,
      contactableTime = contactTimeView.getContactTime(),
      useVn = contactTimeView.isSafeNumberChecked(),
      treatmentMenu = targetTreatmentMenu
    )
    Logger2.log("general consultation request body : $request")
    Logger2.log("일반 상담 신청 : ${ScreenTracker.getRecentHistory()}")

    // The network call runs on the io scheduler and its results come back on the main thread.
    // doFinally hides the loading indicator after success, error or disposal.
    val single = Retro.consultationService
      .createGeneralConsultation(targetType.requestType, targetId, request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally { onRequestFinished() }
    // On success, Amplitude and Braze events are built from the response, and only then does the
    // tracking call start. On error, hideLoading is called here and again from doFinally.
    disposables.add(
      single.subscribeSuccessOrElse(
        onSuccess = { response ->
          AmplitudeLogger.trackCompleteApplication(response.data.amplitudeService.buildConsultationEventDataWithMenu(targetTreatmentMenu))
          AmplitudeLogger.trackCompleteRemoteConsultation(response.data.amplitudeService.buildConsultationEventData())
          BrazeTracker.logCompleteConsultation(response.data.brazeService.toBrazeConsultation())
          BrazeTracker.logPurchase(response.data.brazeService.toEventProperties())
          postConsultationTracking(response.data)
        },
        onError = { contactTimeView.hideLoading() }
      )
    )
  }

  private fun onRequestFinished() {
    contactTimeView.hideLoading()
  }

  /**
   * Sends the consultation id together with the recent screen history. Whatever the tracking
   * call's outcome, doFinally goes on to finish the flow.
   */
  fun postConsultationTracking(consultation: Consultation) {
    val request = ConsultationTrackingRequest(
      consultationId = consultation.id,
      screenList = ScreenTracker.getRecentHistory()
    )
    val single = Retro.consultationService
      .trackConsultation(request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally { handleTrackingResponse(consultation) }
    disposables.add(
      single.subscribeSuccess {
        Logger2.log("success post tracking")
      }
    )
  }

  private fun handleTrackingResponse(consultation: Consultation) {
    onConsultationSuccess(consultation)
  }

  /**
   * Logs the purchase to each tracker and then finishes the view with the consultation id;
   * finishing comes last so every event is logged first.
   */
  private fun onConsultationSuccess(consultation: Consultation) {
    AnalyticsEvents.logEcommercePurchase(consultation)
    AnalyticsEvents.logConsultationApply(consultation)
    KakaoAdTracker2.trackPurchase(consultation)
    EventLogger.logConsultationPurchase(consultation)
    FacebookTracker.logConsultation(consultation)
    contactTimeView.finishWithConsultationId(consultation.id)
  }

  /**
   * The two layouts are exclusive. Certified hides the SNS layout and shows the safe-number
   * layout. Not certified does the opposite.
   */
  private fun updateVisibility(certified: Boolean) {
    contactTimeView.setSnsLayoutVisibility(if (certified) View.GONE else View.VISIBLE)
    contactTimeView.setSafeNumberLayoutVisibility(if (certified) View.VISIBLE else View.GONE)
  }

  /**
   * Any of the four buttons first clears the selection, and each one then selects itself. These
   * streams are subscribed several times, so they must arrive already shared.
   */
  private fun subscribeCallTimeButtons(
    anyTimeClick: Observable<String>,
    tenToTwelveClick: Observable<String>,
    twelveToFifteenClick: Observable<String>,
    fifteenToNineteenClick: Observable<String>
  ) {
    // This merged subscription is added before the per-button ones, so on the shared streams it is
    // notified first and clears the selection before a button selects itself.
    disposables.add(
      Observable.merge(
        anyTimeClick,
        tenToTwelveClick,
        twelveToFifteenClick,
        fifteenToNineteenClick
      ).subscribe(::onCallTimeClicked)
    )
    disposables.add(
      anyTimeClick.subscribe(::onAnyTimeChecked)
    )
    disposables.add(
      tenToTwelveClick.subscribe(::onTenToTwelveChecked)
    )
    disposables.add(
      twelveToFifteenClick.subscribe(::onTwelveToFifteenChecked)
    )
    disposables.add(
      fifteenToNineteenClick.subscribe(::onFifteenToNineteenChecked)
    )
  }

  /**
   * Shows whatever validationErrorMessage returns, which may be an empty string when no rule
   * fails.
   */
  private fun showValidationError() {
    contactTimeView.showMessage(validationErrorMessage())
  }

  private fun onCallTimeClicked(any: String) {
    contactTimeView.clearContactTimeSelection()
  }

  private fun onAnyTimeChecked(any: String) {
    contactTimeView.setAnyTimeSelected(true)
  }

  /**
   * Keeps the superclass handling of country codes and adds a second subscriber that resets the
   * safe-number switch and swaps the layouts.
   */
  override fun bindCountryCodeChanges(phoneCountryCodeChanges: Observable<CharSequence>) {
    super.bindCountryCodeChanges(phoneCountryCodeChanges)
    disposables.add(phoneCountryCodeChanges.subscribe(::onPhoneCountryCodeChanged))
  }

  private fun onTenToTwelveChecked(any: String) {
    contactTimeView.setTenToTwelveSelected(true)
  }

  private fun onTwelveToFifteenChecked(any: String) {
    contactTimeView.setTwelveToFifteenSelected(true)
  }

  private fun onFifteenToNineteenChecked(any: String) {
    contactTimeView.setFifteenToNineteenSelected(true)
  }

  /**
   * Any emission from the four streams triggers a full revalidation; the emitted values themselves
   * are ignored.
   */
  private fun subscribeFormChanges(
    kakaoIdChanges: Observable<Boolean>,
    snsIdChanges: Observable<CharSequence>,
    callTimeBtnStateChanges: Observable<String>,
    consentChanges: Observable<Unit>
  ) {
    disposables.add(
      Observable.merge(
        kakaoIdChanges,
        snsIdChanges,
        callTimeBtnStateChanges,
        consentChanges
      ).subscribe(::onFormChanged)
    )
  }

  /**
   * isRequestValid is evaluated twice per emission, once for the log and once for the button
   * state.
   */
  private fun onFormChanged(any: Any) {
    Logger2.log("subscribe data changes: ${isRequestValid()}")
    contactTimeView.setConsultEnabled(isRequestValid())
  }

  /**
   * A country code change unchecks the safe-number switch. The visibility treats an input equal to
   * defaultCountryCode as the certified layout.
   */
  private fun onPhoneCountryCodeChanged(countryCode: CharSequence) {
    Logger2.log("subscribe consult")
    contactTimeView.setSafeNumberChecked(false)
    updateVisibility(countryCode == defaultCountryCode)
  }

  private fun onSafeNumberInfoClick(view: View) {
    contactTimeView.hideSoftKeyboard()
    contactTimeView.showDialogWindow(createSafeNumberInfoDialog())
  }

  /**
   * A yes click cancels the certification through the superclass; the no button just closes the
   * dialog.
   */
  override fun createRemoveCertificationDialog(): DialogSimpleWindow {
    return DialogSimpleWindow(
      title = Resource.getString(R.string.remove_certification_info_dialog_title),
      description = Resource.getString(R.string.remove_certification_info_dialog_description),
      positiveClickListener = { clickedView -> onRemoveCertificationConfirmed(clickedView) },
      positiveTxt = Resource.getString(R.string.dialog_yes),
      cancelTxt = Resource.getString(R.string.dialog_no)
    )
  }

  /**
   * The layout is chosen once from the stored user; a null user counts as not certified and shows
   * the SNS layout. bindInputs runs last, after the listeners and labels are set.
   */
  override fun onStart() {
    super.onStart()
    contactTimeView.bindClickListeners()
    updateVisibility(MemberManager.getUser()?.isAuthUser() == true)
    contactTimeView.setConsentHospitalName(hospitalName)
    contactTimeView.setTrackedScreen(ActivityType.CONSULTATION_REQUEST)

    bindInputs()
  }

  /**
   * Disposes every subscription added by this presenter before the superclass stops.
   */
  override fun onStop() {
    disposables.dispose()
    super.onStop()
  }

  /**
   * super.bindInputs runs first because snsDataChanges merges streams it provides.
   */
  override fun bindInputs() {
    super.bindInputs()

    val snsDataChanges = Observable.merge(
      kakaoIdBtnClicks,
      lineIdBtnClicks,
      phoneCountryCodes
    )

    // Each call-time stream is shared because it is subscribed three times: in the clearing merge,
    // by its own selector and in callTimeBtnStateChanges.
    val anyTimeBtnClicks = contactTimeView.observeAnyTimeClicks().share()

    val tenToTwelveBtnClicks = contactTimeView.observeTenToTwelveClicks().share()
    val twelveToFifteenBtnClicks = contactTimeView.observeTwelveToFifteenClicks().share()
    val fifteenToNineteenBtnClicks = contactTimeView.observeFifteenToNineteenClicks().share()

    val callTimeBtnStateChanges = Observable.merge(
      anyTimeBtnClicks,
      tenToTwelveBtnClicks,
      twelveToFifteenBtnClicks,
      fifteenToNineteenBtnClicks
    ).share()

    val consentChanges = contactTimeView.observeConsentChanges()

    subscribeCallTimeButtons(
      anyTimeBtnClicks,
      tenToTwelveBtnClicks,
      twelveToFifteenBtnClicks,
      fifteenToNineteenBtnClicks
    )

    // getKoreanChanges from the superclass is passed in as the kakaoIdChanges stream.
    subscribeFormChanges(
      getKoreanChanges(),
      snsDataChanges,
      callTimeBtnStateChanges,
      consentChanges
    )
  }

}
