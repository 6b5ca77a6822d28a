/*
 * Shows a "current / total" page counter for a ViewPager. setViewPager registers this view as a
 * page-change listener and writes the first-page text, and onPageSelected rewrites the text on
 * each selection. setViewPager has to run first, because onPageSelected reads the lateinit
 * viewPager.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.R
import com.valravo.sister.ViewIds

class PageIndicatorChipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {
    private lateinit var viewPager: ViewPager

    init {
        LayoutInflater.from(context).inflate(R.layout.page_indicator_chip_view, this, true)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // position is zero-based, so selecting the third of five pages shows "3 / 5".
        val text = "${position + 1} / ${viewPager.adapter?.count}"
        findViewById<TextView>(ViewIds.countTxt).text = text
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Set the ViewPager for this indicator.
     *
     * @param view The ViewPager
     */
    fun setViewPager(view: ViewPager) {
        // This removes every listener on the pager, including ones added by other code, and it
        // runs before the adapter check, so the listeners are gone even when the exception is
        // thrown.
        view.clearOnPageChangeListeners()  // remove old attached listeners
        if (view.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }
        viewPager = view
        viewPager.addOnPageChangeListener(this)
        val text = "1 / ${viewPager.adapter?.count}"
        findViewById<TextView>(ViewIds.countTxt).text = text
    }
}
