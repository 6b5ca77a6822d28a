/*
 * Backs the email sign-up password step as the PasswordFieldView driven by SignUpEmailPresenter.
 * The presenter listens to the streams exposed here: the password and confirmation text,
 * next-button clicks and keyboard status. It answers through the input-state setters, the next
 * button's selected state and the two navigation methods. The email and force flag arrive as
 * intent extras. The presenter is created and started in onCreate and has its subscriptions
 * cleared in onDestroy.
 */
package com.kotlin.activity.login

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.InitialValueObservable
import android.graphics.Rect
import android.os.Bundle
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
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.model.Member
import com.kotlin.presenter.login.SignUpEmailPresenter
import com.kotlin.util.KeyboardUtil
import com.kotlin.view.component.inputset.InputNormalView

import app.signup.view.PasswordFieldView

import io.reactivex.Observable

class EmailSignUpActivity : BaseActivity(), PasswordFieldView {
  /**
   * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var presenter: SignUpEmailPresenter

  /**
   * False both when the intent is null and when the keyForceSign extra is absent.
   */
  override fun isForceSignUp(): Boolean
      = intent?.getBooleanExtra("keyForceSign", false) ?: false

  override fun getPassword(): String
      = findViewById<InputNormalView>(ViewIds.passwordInput).getInputText()

  override fun nextEvents(): Observable<Unit>
      = findViewById<TextView>(ViewIds.next).clicks()

  override fun signUp(
      requestBody: EmailSignUpParam?,
      member: Member?
  ) {
    // Both arguments may be null and are handed to the profile setting screen unchanged.
    AppRouter.openProfileSetting(this, requestBody, member)
  }

  /**
   * Same call as setPasswordInputBoxState, aimed at the confirmation field; the expression body
   * returns whatever setInputBoxState returns.
   */
  override fun setPasswordConfirmInputBoxState(
      state: InputBoxView.InputBoxState,
      errorMessage: String?
  ) = findViewById<InputNormalView>(ViewIds.passwordConfirmInput).setInputBoxState(state, errorMessage)

  override fun passwordConfirmText(): InitialValueObservable<CharSequence>
      = findViewById<InputNormalView>(ViewIds.passwordConfirmInput).inputTextChanges()

  /**
   * The visibility value is forwarded unchanged to the password field.
   */
  override fun setPasswordErrorMsgVisibility(visibility: Int) {
    findViewById<InputNormalView>(ViewIds.passwordInput).setErrorMsgVisibility(visibility)
  }

  override fun passwordText(): InitialValueObservable<CharSequence>
      = findViewById<InputNormalView>(ViewIds.passwordInput).inputTextChanges()

  override fun openUserAuth(signUpParam: EmailSignUpParam) {
    // The sign-up flow continues at the phone authentication with the parameters the presenter
    // built.
    navigator.userProfileNavigator.goUserAuth(signUpParam)
  }

  override fun setBottomButtonType(type: BottomButtonType) {
    // The Rect holds 8, 0, 8, 8 as left, top, right and bottom before scaleRect is applied; the
    // third argument is null.
    type.layoutChangeFunction.invoke(
        findViewById<TextView>(ViewIds.next),
        Rect(8, 0, 8, 8).scaleRect(),
        null
    )
  }

  override fun keyboardStatusEvents(): Observable<KeyboardStatus>
      = KeyboardUtil.observeKeyboardStatus(this, WindowSoftInputMode.ADJUST_RESIZE)

  override fun setNextEnabled(isEnabled: Boolean) {
    // Only the selected state follows isEnabled, so the button stays clickable.
    findViewById<TextView>(ViewIds.next).isSelected = isEnabled
  }

  /**
   * An empty string when the intent or its keyEmail extra is missing.
   */
  override fun getEmail(): String
      = intent?.getStringExtra("keyEmail") ?: ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set before the presenter is built so the id lookups in the view methods find their widgets.
    setContentView(R.layout.email_sign_up_activity)
    presenter = SignUpEmailPresenter(this)
    presenter.onStart()
  }

  override fun onDestroy() {
    // Subscriptions are cleared before super.onDestroy tears the activity down.
    presenter.clearSubscriptions()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    presenter.onStop()
  }

  companion object {}

  override fun setJapanNotificationVisibility(visibility: Int) {
    // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it directly
    // to the notice text.
    findViewById<TextView>(ViewIds.japanNotificationTxt).visibility = visibility
  }

  override fun setPasswordInputBoxState(
      state: InputBoxView.InputBoxState,
      errorMessage: String?
  ) = findViewById<InputNormalView>(ViewIds.passwordInput).setInputBoxState(state, errorMessage)

  /**
   * Reads the confirmation text once on demand, unlike passwordConfirmText, which streams every
   * change starting with the current value.
   */
  override fun getPasswordConfirm(): String
      = findViewById<InputNormalView>(ViewIds.passwordConfirmInput).getInputText()
}
