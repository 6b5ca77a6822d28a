package app.view.contract

import io.reactivex.Observable

interface CounterView : BaseView {
    fun setCurrentPage(position: Int)
    fun setLabel(text: String)
    fun setVisibleCounter(visible: Boolean)
    /**
     * The page stream emits Int values, not the Unit2 used by the click streams here.
     */
    fun observePageSelections(): Observable<Int>
    fun setPagerAdapter()
}
