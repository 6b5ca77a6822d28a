/*
 * Extends LinearLayoutManager so that a smooth scroll stops with the target row at the start of
 * the list, not merely somewhere in view. Each smoothScrollToPosition call builds a new scroller,
 * sets its target and starts it.
 */
package com.kotlin.hospital.treatmentproduct.ui.layoutmanager

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(
    context,
    orientation,
    reverseLayout
) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int,
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = SnappingSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class SnappingSmoothScroller(
        context: Context,
    ) : LinearSmoothScroller(context) {

        /**
         * Only the vertical preference is overridden, so in a horizontal layout the default
         * snapping still applies.
         */
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // Delegates to the outer manager, whose orientation and reverseLayout give the
            // direction toward the target.
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }
    }
}
