/*
 * Collects an email address for sign-in or sign-up, with EmailInputPresenter driving the screen
 * through the PasswordSignUpView methods. The presenter is built and started in onCreate, told
 * about onResume, and stopped in onDestroy. It reads the address through getEmailText and the
 * emailInputText stream and gates the next button with setNextEnabled. It routes to sign-in,
 * sign-up or the email-mismatch screen through AppRouter. The mismatch screen's answer comes back
 * through onActivityResult and reaches the presenter as an EmailNotEqualActivityResultType.
 */
package com.kotlin.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.EmailNotEqualActivityResultType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.WindowSoftInputMode
import com.kotlin.extension.scaleRect
import com.kotlin.interfaces.InputBoxView
import com.kotlin.presenter.login.EmailInputPresenter
import com.kotlin.util.KeyboardUtil
import com.kotlin.view.component.inputset.InputNormalView
import app.clicks.clicks
import io.reactivex.Observable
import app.signup.view.PasswordSignUpView
import com.jakewharton.rxbinding3.InitialValueObservable

class EmailSignEmailInputActivity : BaseActivity(), PasswordSignUpView {

    private lateinit var presenter: EmailInputPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.email_sign_email_input_activity)
        presenter = EmailInputPresenter(this)
        presenter.start()
    }

    override fun onDestroy() {
        presenter.stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Being an InitialValueObservable, it emits the current text as soon as it is subscribed,
     * before any later edits.
     */
    override fun emailInputText(): InitialValueObservable<CharSequence> {
        return findViewById<InputNormalView>(ViewIds.emailInput).inputTextChanges()
    }

    override fun openEmailNotEqual() {
        AppRouter.openEmailNotEqual(this)
    }

    override fun openEmailSignIn(email: String, oldUserType: Boolean) {
        AppRouter.openEmailSignIn(this, email, oldUserType)
    }

    override fun setOldUserListText(oldUser: String) {
        findViewById<TextView>(ViewIds.oldUserList).text = oldUser
    }

    override fun limitEmailLength() {
        // Caps the field at 72 characters with an InputFilter, so longer typed or pasted text is
        // truncated by the filter.
        findViewById<InputNormalView>(ViewIds.emailInput).setTextFilter(
            arrayOf(InputFilter.LengthFilter(72))
        )
    }

    override fun getEmailText(): String =
        findViewById<InputNormalView>(ViewIds.emailInput).getInputText()

    override fun setEmailInputBoxState(
        state: InputBoxView.InputBoxState,
        text: String?
    ) {
        findViewById<InputNormalView>(ViewIds.emailInput).setInputBoxState(state, text)
    }

    override fun nextEvents(): Observable<Unit> {
        val btnNext = findViewById<TextView>(ViewIds.next)
        return btnNext.clicks()
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        // Selection, not isEnabled, marks the button active, so clicks still reach nextEvents
        // while it is unselected.
        findViewById<TextView>(ViewIds.next).isSelected = isEnabled
    }

    override fun isOldUserListVisible(): Boolean {
        // This reports whether the old-user list is showing. That list is toggled together with
        // its title in setOldUserListVisible.
        return findViewById<TextView>(ViewIds.oldUserList).visibility == View.VISIBLE
    }

    override fun goEmailSignUp(email: String, isNonAccount: Boolean) {
        AppRouter.openEmailSignUp(this, email, isNonAccount)
    }

    override fun setBottomButtonType(type: BottomButtonType) {
        // The layout change comes from the button type itself; Rect(8, 0, 8, 8) is scaled by
        // scaleRect first and passed along with a null third argument.
        type.layoutChangeFunction.invoke(
            findViewById<TextView>(ViewIds.next),
            Rect(8, 0, 8, 8).scaleRect(),
            null
        )
    }

    override fun setOldUserListVisible(visibility: Boolean) {
        if (visibility) {
            findViewById<TextView>(ViewIds.oldUserTitle).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.oldUserList).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(ViewIds.oldUserTitle).visibility = View.GONE
            findViewById<TextView>(ViewIds.oldUserList).visibility = View.GONE
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result type handed back by the email mismatch screen
        if (requestCode == 29311 &&
            resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "resultType"
            )
        ) {
            // The extra holds the ordinal written by EmailNotEqualActivity.setResultType, and
            // values()[i] maps it back; an index outside the enum's range throws
            // ArrayIndexOutOfBoundsException. The default of 0 is never used because hasExtra was
            // checked.
            val type =
                EmailNotEqualActivityResultType.values()[data.getIntExtra(
                    "resultType",
                    0
                )]
            // Reached only when the request code is 29311, the result is RESULT_OK and the Intent
            // carries resultType, so a cancelled mismatch screen never reaches the presenter.
            presenter.onEmailNotEqualResult(type)
        }
    }

    override fun keyboardStatusEvents(): Observable<KeyboardStatus> {
        // Keyboard show and hide events come from KeyboardUtil, observed on this activity with
        // ADJUST_RESIZE given as the soft-input mode.
        return KeyboardUtil.observeKeyboardStatus(this, WindowSoftInputMode.ADJUST_RESIZE)
    }
}
