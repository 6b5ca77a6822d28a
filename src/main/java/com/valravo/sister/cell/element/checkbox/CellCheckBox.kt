/*
 * Styles an AppCompat check box in init with the body text appearance and the primary check
 * selector as its box. Font padding is turned off for tighter text.
 */
package com.valravo.sister.cell.element.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import app.resources2.DrawableIds
import app.resources2.StyleRes2
import app.ui.widget.ScreenUtils

/**
 * Check box with the primary check drawable and an 8dp gap before its text.
 */
class CellCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatCheckBox(context, attrs, R.attr.checkboxStyle) {

    init {
        setTextAppearance(StyleRes2.T03Body14RegularLeftBlack)
        // setPadding replaces all four sides, so only the 8dp left gap remains; top, right and
        // bottom become 0.
        setPadding(ScreenUtils.dpIntToPx(context, 8), 0, 0, 0)
        includeFontPadding = false
        buttonDrawable = ContextCompat.getDrawable(context, DrawableIds.selector_checkbox_primary)
    }
}
