package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * This class is a FrameLayout that can be used to wrap scrollable views, such as
 * NestedScrollView or RecyclerView, inside a ViewPager2 page, so that the child's
 * scrolling does not conflict with the parent ViewPager2.
 */
class SearchAllTabViewPager2NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Minimum travel, in pixels, before a move counts as a drag. It is read once in init.
     */
    private var touchSlop = 0
    /**
     * Set on ACTION_DOWN. Every later move measures its deltas from here.
     */
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Only horizontal or vertical is accepted; any other orientation throws. With no child, this
     * returns false.
     */
    private fun canScrollInOrientation(orientation: Int, direction: Float): Boolean {
        // a positive delta (finger moving right or down) checks scrolling backwards (left or up),
        // a negative delta checks scrolling forwards (right or down)
        val negDirection = -direction.sign.toInt()

        return when (orientation) {
            ORIENTATION_HORIZONTAL -> firstChild?.canScrollHorizontally(negDirection) ?: false
            ORIENTATION_VERTICAL -> firstChild?.canScrollVertically(negDirection) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Only the first child's scrollability is checked.
     */
    private val firstChild: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Nearest ViewPager2 ancestor, or null when none exists.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View

            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }

            return v as? ViewPager2
        }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // With no ViewPager2 above, touches get default handling.
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canScrollInOrientation(orientation, -1f) && !canScrollInOrientation(orientation, 1f)) return

        // Parents are blocked at once so the pager cannot start a page swipe before the direction
        // is known.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL

            // movement along the pager's axis counts half
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            // e.g. horizontal pager with slop 16: dx=30, dy=10 scales to 15 and 10, so there is no
            // decision yet. dx=40 gives 20 > 16 and 20 > 10, so the gesture is parallel and the
            // child keeps it.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // On a tie, a horizontal pager treats the gesture as parallel and a vertical pager
                // treats it as perpendicular.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, disallow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // This view never intercepts itself. It only tells its parents whether they may.
        handleInterceptTouchEvent(e)

        return super.onInterceptTouchEvent(e)
    }
}
