package app.signup.view

import app.view.contract.BaseView
import com.valravo.sister.cell.component.textbox.CellTextFieldComponent
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import io.reactivex.Observable

interface PasswordInputFieldView : BaseView {

    fun getEmail(): String

    fun setEmail(text: String?)

    /**
     * 현재 비밀번호
     */
    fun setCurrentPasswordText(text: String?)

    @Throws(IllegalAccessException::class)
    fun setCurrentPasswordInputState(
        inputBoxState: CellTextFieldComponent.InputState,
        textStr: String? = null
    )

    fun getCurrentPassword(): String

    /**
     * Both a plain getter and a Text getter exist for the current password, and likewise for the
     * new one below.
     */
    fun getCurrentPasswordText(): String

    /**
     * 사용자가 입력한 비밀번호(최종 확인 대상)
     */
    fun getPassword(): String

    /**
     * 사용자가 입력한 비밀번호
     */
    fun getPasswordText(): String

    fun passwordText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>

    fun setPasswordConfirmState(enabled: Boolean)

    @Throws(IllegalAccessException::class)
    fun setPasswordInputState(
        inputBoxState: CellTextFieldComponent.InputState,
        textStr: String? = null
    )

    @Throws(IllegalAccessException::class)
    fun setPasswordConfirmInputState(
        inputBoxState: CellTextFieldComponent.InputState,
        textStr: String? = null
    )

    /**
     * 사용자가 입력한 비밀번호 확인
     */
    fun getPasswordConfirm(): String

    /**
     * 비밀번호 확인 입력창의 내용 변경 이벤트 스트림을 제공합니다.
     */
    fun passwordConfirmText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>

    /**
     * Unlike passwordChangeEvents in PasswordFieldView, this stream carries the changed text, not
     * Unit.
     */
    fun passwordChangeEvents(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>

    fun setLoading(isLoading: Boolean)

    fun setBottomButtonType(type: BottomButtonType)

    /**
     * 키보드의 상태
     */
    fun keyboardStatusEvents(): Observable<KeyboardStatus>

    fun submitEvents(): Observable<Unit>

}
