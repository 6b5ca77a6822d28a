/*
 * Withdrawal screen contract. Option clicks, text input and the agree checkbox arrive as
 * Observables. The view reports the checked option, reason text and agreement, and the caller
 * shows the confirm and complete dialogs.
 */
package app.view.contract

import com.kotlin.model.DialogSimpleWindow
import io.reactivex.Observable
import kotlin.Unit
import kotlin.collections.IndexedValue

interface SelectionView : BaseView {
    fun setOptions(options: List<String>)
    /**
     * The complete dialog also gets the reason String.
     */
    fun showWithdrawCompleteDialog(dialog: DialogSimpleWindow, reason: String)
    /**
     * The return type is IndexedValue parameterised by String.
     */
    fun getCheckedOption(): IndexedValue<String>
    fun showWithdrawConfirmDialog(onConfirm: () -> Unit)
    fun observeWithdrawClicks(): Observable<Unit>
    fun isAgreeChecked(): Boolean
    fun setWithdrawButtonSelected(selected: Boolean)
    fun observeTextInput(): Observable<CharSequence>
    fun observeChecked(): Observable<Boolean>
    fun getReasonText(): String
    fun getSelectionObservables(): Array<Observable<Unit>>
}
