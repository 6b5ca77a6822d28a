/*
 * Linear layout manager whose smooth scrolls end with the target item aligned to the start of the
 * list, not merely brought into view.
 */
package com.kotlin.util

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithTopSnappedSmoothScroller(
    context: Context, orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * The scroll direction comes from the outer manager, which already knows the orientation
         * and reverse setting.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@LinearLayoutManagerWithTopSnappedSmoothScroller.computeScrollVectorForPosition(
                targetPosition
            )
        }

        /**
         * This applies only to vertical scrolling; horizontal scrolls keep the default snap
         * preference.
         */
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int
    ) {
        // A new scroller is built for each call, each carrying only its own target position.
        val topSnappedSmoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        topSnappedSmoothScroller.setTargetPosition(position)
        startSmoothScroll(topSnappedSmoothScroller)
    }
}
