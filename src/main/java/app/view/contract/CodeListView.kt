package app.view.contract

import com.kotlin.localmodel.CodeWrapper
import com.kotlin.model.Code
import io.reactivex.Observable
import kotlin.Unit as Unit2

interface CodeListView : BaseView {
    fun setCodes(list: List<CodeWrapper>)
    fun showEmptyCodes()
    fun clearCodes()
    fun observeCodeClicks(): Observable<Unit2>
    /**
     * Nullable, so callers must check for null before reading the Code and String pair.
     */
    fun codeClick(): Pair<Code, String>?
}
