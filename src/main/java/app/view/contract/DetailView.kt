package app.view.contract

import io.reactivex.Observable
import kotlin.Unit as Unit2

/**
 * Declares refresh and observeRefresh but does not extend RefreshableView, so it has no
 * setRefreshing.
 */
interface DetailView : BaseView {
    fun showTitle(text: String)
    fun loadDetail(idx: Long)
    fun observeFavorite(): Observable<Unit2>?
    fun observeShare(): Observable<Unit2>
    fun setFavorite(favorite: Boolean)
    fun showDetail()
    fun refresh()
    fun observeRefresh(): Observable<Unit2>
}
