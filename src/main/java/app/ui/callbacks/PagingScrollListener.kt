/*
 * Watches RecyclerView scrolling and signals when the first item or the last item is visible. Each
 * onScrolled call refreshes the stored first and last visible positions from the layout manager.
 * When both conditions hold, the top callback wins over the bottom one.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 *  A RecyclerView ScrollListener to detect when the user reaches the top or bottom.
 */
class PagingScrollListener(private val topListener: HospitalFooterHolder?, private val bottomListener: LoadMoreListener2?) : RecyclerView.OnScrollListener() {

    /**
     * Builds a listener that only reports reaching the bottom.
     */
    constructor(bottomListener: LoadMoreListener2?) : this(null, bottomListener)

    private var firstVisiblePosition = 0
    private var lastVisiblePosition = 0

    /**
     * Returns the largest entry, or 0 for an empty array; for example, [3, 7, 5] gives 7.
     */
    fun findMaxValue(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (val layoutManager = recyclerView.layoutManager) {
            is StaggeredGridLayoutManager -> {
                // Drops negative per-span positions before taking the smallest, so [-1, 4] gives
                // 4; if no span has a position, the result is -1.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPositions(null).filter { it >= 0 }.minOrNull() ?: -1
                lastVisiblePosition = findMaxValue(layoutManager.findLastVisibleItemPositions(null))
            }

            is LinearLayoutManager -> {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }

            is GridLayoutManager -> {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }
        }

        if (firstVisiblePosition == 0 && topListener != null) {
            topListener.onTopReached()
        } else if ((lastVisiblePosition >= 0) && lastVisiblePosition == recyclerView.layoutManager!!.itemCount - 1) {
            bottomListener?.onLoadMore()
        }
    }
}
