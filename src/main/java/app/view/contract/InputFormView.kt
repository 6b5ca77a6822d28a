/*
 * Shared form contract for name, phone and pass code entry, extended by BlindRestoreView,
 * MarketingConsentView and SnsView. Each field offers its current text as a property and its edits
 * as an Observable. The caller enables inputs, sets visibilities, the pass code time and the
 * country, and attaches an AbsUserAuthPresenter.
 */
package app.view.contract

import com.kotlin.model.DialogSimpleWindow
import com.kotlin.presenter.AbsUserAuthPresenter
import io.reactivex.Observable

interface InputFormView : BaseView {
    fun showDialog(window: DialogSimpleWindow)
    fun clearPassCodeInput()
    fun clearPhoneNumInput()
    val name: String
    fun setName(name: String?)
    fun setPassCodeInputEnabled(enabled: Boolean)
    fun observeNameChanges(): Observable<CharSequence>
    fun isPhoneNumValid(): Boolean
    /**
     * Emits lock state as a stream, separate from the isNameLocked and isPhoneNumLocked queries.
     */
    fun observeInputLocked(): Observable<Boolean>
    fun getPhoneCountryCodeChanges(): Observable<CharSequence>
    val phoneNumber: String
    fun setPhoneNumber(phone: String?)
    fun observePhoneChanges(): Observable<CharSequence>
    val passCode: String
    fun showErrorMessage(errorMsg: String)
    fun observePassCodeChanges(): Observable<CharSequence>
    fun isPhoneNumLocked(): Boolean
    /**
     * Takes a numeric phone code, while countryCode is read back as a String.
     */
    fun setCountryForPhoneCode(phoneCode: Int)
    fun setCountryCodeColor(color: Int)
    fun setCountryCodeInputEnabled(enabled: Boolean)
    fun isNameLocked(): Boolean
    fun setPhoneNumInputEnabled(enabled: Boolean)
    // 입력 가능 여부 설정 (예: 버튼 활성/비활성)
    fun setCertificationEnabled(enabled: Boolean)
    fun setNameInputEnabled(enabled: Boolean)
    /**
     * The visibility setters take an Int, not a Boolean.
     */
    fun setPassCodeLayoutVisibility(visibility: Int)
    fun setChangePhoneNumVisibility(visibility: Int)
    fun setPhoneNumLayoutVisibility(visibility: Int)
    fun setCertificationVisibility(visibility: Int)
    fun setPassCodeTime(time: String)
    fun setSendPhoneNumVisibility(visibility: Int)
    fun setPassCodeTimeVisibility(visibility: Int)
    val countryCode: String
    fun setSendPhoneNumText(text: String)
    fun setCertificationText(text: String)
    fun attachPresenter(presenter: AbsUserAuthPresenter)
    fun hideKeyboard()
}
