/*
 * Backs the password reset screen as the PasswordInputFieldView driven by
 * LoginPasswordResetPresenter. Four text fields are exposed through on-demand text getters: email,
 * current password, new password and confirmation. The three password fields are also exposed as
 * change streams. The complete button stack supplies submit clicks and takes the enabled state.
 * The two Extra getters read the email and current password from the launching intent, and
 * setEmail and setCurrentPassword write values into their fields. The presenter is created and
 * initialized in onCreate and disposed in onDestroy.
 */
package com.kotlin.activity.login

import com.jakewharton.rxbinding3.InitialValueObservable
import android.os.Bundle

import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.component.button.CellButtonStack
import com.valravo.sister.cell.component.textbox.CellTextFieldComponent
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.WindowSoftInputMode
import com.kotlin.presenter.login.LoginPasswordResetPresenter
import com.kotlin.util.KeyboardUtil

import app.cell.rx.firstButtonClicks
import app.cell.rx.mainInputTextChanges

import app.signup.view.PasswordInputFieldView

import io.reactivex.Observable

class PasswordResetActivity : BaseActivity(), PasswordInputFieldView {
  /**
   * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var presenter: LoginPasswordResetPresenter

  override fun currentPasswordText(): InitialValueObservable<CharSequence>
      = findViewById<CellTextFieldComponent>(ViewIds.currentPasswordInput).mainInputTextChanges()

  override fun getPasswordConfirm(): String
      = findViewById<CellTextFieldComponent>(ViewIds.passwordConfirmInput).enteredText

  /**
   * The state is applied before the error text, and the expression body returns whatever
   * setErrorText returns; the other two state setters follow the same order.
   */
  @Throws(IllegalAccessException::class)
  override fun setCurrentPasswordInputState(
      state: CellTextFieldComponent.InputState,
      errorMessage: String?
  ) = findViewById<CellTextFieldComponent>(ViewIds.currentPasswordInput).run {
    setState(state)
    setErrorText(errorMessage)
  }

  override fun setEmail(email: String) {
    findViewById<CellTextFieldComponent>(ViewIds.emailInput).setText(email)
  }

  override fun setEmailEnabled(enabled: Boolean) {
    // Toggles only the email field's enabled flag; its text stays as setEmail left it.
    findViewById<CellTextFieldComponent>(ViewIds.emailInput).isEnabled = enabled
  }

  override fun getPassword(): String
      = findViewById<CellTextFieldComponent>(ViewIds.passwordInput).enteredText

  override fun passwordConfirmText(): InitialValueObservable<CharSequence>
      = findViewById<CellTextFieldComponent>(ViewIds.passwordConfirmInput).mainInputTextChanges()

  override fun setCurrentPassword(password: String) {
    findViewById<CellTextFieldComponent>(ViewIds.currentPasswordInput).setText(password)
  }

  /**
   * An empty string when the intent or its KEY_CURRENT_PASSWORD extra is missing.
   */
  override fun getCurrentPasswordExtra(): String
      = intent?.getStringExtra("KEY_CURRENT_PASSWORD") ?: ""

  @Throws(IllegalAccessException::class)
  override fun setPasswordConfirmInputState(
      state: CellTextFieldComponent.InputState,
      errorMessage: String?
  ) = findViewById<CellTextFieldComponent>(ViewIds.passwordConfirmInput).run {
    setState(state)
    setErrorText(errorMessage)
  }

  override fun setBottomButtonType(bottomButtonType: BottomButtonType) {
    // Only FULL_WIDTH places the stack above the keyboard; every other type passes false.
    findViewById<CellButtonStack>(ViewIds.complete)
        .setAboveKeyboard(bottomButtonType == BottomButtonType.FULL_WIDTH)
  }

  override fun keyboardStatusEvents(): Observable<KeyboardStatus>
      = KeyboardUtil.observeKeyboardStatus(this, WindowSoftInputMode.ADJUST_RESIZE)

  /**
   * enabled is passed to setButtonEnabled unchanged.
   */
  override fun setCompleteEnabled(enabled: Boolean)
      = findViewById<CellButtonStack>(ViewIds.complete).setButtonEnabled(enabled)

  /**
   * Only clicks on the first button of the stack count as submit events.
   */
  override fun submitEvents(): Observable<Unit>
      = findViewById<CellButtonStack>(ViewIds.complete).firstButtonClicks()

  /**
   * Reads what the field holds now, which can differ from getCurrentPasswordExtra once the field
   * has been set or edited.
   */
  override fun getCurrentPassword(): String
      = findViewById<CellTextFieldComponent>(ViewIds.currentPasswordInput).enteredText

  override fun getEmailText(): String
      = findViewById<CellTextFieldComponent>(ViewIds.emailInput).enteredText

  override fun passwordInputText(): InitialValueObservable<CharSequence>
      = findViewById<CellTextFieldComponent>(ViewIds.passwordInput).mainInputTextChanges()

  override fun getEmailExtra(): String
      = intent?.getStringExtra("KEY_EMAIL") ?: ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.password_reset_activity)
    // The layout must exist before the presenter starts, since each view method finds its field by
    // id in it.
    presenter = LoginPasswordResetPresenter(this)
    presenter.initialize()
  }

  override fun onDestroy() {
    // The presenter is disposed before super.onDestroy runs the activity's own teardown.
    presenter.dispose()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    presenter.onStop()
  }

  @Throws(IllegalAccessException::class)
  override fun setPasswordInputState(
      state: CellTextFieldComponent.InputState,
      errorMessage: String?
  ) = findViewById<CellTextFieldComponent>(ViewIds.passwordInput).run {
    setState(state)
    setErrorText(errorMessage)
  }

  companion object
}
