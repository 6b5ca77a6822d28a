/*
 * Slows page animations by multiplying every scroll's duration by scrollFactor before handing it
 * to the base Scroller.
 */
package com.kotlin.banner

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * 뷰페이저 scroller 속도 조절
 */
internal class AutoScroller(context: Context,interpolator: Interpolator) : Scroller(context,interpolator) {
    private var scrollFactor = 3.0

    /**
     * For example, a 200 ms page scroll becomes 600 ms; toInt truncates any fraction.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) = super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())

}
