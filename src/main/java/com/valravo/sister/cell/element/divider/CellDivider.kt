/*
 * Paints the whole view in one colour, chosen in init.
 */
package com.valravo.sister.cell.element.divider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.resources2.ColorRes2

/**
 * Design-system divider line; the layout gives its size, the divider type its colour.
 */
class CellDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class DividerType(@ColorRes val colorResId: Int) {
        LIST(ColorRes2.cell_color_gray_200)
    }

    init {
        // DividerType has only LIST, so every divider takes LIST's colour; the layout's width and
        // height decide whether the line runs across or down.
        setBackgroundColor(ContextCompat.getColor(context, DividerType.LIST.colorResId))
    }
}
