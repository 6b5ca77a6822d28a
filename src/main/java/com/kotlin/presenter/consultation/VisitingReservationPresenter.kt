/*
 * Drives a visit-reservation form opened from a chat message. One mutable DateTime holds the
 * chosen visit moment. The date and time pickers are seeded from it, each pick overwrites some of
 * its fields, and the formatted text is written back to the view. Changes to the date, time and
 * consent fields recompute validity and set the reservation button. A click on a selected button
 * posts the moment's millis with the message id to the chat room and, if possible, updates
 * marketing consent; success closes the screen.
 */
package com.kotlin.presenter.consultation

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker

import androidx.compose.runtime.internal.StabilityInferred

import com.valravo.sister.R
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.Retro
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.chatting.ChattingVisitRequest
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.presenter.CoroutinePresenter

import consultation.view.ConsultationFormView


import io.reactivex.Observable

import org.joda.time.format.DateTimeFormat

import logging.Logger2

import org.joda.time.DateTime

@StabilityInferred(parameters = 0)
class VisitingReservationPresenter(
  val view: ConsultationFormView,
  private val roomId: String,
  private val messageId: String,
  private val hospitalName: String?
) : CoroutinePresenter() {

  /**
   * Starts at construction time. Pickers only replace date, hour and minute, so the seconds and
   * milliseconds sent on submit keep the values captured here.
   */
  private var visitingDateTime = DateTime.now()

  /**
   * The visiting date and time must be non-blank, and isConsentAccepted must be true.
   */
  private fun isFormValid(): Boolean {
    // The infix and does not short-circuit, so isConsentAccepted is called even when a field is
    // blank.
    return (view.getVisitingDate().isNotBlank() && view.getVisitingTime().isNotBlank()) and view.isConsentAccepted()
  }

  private fun putMemberMarketingConsent(id: Long, request: MemberMarketingConsentRequest) {
    val single = Retro.userService
      .updateMarketingConsent(id, request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    // On success a non-null member in the response replaces the cached member; a null body leaves
    // it unchanged.
    disposables.add(
      single.subscribeSuccess { response ->
        response.data?.let { member -> MemberManager.setMember(member) }
      }
    )
  }

  /**
   * Success closes the screen, and failure only dismisses the progress.
   */
  private fun postVisitingReservation(date: Long) {
    val request = ChattingVisitRequest(messageId, date)
    val single = Retro.chattingService
      .visitChatting(roomId, request)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
    disposables.add(
      single.subscribeSuccessOrElse(
        onSuccess = { view.closeScreen() },
        onError = { view.hideLoading() }
      )
    )
  }

  private fun onSubmitClick(view: View) {
    this.view.hideSoftKeyboard()
    if (view.isSelected) {
      this.view.showProgress(Resource.getString(R.string.reservation_request_progress_msg))
      // Sends the in-memory visitingDateTime, not the text shown in the fields; the marketing
      // consent update starts without waiting for it.
      postVisitingReservation(visitingDateTime.millis)
      updateMemberMarketingConsent(this.view.getMemberConsentRequest())
    } else {
      showValidationError()
    }
  }

  private fun showValidationError() {
    view.showMessage(getValidationMessage())
  }

  private fun subscribeFormChanges(
    visitingDateTimeChanges: Observable<CharSequence>,
    consentChanges: Observable<Unit>
  ) {
    disposables.add(
      Observable.merge(
        visitingDateTimeChanges,
        consentChanges
      ).subscribe(::onFormChanged)
    )
  }

  /**
   * isFormValid is evaluated twice per emission, once for the log and once for the button state.
   */
  private fun onFormChanged(any: Any) {
    Logger2.log("subscribe data changes: ${isFormValid()}")
    view.setReservationEnabled(isFormValid())
  }

  /**
   * Validity is recomputed whenever either field or the consent emits.
   */
  private fun subscribeVisitingDateTime() {
    val visitingDateTimeChanges = Observable.merge(
      view.observeVisitingDate().share(),
      view.observeVisitingTime().share()
    )

    val consentChanges = view.observeConsentChanges()

    subscribeFormChanges(
      visitingDateTimeChanges,
      consentChanges
    )
  }

  val dateClickListener = View.OnClickListener(::onDateClick)
  private fun onDateClick(view: View) {
    val current = visitingDateTime
    this.view.showDatePicker(current.year, current.monthOfYear, current.dayOfMonth)
  }

  val dateSetListener =
    DatePickerDialog.OnDateSetListener(::onDateSet)
  private fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
    // DatePicker months are zero-based
    val selectedMonth = month + 1
    Logger2.log("selected year: $year, month: $selectedMonth, dayOfMonth: $dayOfMonth")
    // Year, month and day are set one at a time; Joda's setCopy keeps the other fields. For
    // example, a picker month of 2 becomes 3, giving March.
    visitingDateTime = visitingDateTime.year().setCopy(year)
    visitingDateTime = visitingDateTime.monthOfYear().setCopy(selectedMonth)
    visitingDateTime = visitingDateTime.dayOfMonth().setCopy(dayOfMonth)
    Logger2.log("selected date time: $visitingDateTime")
    // The date shows four-digit year, month and day, separated by dots.
    val date = visitingDateTime.toString(DateTimeFormat.forPattern("yyyy.MM.dd"))
    this.view.setVisitingDate(date)
  }

  val timeClickListener = View.OnClickListener(::onTimeClick)
  private fun onTimeClick(view: View){
    val current = visitingDateTime
    this.view.showTimePicker(current.hourOfDay, current.minuteOfHour)
  }

  val timeSetListener =
    TimePickerDialog.OnTimeSetListener(::onTimeSet)
  private fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
    Logger2.log("selected hourOfDay: $hourOfDay, minute: $minute")
    visitingDateTime = visitingDateTime.hourOfDay().setCopy(hourOfDay)
    visitingDateTime = visitingDateTime.minuteOfHour().setCopy(minute)
    Logger2.log("selected date time: $visitingDateTime")
    // Formats as the AM/PM marker, then the 12-hour hour and the minutes; hour 14, minute 5 gives
    // the PM marker followed by 02:05.
    val time = visitingDateTime.toString(DateTimeFormat.forPattern("a hh:mm"))
    this.view.setVisitingTime(time)
  }

  val submitClickListener = View.OnClickListener(::onSubmitClick)
  /**
   * Nothing is sent when the view has no consent request or no user is stored.
   */
  private fun updateMemberMarketingConsent(request: MemberMarketingConsentRequest?) {
    request?.let { requestModel ->
      MemberManager.getUser()?.let { member -> putMemberMarketingConsent(member.id, requestModel) }
    }
  }

  /**
   * Returns the first missing item, checked in the order date, time, consent, or an empty string
   * when all are present.
   */
  private fun getValidationMessage(): String {
    return if (view.getVisitingDate().isBlank()) {
      Resource.getString(R.string.visiting_reservation_not_select_visiting_date)
    } else if (view.getVisitingTime().isBlank()) {
      Resource.getString(R.string.visiting_reservation_not_select_visiting_time)
    } else if (!view.isConsentAccepted()) {
      Resource.getString(R.string.privacy_essential_not_checked_error)
    } else {
      ""
    }
  }

  /**
   * Binds listeners and sets the hospital name, which may be null, before subscribing to form
   * changes.
   */
  fun onStart() {
    view.bindClickListeners()
    view.setConsentHospitalName(hospitalName)

    subscribeVisitingDateTime()
  }
}
