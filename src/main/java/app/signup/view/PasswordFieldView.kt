package app.signup.view

import app.view.contract.BaseView
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.interfaces.InputBoxView
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.model.Member
import io.reactivex.Observable

interface PasswordFieldView : BaseView {

    /**
     * Shows or hides the password input's error message; takes a View visibility.
     */
    fun setPasswordErrorMsgVisibility(visibility: Int)

    /**
     * Shows or hides the Japan notification text; takes a View visibility.
     */
    fun setJapanNotificationVisibility(visibility: Int)

    fun setBottomButtonType(type: BottomButtonType)

    /**
     * 키보드의 상태
     */
    fun keyboardStatusEvents(): Observable<KeyboardStatus>

    /**
     * 사용자가 입력한 이메일
     */
    fun getEmail(): String

    /**
     * 사용자가 입력한 비밀번호(최종 확인 대상)
     */
    fun getPassword(): String

    /**
     * 사용자가 입력한 비밀번호 확인
     */
    fun getPasswordConfirm(): String

    /**
     * 비밀번호 입력창의 내용 변경 이벤트 스트림을 제공합니다.
     */
    fun passwordText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>

    /**
     *  비밀번호 확인 입력창의 내용 변경 이벤트 스트림을 제공합니다.
     */
    fun passwordConfirmText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>

    /**
     * 비밀번호 입력창의 확인 결과창
     */
    fun setPasswordInputBoxState(
        inputBoxState: InputBoxView.InputBoxState,
        textStr: String? = null
    )

    /**
     * 비밀번호 확인 입력창의 확인 결과창
     */
    fun setPasswordConfirmInputBoxState(
        inputBoxState: InputBoxView.InputBoxState,
        textStr: String? = null
    )

    /**
     * 계정 등록 후 처리를 진행합니다.
     */
    fun signUp(requestBody: EmailSignUpParam?, member: Member?)

    /**
     * Takes the enabled state as a flag rather than separate enable and disable calls.
     */
    fun setNextEnabled(isEnabled: Boolean)

    fun nextEvents(): Observable<Unit>

    /**
     * A read-only property, so callers get the current result without waiting for an event.
     */
    fun isForceSignUp(): Boolean

    /**
     * param is non-null here, while signUp accepts a null param and member.
     */
    fun openUserAuth(param: EmailSignUpParam)

}
