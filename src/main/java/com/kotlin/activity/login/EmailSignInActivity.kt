/*
 * Backs the email sign-in screen as the SignUpView that EmailLoginPresenter drives. The presenter
 * gets click, keyboard and password-text streams from here. It answers through the setters and
 * navigation methods. Every widget is looked up by id in the layout set in onCreate, and the email
 * and V1 flag come from the launching intent's extras. The presenter is created and initialized in
 * onCreate and disposed in onDestroy.
 */
package com.kotlin.activity.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.InitialValueObservable
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.widget.TextView

import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.WindowSoftInputMode
import com.kotlin.extension.scaleRect
import com.kotlin.interfaces.InputBoxView
import com.kotlin.model.Member
import com.kotlin.presenter.login.EmailLoginPresenter
import com.kotlin.util.KeyboardUtil
import com.kotlin.view.component.inputset.InputNormalView

import app.signup.view.SignUpView

import io.reactivex.Observable

class EmailSignInActivity : BaseActivity(), SignUpView {
  /**
   * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var presenter: EmailLoginPresenter

  override fun getPassword(): String
    = findViewById<InputNormalView>(ViewIds.passwordInput).getInputText()

  override fun nextEvents(): Observable<Unit>
    = findViewById<TextView>(ViewIds.loginBtn).clicks()

  /**
   * Only the selected state changes; the button's enabled flag is not touched here.
   */
  override fun setNextEnabled(isEnabled: Boolean) {
    findViewById<TextView>(ViewIds.loginBtn).isSelected = isEnabled
  }

  /**
   * Yields the default false when the keyIsV1User extra is absent from the intent.
   */
  override fun isV1User(): Boolean
    = intent?.getBooleanExtra("keyIsV1User", false)!!

  override fun openProfileSetting(member: Member?) {
    AppRouter.openProfileSetting(this, null, member)
  }

  override fun limitPasswordLength() {
    // Passwords are limited to 16 characters
    findViewById<InputNormalView>(ViewIds.passwordInput)
        .setTextFilter(arrayOf<InputFilter>(InputFilter.LengthFilter(16)))
  }

  override fun setBottomButtonType(type: BottomButtonType) {
    // The Rect holds 8, 0, 8, 8 as left, top, right and bottom before scaleRect is applied; the
    // third argument is always null here.
    type.layoutChangeFunction.invoke(
        findViewById<TextView>(ViewIds.loginBtn),
        Rect(8, 0, 8, 8).scaleRect(),
        null
    )
  }

  override fun keyboardStatusEvents(): Observable<KeyboardStatus>
    = KeyboardUtil.observeKeyboardStatus(this, WindowSoftInputMode.ADJUST_RESIZE)

  override fun passwordText(): InitialValueObservable<CharSequence>
    = findViewById<InputNormalView>(ViewIds.passwordInput).inputTextChanges()

  override fun hideKeyboard() {
    hideSoftKeyboard()
  }

  override fun setPasswordInputBoxState(state: InputBoxView.InputBoxState, errorMessage: String?) {
    findViewById<InputNormalView>(ViewIds.passwordInput).setInputBoxState(state, errorMessage)
  }

  /**
   * Falls back to an empty string when the intent or its keyEmail extra is missing.
   */
  override fun getEmail(): String
    = intent?.getStringExtra("keyEmail") ?: ""

  override fun openPasswordFind() {
    AppRouter.openTemporalPassword(this)
  }

  override fun openPasswordReset(email: String, currentPassword: String) {
    AppRouter.openPasswordReset(
        this,
        email,
        currentPassword
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout has to be set before the presenter is built and initialized, because every view
    // method here finds its widget by id in this layout and gets null before it exists.
    setContentView(R.layout.email_sign_in_activity)
    presenter = EmailLoginPresenter(this)
    presenter.initialize()
  }

  override fun onDestroy() {
    // The presenter is disposed before the activity's own teardown in super.onDestroy.
    presenter.dispose()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    presenter.onStop()
  }

  /**
   * Taps on the forgot-password view.
   */
  override fun forgotPasswordEvents(): Observable<Unit>
    = findViewById<TextView>(ViewIds.forgotPassword).clicks()

  companion object
}
