package app.view.contract

import com.kotlin.localmodel.CodeWrapper
import com.kotlin.model.Code
import io.reactivex.Observable
import kotlin.Unit as Unit2

interface CodeListView : BaseView {
    fun setCodes(list: List<CodeWrapper>)
    fun showEmptyCodes()
    fun clearCodes()
    fun observeCodeSelect(): Observable<Unit2>
    /**
     * The Code is null while no code is selected.
     */
    fun getSelectedCode(): Pair<Code?, String>
}
