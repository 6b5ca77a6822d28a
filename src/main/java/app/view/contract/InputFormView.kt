package app.view.contract

import com.kotlin.model.DialogSimpleWindow
import com.kotlin.presenter.AbsUserAuthPresenter
import io.reactivex.Observable

/**
 * Base form contract that SnsView, MarketingConsentView and BlindRestoreView extend. Every
 * implementor must provide all of these members.
 */
interface InputFormView : BaseView {
    fun getName(): String
    fun setName(text: String)
    fun getSubject(): String
    fun setMaxLength(max: Int)
    fun getPhoneNumber(): String
    fun setPhoneNumber(text: String)
    fun getEmail(): String
    // 입력 가능 여부 설정 (예: 버튼 활성/비활성)
    fun setSubmitEnabled(enabled: Boolean)
    /**
     * Text streams emit CharSequence, so callers convert with toString before comparing values.
     */
    fun observeNameChanges(): Observable<CharSequence>
    fun observePhoneChanges(): Observable<CharSequence>
    fun observeEmailChanges(): Observable<CharSequence>
    fun observeSubjectChanges(): Observable<CharSequence>
    fun observeCheckedChanges(): Observable<Boolean>
    fun showDialog(simpleWindow: DialogSimpleWindow)
    fun setSubject(text: String)
    fun setIcon(resId: Int)
    fun setErrorText(msg: String)
    fun setErrorVisible(show: Boolean)
    fun setTitle(res: Int)
    fun setMessage(res: Int)
    fun setHint(res: Int)
    fun setButtonText(res: Int)
    fun setSubTitle(res: Int)
    /**
     * SnsView overloads this with SnsIdPresenter, and the argument's static type decides which
     * overload is called.
     */
    fun attachPresenter(presenter: AbsUserAuthPresenter)
    fun isChecked(): Boolean
    fun setChecked(checked:Boolean)
    fun setEmail(text: String)
    fun clearErrors()
    fun isValid(): Boolean
    fun hideKeyboard()
    fun setFocusable(focusable: Boolean)
    fun isFocused(): Boolean
    fun setEnabled(enabled:Boolean)
    fun setPassword(text: String)
    fun setTextColor(color: Int)
}
