package app.view.contract

import io.reactivex.Observable

/**
 * Does not extend RefreshableView, so it has no setRefreshing.
 */
interface DetailView : BaseView {
    fun loadPage(url: String)
    fun openRestoreRequest(idx: Long)
    fun observeCloseClicks(): Observable<Unit>?
    fun observeRestoreRequestClicks(): Observable<Unit>
    fun setRestoreRequestVisible(visible: Boolean)
    fun showDetail()
    fun setupWebView()
    fun observeSeeDetailClicks(): Observable<Unit>
}
