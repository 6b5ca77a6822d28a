package app.view.contract

import com.kotlin.localmodel.CodeWrapper
import com.kotlin.model.Code
import io.reactivex.Observable

interface CodeListView : BaseView {
    fun setCodes(list: List<CodeWrapper>)
    fun openMainClearTop()
    fun setupCodeList()
    fun observeStartClicks(): Observable<Unit>
    /**
     * The Code is null while no code is selected.
     */
    fun getSelectedCode(): Pair<Code?, String>
}
