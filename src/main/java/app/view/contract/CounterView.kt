package app.view.contract

import io.reactivex.Observable

interface CounterView : BaseView {
    fun setCurrentPage(position: Int)
    fun setLabel(text: String)
    fun setVisibleCounter(visible: Boolean)
    /**
     * The page stream emits the selected page's position as an Int.
     */
    fun observePageSelections(): Observable<Int>
    fun setPagerAdapter()
}
