package app.view.contract

import com.kotlin.enumeration.SnsIdType
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.presenter.SnsIdPresenter
import io.reactivex.Observable

interface SnsView : InputFormView {
    fun setSnsIndex(idx: Int)
    fun getSnsIdType(): SnsIdType
    fun getSnsId(): String
    fun setSnsId(text: String)
    fun showSnsError()
    fun showSnsLogo(resId: Int)
    fun setSnsEnabled(enabled: Boolean)
    fun setSnsVisible(visible: Boolean)
    fun isSnsChecked(): Boolean
    /**
     * Overloads the inherited attachPresenter, so an implementing class must provide both
     * versions.
     */
    fun attachPresenter(presenter: SnsIdPresenter)
    fun observeSnsToken(): Observable<String>
    fun observeSnsId(): Observable<String>
    fun observeSnsTextChanges(): Observable<CharSequence>
    fun showSnsDialog(dialog: DialogSimpleWindow)
    fun onSnsLoginClick()
}
