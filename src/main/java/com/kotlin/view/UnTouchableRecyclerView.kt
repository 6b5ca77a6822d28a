/*
 * A RecyclerView that ignores touch input, so neither the list nor its items respond to touches.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class UnTouchableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RecyclerView(context, attrs, defStyle) {
    /**
     * Intercepting every event keeps child views from ever receiving a touch.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }

    /**
     * Returning false refuses the gesture, so the list never scrolls and the event goes back to
     * the parent.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
