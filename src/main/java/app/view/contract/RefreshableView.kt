/*
 * Adds a single refresh-state setter to BaseView.
 */
package app.view.contract

interface RefreshableView : BaseView {
    fun setRefreshing(refreshing: Boolean)
}
