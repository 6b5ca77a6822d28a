/*
 * Collects an email address for a temporary password and passes all decisions to
 * PasswordFindPresenter, which is bound in onCreate and cleared in onDestroy. The presenter
 * subscribes to confirm-button clicks, email text changes and keyboard show or hide events. It
 * writes back through this view: it sets the input box state and message, marks the confirm button
 * as filled or not, hides the keyboard and switches the bottom button layout. getText lets it read
 * the current email on demand, outside the change stream.
 */
package com.kotlin.activity.login

import android.graphics.Rect
import android.os.Bundle
import android.widget.TextView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.WindowSoftInputMode
import com.kotlin.extension.scaleRect
import com.kotlin.interfaces.InputBoxView
import com.kotlin.presenter.login.PasswordFindPresenter
import com.kotlin.util.KeyboardUtil
import com.kotlin.view.component.inputset.InputNormalView
import app.signup.view.KeyboardInputView
import io.reactivex.Observable

class TemporalPasswordActivity : BaseActivity(), KeyboardInputView {

    private lateinit var presenter: PasswordFindPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.temporal_password_activity)

        presenter = PasswordFindPresenter(this)
        presenter.bind()
    }

    override fun onResume() {
        super.onResume()

        presenter.onPause()
    }

    override fun onDestroy() {
        presenter.clearSubscriptions()

        super.onDestroy()
    }

    override fun nextEvents(): Observable<Unit> {
        return findViewById<TextView>(ViewIds.confirmBtn).clicks()
    }

    override fun inputText(): InitialValueObservable<CharSequence> {
        // An InitialValueObservable emits the current text as soon as it is subscribed, so the
        // presenter can judge the form before any typing.
        return findViewById<InputNormalView>(ViewIds.emailInput).inputTextChanges()
    }

    override fun keyboardStatusEvents(): Observable<KeyboardStatus> {
        // The status is watched under ADJUST_RESIZE, which assumes the window resizes when the
        // keyboard opens.
        return KeyboardUtil.observeKeyboardStatus(this, WindowSoftInputMode.ADJUST_RESIZE)
    }

    override fun getText(): String {
        return findViewById<InputNormalView>(ViewIds.emailInput).getInputText()
    }

    override fun setInputBoxState(state: InputBoxView.InputBoxState, message: String?) {
        findViewById<InputNormalView>(ViewIds.emailInput).setInputBoxState(state, message)
    }

    override fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(this)
    }

    override fun setEnabled(formFilled: Boolean) {
        // The selected state only changes how the button looks; the button still takes clicks when
        // the form is not filled.
        findViewById<TextView>(ViewIds.confirmBtn).isSelected = formFilled
    }

    override fun setBottomButtonType(buttonType: BottomButtonType) {
        // Insets of 8, 0, 8 and 8 (left, top, right, bottom) are scaled by scaleRect before the
        // button type's layout function applies them to the confirm button.
        buttonType.layoutChangeFunction.invoke(findViewById<TextView>(ViewIds.confirmBtn), Rect(8, 0, 8, 8).scaleRect(), null)
    }

}
