/*
 * View contract for a single text input step, which takes an enabled state, an input box state and
 * a bottom button type, and emits keyboard status and next taps.
 */
package app.signup.view

import app.view.contract.BaseView
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.interfaces.InputBoxView
import io.reactivex.Observable

interface KeyboardInputView : BaseView {

    fun setEnabled(isEnabled: Boolean)

    fun hideKeyboard()

    /**
     * An InitialValueObservable emits the current text as soon as it is subscribed to, then every
     * later change.
     */
    fun inputText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>

    fun getText(): String

    fun setInputBoxState(inputBoxState: InputBoxView.InputBoxState, text: String?)

    fun keyboardStatusEvents(): Observable<KeyboardStatus>

    fun setBottomButtonType(type: BottomButtonType)

    fun nextEvents(): Observable<Unit>

}
