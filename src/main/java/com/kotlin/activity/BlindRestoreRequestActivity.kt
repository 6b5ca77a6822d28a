/*
 * Collects a restore request: email, address, a resident registration number split over two
 * fields, five reason checkboxes, a free-text reason and privacy consent. Each input is exposed
 * both as a getter that reads its current value and as an rxbinding Observable of changes, so the
 * BlindRestoreView contract can offer both live updates and a final read at submit. onCreate sets
 * the layout and then builds BlindRestorePresenter with this view and the request id before
 * calling onStart; onResume calls clearState and onDestroy calls onStop. finishWithResultOk closes
 * the screen with RESULT_OK for the activity that started it.
 */
package com.kotlin.activity

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.BlindRestoreReason
import com.kotlin.presenter.BlindRestorePresenter
import com.kotlin.presenter.AbsUserAuthPresenter
import com.kotlin.web.data.model.WebViewParam

import io.reactivex.Observable

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import app.view.contract.BlindRestoreView

// 권리침해 복원요청 제출
class BlindRestoreRequestActivity : AbsUserAuthActivity(), BlindRestoreView {

  /**
   * 0 when the extra is missing.
   */
  private val requestId: Long
    get() = intent.getLongExtra("KEY_BLIND_REQUEST_ID", 0L)

  private lateinit var presenter: BlindRestorePresenter

  override fun getAddress(): CharSequence {
    // toString gives a String copy, so later edits in the field do not change the returned value.
    return findViewById<EditText>(ViewIds.addressInput).text.toString()
  }

  /**
   * This only changes submitBtn's selected (drawable) state. The button stays clickable, so taps
   * still reach observeSubmitClicks.
   */
  override fun setSubmitButtonSelected(z: Boolean) {
      findViewById<TextView>(ViewIds.submitBtn).isSelected = z
  }

  override fun getReason(): CharSequence {
    return findViewById<EditText>(ViewIds.reasonDetail).text.toString()
  }

  /**
   * Emits on submitBtn taps. observePrivacyDetailClicks emits on privacySeeDetailTxt taps.
   */
  override fun observeSubmitClicks(): Observable<Unit> {
      return findViewById<TextView>(ViewIds.submitBtn).clicks()
  }

  override fun openPrivacyPolicy() {
    val url = getString(R.string.blind_privacy_policy_url)
    AppRouter.openWebView(this, WebViewParam(url))
  }

  override fun setReasonLengthText(countStr: CharSequence) {
    // The text is shown as given; the count is formatted by whoever calls this.
    findViewById<TextView>(ViewIds.reasonDetailLength).text = countStr
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_blind_restore_request)
    presenter = BlindRestorePresenter(this, requestId)
    // setContentView runs first so the findViewById lookups in the observe methods can find their
    // views once the presenter starts.
    presenter.onStart()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including the first one right after onCreate.
    presenter.clearState()
  }

  override fun observePrivacyConsent(): Observable<Boolean> {
      // rxbinding's checkedChanges emits the current checked state on subscription, then each
      // change.
      return findViewById<AppCompatCheckBox>(ViewIds.privacyConsent).checkedChanges()
  }

  override fun observeCheck(): Observable<Boolean> {
      // This is the reasonNoDefame box, the same one that adds USER_DECLARE_NOT_DEFAME in
      // getRestoreReasons.
      return findViewById<AppCompatCheckBox>(ViewIds.reasonNoDefame).checkedChanges()
  }

  override fun observeReason(): Observable<CharSequence> {
    // textChanges emits the current text on subscription and then after each edit.
    return findViewById<EditText>(ViewIds.reasonDetail).textChanges()
  }

    override fun observePrivacyDetailClicks(): Observable<Unit> {
        return findViewById<TextView>(ViewIds.privacySeeDetailTxt).clicks()
    }

  override fun getRestoreReasons(): List<BlindRestoreReason> {
    // Reasons are added in a fixed order (fact, public profit, no copy, no defame, no insult),
    // each at most once; with none checked the list is empty.
    val result = mutableListOf<BlindRestoreReason>()
    with(findViewById<AppCompatCheckBox>(ViewIds.reasonFact)) {
      if (isChecked) {
        result.add(BlindRestoreReason.USER_DECLARE_FACT)
      }
    }
    with(findViewById<AppCompatCheckBox>(ViewIds.reasonPublicProfit)) {
      if (isChecked) {
        result.add(BlindRestoreReason.USER_DECLARE_PUBLIC_PROFIT)
      }
    }
    with(findViewById<AppCompatCheckBox>(ViewIds.reasonNoCopy)) {
      if (isChecked) {
        result.add(BlindRestoreReason.USER_DECLARE_NOT_COPY)
      }
    }
    with(findViewById<AppCompatCheckBox>(ViewIds.reasonNoDefame)) {
      if (isChecked) {
        result.add(BlindRestoreReason.USER_DECLARE_NOT_DEFAME)
      }
    }
    with(findViewById<AppCompatCheckBox>(ViewIds.reasonNoInsult)) {
      if (isChecked) {
        result.add(BlindRestoreReason.USER_DECLARE_NOT_INSULT)
      }
    }
    return result
  }

  override fun onDestroy() {
    presenter.onStop()
    super.onDestroy()
  }

  override fun observeReasonNoCopy(): Observable<Boolean> {
    return findViewById<AppCompatCheckBox>(ViewIds.reasonNoCopy).checkedChanges()
  }

  override fun observeInput(): Observable<CharSequence> {
    // Streams the email field; observeText streams the address field.
    return findViewById<EditText>(ViewIds.emailInput).textChanges()
  }

    override fun getEmail(): CharSequence {
        // Returns an empty string when the field's text is null.
        return findViewById<EditText>(ViewIds.emailInput).text?.toString() ?: ""
    }

  /**
   * privacyConsent is read directly here and also observed through observePrivacyConsent.
   */
  override fun isPrivacyConsentChecked(): Boolean {
    return findViewById<AppCompatCheckBox>(ViewIds.privacyConsent).isChecked
  }

  override fun observeReasonNoInsult(): Observable<Boolean> {
      return findViewById<AppCompatCheckBox>(ViewIds.reasonNoInsult).checkedChanges()
  }

  override fun observeResidentRegiNumber(): Observable<CharSequence> {
    // The merge emits one half's text at a time, never both; for example typing in the rear field
    // emits only the rear value, so getResidentRegiNumber is needed to read the pair. Since both
    // sources emit their current text on subscription, a subscriber receives two values at once.
    return Observable.merge(
      findViewById<EditText>(ViewIds.residentRegiNumberFront).textChanges(),
      findViewById<EditText>(ViewIds.residentRegiNumberRear).textChanges()
    )
  }

  override fun finishWithResultOk() {
    // The result is set before finish so it is delivered with the closing activity.
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun getResidentRegiNumber(): Pair<CharSequence, CharSequence> {
    // First is the front field, second the rear field, both as String copies.
    return findViewById<EditText>(ViewIds.residentRegiNumberFront).text.toString() to
      findViewById<EditText>(ViewIds.residentRegiNumberRear).text.toString()
  }

  override fun observeReasonFact(): Observable<Boolean> {
      return findViewById<AppCompatCheckBox>(ViewIds.reasonFact).checkedChanges()
  }

  override fun observeReasonPublicProfit(): Observable<Boolean> {
      return findViewById<AppCompatCheckBox>(ViewIds.reasonPublicProfit).checkedChanges()
  }

  override fun observeText(): Observable<CharSequence> {
    return findViewById<EditText>(ViewIds.addressInput).textChanges()
  }

  override fun setRequesterNickname(title: String) {
    findViewById<TextView>(ViewIds.requesterNickname).text = title
  }

    override fun attachPresenter(presenter: AbsUserAuthPresenter) {
        // Only delegates to AbsUserAuthActivity.
        super.attachPresenter(presenter)
    }
}
