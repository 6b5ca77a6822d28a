/*
 * Sign-up form contract. Nickname and birth year edits arrive as InitialValueObservable streams
 * and gender as an Int, along with submit and keyboard streams. The caller sets each field's
 * InputBoxState, the next and button state, and opens the consent or marketing screens.
 */
package app.view.contract

import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.Gender
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.interfaces.InputBoxView.InputBoxState
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.Member
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observable

interface SignUpView : BaseView {
    fun showLoading()
    fun focusNickNameInput()
    fun openMarketingFunnel()
    fun setNextEnabled(result: Boolean)
    fun showConsentDialog()
    fun setupInputFilters()
    fun setButtonType(type: BottomButtonType)
    fun setNickName(nickName: String)
    /**
     * message defaults to null, so a state can be set without text.
     */
    fun setNickNameInputState(state: InputBoxState, message: String? = null)
    fun setGender(gender: Gender)
    fun setBirthYear(birthYear: String)
    fun setBirthYearInputState(state: InputBoxState, message: String? = null)
    fun observeSubmit(): Observable<Unit>
    /**
     * An InitialValueObservable emits the current text on subscription, before later edits.
     */
    fun observeNickName(): InitialValueObservable<CharSequence>
    fun observeBirthYear(): InitialValueObservable<CharSequence>
    fun observeGender(): Observable<Int>
    fun observeKeyboard(): Observable<KeyboardStatus>
    val nickName: String
    /**
     * A String here, unlike the Int birthYear in ProfileView.
     */
    val birthYear: String
    val signUpParam: BaseSignUpParam?
    val member: Member?
    val gender: Gender?
}
