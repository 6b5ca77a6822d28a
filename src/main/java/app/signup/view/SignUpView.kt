package app.signup.view

import app.view.contract.BaseView
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.interfaces.InputBoxView
import com.kotlin.model.Member
import io.reactivex.Observable

interface SignUpView : BaseView {

    /**
     * 입력창의 포커스를 해제합니다.
     */
    fun hideKeyboard()

    /**
     * 입력창의 Enabled 값을 설정합니다.
     */
    fun setNextEnabled(isEnabled: Boolean)

    /**
     * 입력 창의 내용을 가져옵니다.
     */
    fun getEmail(): String

    /**
     * 사용자가 입력한 비밀번호를 가져옵니다.
     */
    fun getPassword(): String

    /**
     * Read when the next step runs; it carries no event stream of its own.
     */
    fun isV1User(): Boolean

    /**
     * 입력창의 내용 변경 이벤트 스트림을 제공합니다.
     */
    fun passwordText(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>

    /**
     * 다음 버튼 클릭 이벤트 스트림을 제공합니다.
     */
    fun nextEvents(): Observable<Unit>

    fun forgotPasswordEvents(): Observable<Unit>

    fun keyboardStatusEvents(): Observable<KeyboardStatus>

    fun openPasswordReset(email: String, currentPassword: String)

    fun limitPasswordLength()

    /**
     * 비밀번호 찾기(임시 비밀번호) 화면을 엽니다.
     */
    fun openPasswordFind()

    /**
     * Unlike the other views in this flow, textStr is required here and has no default.
     */
    fun setPasswordInputBoxState(inputBoxState: InputBoxView.InputBoxState, textStr: String?)

    fun setBottomButtonType(type: BottomButtonType)

    /**
     * memberInfo may be null, so implementations must handle an absent member.
     */
    fun openProfileSetting(memberInfo: Member?)

}
