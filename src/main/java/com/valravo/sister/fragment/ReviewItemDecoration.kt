/*
 * Adds a fixed 10 dp gap below each item in the review list, except the filter/sort header and the
 * best-review header, which sit flush against the next item.
 */
package com.valravo.sister.fragment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.kotlin.review.ui.BestReviewHeaderView
import com.kotlin.review.ui.widget.ReviewFilterSortHeader
import com.kotlin.util.DeepLinkHandler

class ReviewItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Converted to pixels once when the decoration is built and reused for every item.
     */
    private val bottomSpacing = DeepLinkHandler.dpToPx(10)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Header views get no bottom spacing
        if (view !is ReviewFilterSortHeader && view !is BestReviewHeaderView) {
            // Only the bottom edge is set, so items gain space beneath them without horizontal
            // shifts.
            outRect.bottom = bottomSpacing
        }
    }
}
