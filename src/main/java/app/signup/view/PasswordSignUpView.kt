/*
 * View contract for the email entry step of sign-in. It offers an email text stream, next taps and
 * keyboard status, controls the old user list panel, and opens sign-in, sign-up or the email
 * mismatch screen.
 */
package app.signup.view

import app.view.contract.BaseView
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.interfaces.InputBoxView
import io.reactivex.Observable

interface PasswordSignUpView : BaseView {

    fun setOldUserListText(text: String)

    fun limitEmailLength()

    fun openEmailSignIn(email: String, isV1User: Boolean)

    fun getEmailText(): String

    fun keyboardStatusEvents(): Observable<KeyboardStatus>

    fun setOldUserListVisible(visible: Boolean)

    fun isOldUserListVisible(): Boolean

    fun setNextEnabled(isEnabled: Boolean)

    fun nextEvents(): Observable<Unit>

    /**
     * Submit arrives as a Unit stream, while the email text has its own stream type.
     */
    fun emailInputText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>

    fun openEmailNotEqual()

    /**
     * isExit defaults to false, so a caller that passes only the email gets the non-exit variant.
     */
    fun goEmailSignUp(email: String, isExit: Boolean = false)

    fun setBottomButtonType(type: BottomButtonType)

    fun setEmailInputBoxState(inputBoxState: InputBoxView.InputBoxState, textStr: String? = null)

}
