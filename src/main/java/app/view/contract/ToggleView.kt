/*
 * Standalone contract with only a refresh-state setter, not extending BaseView.
 */
package app.view.contract

interface ToggleView {
    fun setRefreshing(refreshing: Boolean)
}
