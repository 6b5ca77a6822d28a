/*
 * Refreshable view contract, generic in DATA, that opens a detail screen for one item.
 */
package app.view.contract

interface DetailNavigationView<DATA> : RefreshableView {
    fun goDetail(item: DATA)
}
