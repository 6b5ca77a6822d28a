/*
 * Callback that PagingScrollListener fires when the last list item is visible.
 */
package app.ui.callbacks

interface LoadMoreListener2 {
    fun onLoadMore()
}
