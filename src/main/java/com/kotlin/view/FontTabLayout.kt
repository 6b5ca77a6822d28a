/*
 * A TabLayout that applies one font resource to each tab's text view as the tab is added. The font
 * defaults to Noto Sans Medium and can be replaced by the first attribute of the FontTabLayout
 * styleable. Every addTab overload calls the superclass first, so the tab view exists before its
 * text view is restyled.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.valravo.sister.R
import com.google.android.material.tabs.TabLayout

class FontTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var fontResId: Int = R.font.notosans_medium_hestia

    init {
        readFontAttributes(attrs)
    }

    /**
     * Tabs added without a position go last, so the newest tab is at tabCount - 1.
     */
    private fun applyFont() {
        applyFont(tabCount - 1)
    }

    private fun applyFont(index: Int) {
        val layout = getChildAt(0) as ViewGroup
        val tabLayout = layout.getChildAt(index) as ViewGroup
        // Assumes the strip is child 0 of this layout and the text view is the tab view's child 1;
        // the casts throw if that layout differs.
        val textView = tabLayout.getChildAt(1) as AppCompatTextView
        val font = ResourcesCompat.getFont(context, fontResId)
        textView.setTypeface(font, Typeface.NORMAL)

    }

    private fun readFontAttributes(attrs: AttributeSet?) {
        // Without attributes the default font set by the field initializer is kept; that
        // initializer runs before this init block.
        val attrs = attrs ?: return
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FontTabLayout)

        fontResId = typedArray.getResourceId(
            0,
            fontResId
        )

        typedArray.recycle()
    }

    override fun addTab(tab: Tab) {
        super.addTab(tab)
        applyFont()
    }

    override fun setupWithViewPager(adapter: ViewPager?) {
        super.setupWithViewPager(adapter)
        if (adapter != null) {
            // The tabs the superclass created are removed and rebuilt from the page titles so each
            // one passes through addTab and gets the font. The ViewPager must already have an
            // adapter, or the !! throws.
            removeAllTabs()
            for (i in 0 until adapter.adapter!!.count) {
                val tab = newTab().setText(adapter.adapter!!.getPageTitle(i))
                addTab(tab)
            }
        }
    }

    override fun addTab(tab: Tab, setSelected: Boolean) {
        super.addTab(tab, setSelected)
        applyFont()
    }

    override fun addTab(tab: Tab, position: Int) {
        super.addTab(tab, position)
        // A positioned insert restyles the tab at that position rather than the last one.
        applyFont(position)
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        applyFont(position)
    }

}
