package app.view.contract

import io.reactivex.Observable

interface CounterView : BaseView {
    fun setCount(count: Int)
    fun setLabel(text: String)
    fun setVisibleCounter(visible: Boolean)
    /**
     * The click stream emits Int values, not the Unit2 used by most click streams here.
     */
    fun observeClicks(): Observable<Int>
    fun clearCounter()
}
