/*
 * Layout that lets its own touch handling see every event and takes single taps away from its
 * children. onInterceptTouchEvent passes each event to onTouchEvent and to a gesture detector
 * whose listener claims only single tap-ups, so down, scroll and fling events stay with the
 * children.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class ClickConsumeConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Member Values
     */
    private val gestureDetector = TouchDetector(context)

    /**
     * Override Methods
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // On a tap's ACTION_UP the detector returns true, so children receive ACTION_CANCEL, while
        // this layout has already handled the whole gesture itself.
        onTouchEvent(event)
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Class(TouchDetector)
     */
    private class TouchDetector(context: Context): GestureDetector(context, object: OnGestureListener {

        override fun onShowPress(e: MotionEvent) {}

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {}

    })
}
