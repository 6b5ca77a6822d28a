/*
 * Wraps a scrollable first child placed inside a ViewPager2 so the child can scroll along the
 * pager's axis without the pager taking the gesture. On each intercepted event it finds the
 * nearest ViewPager2 ancestor and acts only if the child can scroll along that axis. On
 * ACTION_DOWN it claims the gesture. On ACTION_MOVE past touch slop it either releases the gesture
 * to the ancestors or keeps it, based on the dominant direction and whether the child can still
 * scroll that way. initialX and initialY carry the down position between events.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

open class ViewPager2NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Density-scaled distance in pixels a finger must travel before any interception decision is
     * made.
     */
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }

    private fun canScrollInDirection(
        @ViewPager2.Orientation orientation: Int,
        delta: Float
    ): Boolean {
        // The sign is negated because a finger moving by a positive delta scrolls content toward
        // the start. For example, delta = +30 checks direction -1.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // With no child, scrolling is reported as impossible in both directions.
            ViewPager2.ORIENTATION_HORIZONTAL -> getFirstChild()?.canScrollHorizontally(direction)
                ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getFirstChild()?.canScrollVertically(direction)
                ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getFirstChild(): View? {
        if (childCount > 0) {
            return getChildAt(0)
        }
        return null
    }

    /**
     * Climbs the parent chain until it finds a ViewPager2 or reaches a non-View parent, returning
     * null when there is no pager above.
     */
    private fun getParentViewPager(): ViewPager2? {
        var parentView = parent as? View
        while (parentView != null && parentView !is ViewPager2) {
            parentView = parentView.parent as? View
        }
        return parentView as? ViewPager2
    }

    private fun handleNestedScrollTouch(motionEvent: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation

        // 자녀 뷰가 어느 방향으로도 스크롤할 수 없으면 touch 이벤트를 처리하지 않는다.
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
            return
        }

        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            initialX = motionEvent.x
            initialY = motionEvent.y
            // This request propagates up through every ancestor, so the pager cannot intercept
            // until the decision on a later move.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (motionEvent.action == MotionEvent.ACTION_MOVE) {
            val dx = motionEvent.x - initialX
            val dy = motionEvent.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // ViewPager 초점의 X and Y 스크롤 거리
            val scaleDx = abs(dx) * if (isVpHorizontal) .5f else 1f
            // Distance along the pager's axis is halved, so a move only counts as along the
            // pager's axis if it is more than twice the cross-axis move. In a horizontal pager,
            // dx=40 and dy=30 give 20 against 30, so the move counts as perpendicular and
            // ancestors may intercept.
            val scaleDy = abs(dy) * if (isVpHorizontal) 1f else .5f

            // Below the slop nothing changes, so the claim made on ACTION_DOWN stays in force.
            if (scaleDx > touchSlop || scaleDy > touchSlop) {
                if (isVpHorizontal == (scaleDy > scaleDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // For a move along the pager's axis, the gesture is kept only while the child
                    // can still scroll that way; at the child's edge it is handed to the pager.
                    parent.requestDisallowInterceptTouchEvent(
                        canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)
                    )
                }
            }
        }
    }

    /**
     * Returns super's result, so the host only adjusts its ancestors' interception and never
     * consumes the gesture itself.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleNestedScrollTouch(e)
        return super.onInterceptTouchEvent(e)
    }

}
