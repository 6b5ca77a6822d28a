/*
 * Styles a SwitchCompat so that its thumb and track colors follow the enabled and checked states,
 * and gives it a fixed minimum width. All of this runs once, from the init block through
 * applyStyle.
 */
package com.valravo.sister.cell.element.toggle

import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.resources2.ColorRes2
import app.resources2.StyleableRes
import app.ui.widget.ScreenUtils
import android.content.Context
import ui.binding.wrapContext

/**
 * The incoming context is passed through wrapContext along with attrs before it reaches
 * SwitchCompat, so the view's context property returns the wrapped context everywhere below.
 */
class CellToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr :Int = 0
): SwitchCompat(wrapContext(context, attrs), attrs, defStyleAttr ) {

    init {
        applyStyle(attrs, defStyleAttr)
    }

    fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableRes.CellToggle, defStyleAttr, 0
        )

        // Android uses the first state set that matches, so the disabled entry comes first. A
        // disabled but checked switch gets gray 700, not orange. The empty set matches every state
        // and acts as the default.
        val thumbColor = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(context, ColorRes2.cell_color_gray_700),
                ContextCompat.getColor(context, ColorRes2.cell_color_orange),
                ContextCompat.getColor(context, ColorRes2.cell_color_gray_700)
            )
        )

        // Uses the same state order as the thumb: disabled and unchecked tracks are gray 400, and
        // an enabled checked track is orange 50 percent.
        val trackColor = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(context, ColorRes2.cell_color_gray_400),
                ContextCompat.getColor(context, ColorRes2.cell_color_orange_50_percent),
                ContextCompat.getColor(context, ColorRes2.cell_color_gray_400)
            )
        )

        setThumbTintList(thumbColor)
        trackTintList = trackColor
        // 52 dp is converted to pixels for the screen density before it is used as the minimum
        // width.
        setSwitchMinWidth(ScreenUtils.dpIntToPx(context, 52))

        typedArray.recycle()
    }
}
