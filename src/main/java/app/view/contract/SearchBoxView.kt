package app.view.contract

/**
 * Refresh state comes from RefreshableView. Only setSearchText is added here.
 */
interface SearchBoxView : RefreshableView {
    fun setSearchText(text: String)
}
