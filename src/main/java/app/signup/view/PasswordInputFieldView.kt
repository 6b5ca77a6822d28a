/*
 * View contract for a password change form with email, current password, new password and
 * confirmation fields. Each password field offers a text stream, a getter and a settable input
 * state with an optional error message.
 */
package app.signup.view

import app.view.contract.BaseView
import com.valravo.sister.cell.component.textbox.CellTextFieldComponent
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import io.reactivex.Observable

interface PasswordInputFieldView : BaseView {
    /**
     * Each of these streams emits the field's current text on subscription, so validation can run
     * before the user types.
     */
    fun currentPasswordText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>
    fun getPasswordConfirm(): String
    @Throws(IllegalAccessException::class)
    fun setCurrentPasswordInputState(state: CellTextFieldComponent.InputState, errorMessage: String? = null)
    fun setEmail(email: String)
    fun setEmailEnabled(enabled: Boolean)
    fun getPassword(): String
    fun passwordConfirmText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>
    fun setCurrentPassword(password: String)
    fun getCurrentPasswordExtra(): String
    @Throws(IllegalAccessException::class)
    fun setPasswordConfirmInputState(state: CellTextFieldComponent.InputState, errorMessage: String? = null)
    fun setBottomButtonType(bottomButtonType: BottomButtonType)
    fun keyboardStatusEvents(): Observable<KeyboardStatus>
    fun setCompleteEnabled(enabled: Boolean)
    fun submitEvents(): Observable<Unit>
    fun getCurrentPassword(): String
    fun getEmailText(): String
    fun passwordInputText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>
    fun getEmailExtra(): String
    @Throws(IllegalAccessException::class)
    fun setPasswordInputState(state: CellTextFieldComponent.InputState, errorMessage: String? = null)
}
