package app.ui.callbacks

/**
 * Told by PagingScrollListener when the list shows its first item again.
 */
interface HospitalFooterHolder {
    fun onTopReached()
}
