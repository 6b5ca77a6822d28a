/*
 * Contract on InputFormView for choosing an SNS ID type and entering the ID. Type clicks emit a
 * String and ID edits a CharSequence. The caller sets selection, hint and visibilities, and
 * attaches a SnsIdPresenter.
 */
package app.view.contract

import com.kotlin.enumeration.SnsIdType
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.presenter.SnsIdPresenter
import io.reactivex.Observable

interface SnsView : InputFormView {
    fun setSnsLayoutVisibility(visibility: Int)
    fun unselectSnsIdTypes()
    /**
     * Nullable, so read it together with isSnsIdTypeSelected.
     */
    val snsIdType: SnsIdType?
    fun clearSnsIdInput()
    fun observeSnsIdChanges(): Observable<CharSequence>
    fun isSnsIdTypeSelected(): Boolean
    fun setSnsIdInputVisibility(visibility: Int)
    fun setLineIdSelected(selected: Boolean)
    fun setKakaoIdSelected(selected: Boolean)
    fun setSnsIdHint(hint: String)
    val snsId: String
    fun observeKakaoIdClicks(): Observable<String>
    fun observeLineIdClicks(): Observable<String>
    fun showSnsDialog(window: DialogSimpleWindow)
    fun attachSnsIdPresenter(presenter: SnsIdPresenter)
}
