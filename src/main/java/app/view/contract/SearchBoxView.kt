package app.view.contract

/**
 * Refresh state comes from RefreshableView. Only openNotice is added here.
 */
interface SearchBoxView : RefreshableView {
    fun openNotice(html: String)
}
