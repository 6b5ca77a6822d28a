/*
 * Makes a button with a fixed 50dp height and centered, single-line, ellipsized text. Its selected
 * state comes from the boxSelected attribute and drives the selector background.
 */
package com.valravo.sister.cell.element.selectbox

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import app.resources2.DrawableIds
import app.resources2.StyleRes2
import app.resources2.StyleableRes
import app.ui.widget.ScreenUtils

class CellSelectBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Both are pixel values converted from dp, and both are assigned in init before
     * applyAttributes reads them.
     */
    private val horizontalPadding: Int
    private val boxHeight: Int

    init {
        horizontalPadding = ScreenUtils.dpIntToPx(context, 48)
        boxHeight = ScreenUtils.dpIntToPx(context, 50)

        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellSelectBox, defStyleAttr, 0)

        // Defaults to false. The selector_select_box background can reflect this through the
        // selected drawable state.
        isSelected = a.getBoolean(StyleableRes.CellSelectBox_boxSelected, false)

        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END

        includeFontPadding = false
        gravity = Gravity.CENTER

        // setHeight pins the height exactly, so the box does not grow with its text.
        setHeight(boxHeight)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)

        setBackgroundResource(DrawableIds.selector_select_box)
        setTextAppearance(StyleRes2.T03Body14RegularCenterOrangeAsh)

        a.recycle()
    }
}
