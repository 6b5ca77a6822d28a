/*
 * Hides and reveals the attached view as nested content scrolls vertically inside a
 * CoordinatorLayout. onStartNestedScroll decides which scrolls to follow, and onNestedPreScroll
 * then shifts the view's vertical translation by each scroll delta without consuming any of it, so
 * the content still scrolls as usual.
 */
package com.kotlin.viewutil

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Slides the child out by up to its own height while nested content scrolls
 * one way, and back into place when it scrolls the other way.
 */
class QuickReturnBehavior : CoordinatorLayout.Behavior<View> {

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Translation moves against dy and is clamped to the range from -height to 0: with height
        // 100 and translation -30, dy 50 gives -80, a further dy 40 gives -100, and then dy -150
        // gives 0.
        child.translationY = (child.translationY - dy).let {
            if (it < 0 && it < -child.height) {
                -child.height.toFloat()
            } else if (it > 0) {
                0F
            } else {
                it
            }
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
        super.onNestedScroll(
            coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            type,
        )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // Only purely vertical scrolls from a RecyclerView that can still scroll down are
        // followed; any other target returns false.
        return (axes == ViewCompat.SCROLL_AXIS_VERTICAL
                && ((target as? RecyclerView)?.canScrollVertically(1) == true))
    }
}
