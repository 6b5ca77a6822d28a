/*
 * Styles a radio button from the radioButtonStyle theme attribute, with a fixed text appearance,
 * an 8dp gap between the button and the text, and the primary selector as its button drawable.
 */
package com.valravo.sister.cell.element.radiobutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import app.resources2.DrawableIds
import app.resources2.StyleRes2
import app.resources2.StyleableRes
import app.ui.widget.ScreenUtils

class CellRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatRadioButton(context, attrs, R.attr.radioButtonStyle) {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * above init. If it were moved below, it would still be 0 when setPadding reads it.
     */
    private val leftPadding: Int = ScreenUtils.dpIntToPx(context, 8)

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellRadioButton, 0, 0)

        setTextAppearance(StyleRes2.T03Body14RegularLeftBlack)
        setPadding(leftPadding, 0, 0, 0)
        includeFontPadding = false

        applyButtonDrawable()

        a.recycle()
    }

    private fun applyButtonDrawable() {
        this.buttonDrawable = ContextCompat.getDrawable(context, DrawableIds.selector_radiobutton_primary)
    }
}
