package app.view.contract

import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.Gender
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.interfaces.InputBoxView.InputBoxState
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.Member
import app.observable.BehaviorObservable
import io.reactivex.Observable
import kotlin.Unit as Unit2

interface SignUpView : BaseView {
    fun setButtonType(type: BottomButtonType)
    fun getBaseSignUp(): BaseSignUpParam
    fun getNickName(): String
    /**
     * Returns a String, unlike ProfileView's Int?, so callers must parse and validate it
     * themselves.
     */
    fun getBirthYear(): String
    /**
     * message defaults to null, so a state can be set with no text. Overrides inherit that
     * default.
     */
    fun setNickNameInputState(status: InputBoxState, message:String? = null)
    fun showNickNameError()
    fun showBirthYearError()
    fun setNextEnabled(next: Boolean)
    fun observeKeyboard(): Observable<KeyboardStatus>
    fun getGender(): Gender
    fun setBirthYearInputState(status: InputBoxState, message:String? = null)
    fun getMember(): Member
    fun clearSignUp()
    fun setGender(gender: Gender)
    /**
     * Text streams use BehaviorObservable, while the keyboard and click streams use plain
     * Observable.
     */
    fun observeNickNameChanged(): BehaviorObservable<CharSequence>
    fun observeBirthYearChanged(): BehaviorObservable<CharSequence>
    fun observeGenderClicks(): Observable<Int>
    fun showGenderDialog()
    fun setNickName(name: String)
    /**
     * Takes the birth year as a String, in the same form that getBirthYear returns.
     */
    fun setBirthYear(name: String)
    fun observeSubmitClicks(): Observable<Unit2>
    fun showLeaveDialog()
}
