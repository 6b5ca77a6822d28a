/*
 * Adapts GestureDetector.OnGestureListener to optional lambdas, so a caller supplies only the
 * gesture callbacks it needs. Each override passes its arguments unchanged to the matching
 * handler. A boolean callback with no handler reports false, and a Unit callback with no handler
 * does nothing.
 */
package com.kotlin.extension.rxbinding

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Handle view gesture event for different state
 */
internal class GestureCallbackListener(
    private val onShowPressHandler: ((e: MotionEvent?) -> Unit)? = null,
    private val onSingleTapUpHandler: ((e: MotionEvent?) -> Boolean)? = null,
    private val onDownHandler: ((e: MotionEvent?) -> Boolean)? = null,
    private val onFlingHandler: ((e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) -> Boolean)? = null,
    private val onScrollHandler: ((e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) -> Boolean)? = null,
    private val onLongPressHandler: ((e: MotionEvent?) -> Unit)? = null,
) : GestureDetector.OnGestureListener {

    override fun onDown(e: MotionEvent?): Boolean {
        // With no handler the down event counts as unconsumed, and GestureDetector.onTouchEvent
        // then returns false for ACTION_DOWN.
        return onDownHandler?.invoke(e) ?: false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // velocityX and velocityY arrive from GestureDetector in pixels per second.
        return onFlingHandler?.invoke(e1, e2, velocityX, velocityY) ?: false
    }

    override fun onLongPress(e: MotionEvent?) {
        onLongPressHandler?.invoke(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // distanceX and distanceY are measured since the previous onScroll call, not since the
        // first down event.
        return onScrollHandler?.invoke(e1, e2, distanceX, distanceY) ?: false
    }

    override fun onShowPress(e: MotionEvent?) {
        onShowPressHandler?.invoke(e)
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return onSingleTapUpHandler?.invoke(e) ?: false
    }
}
