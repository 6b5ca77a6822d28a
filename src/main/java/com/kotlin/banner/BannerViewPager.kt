/*
 * A banner pager that replaces ViewPager's private scroller with an AutoScroller through
 * reflection at construction. It reuses the base class's private static interpolator, so only the
 * animation duration changes. Any lookup or assignment that throws is logged and leaves the
 * default scroller in place.
 */
package com.kotlin.banner

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import logging.Logger2

internal class BannerViewPager(context: Context, attributeSet: AttributeSet) : AutoHeightViewPager(context, attributeSet) {
    init {
        setupScroller()
    }

    private fun setupScroller() {
        val scrollersField = try {
            ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
        } catch (e: Exception) {
            Logger2.error("error of change scroller $e")
            // Returning early keeps the later steps from running without the field.
            return
        }

        val viewPagerInter = try {
            ViewPager::class.java.getDeclaredField("sInterpolator").apply { isAccessible = true }
        } catch (e: Exception) {
            Logger2.error("error of change scroller $e")
            return
        }

        try {
            // The interpolator field is static, so it is read with a null receiver.
            val interpolator : Interpolator = viewPagerInter.get(null) as Interpolator

            scrollersField.apply {
                set(this@BannerViewPager, AutoScroller(context, interpolator))
            }
        } catch (e: Exception) {
            Logger2.error("error of change scroller $e")
        }
    }
}
