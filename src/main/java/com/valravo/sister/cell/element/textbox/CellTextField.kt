/*
 * Builds a single-line text field with a 52dp minimum height and an error drawable state,
 * configured once from the CellTextField attributes. readAttributes sets padding, error flag,
 * length limit and gravity, then applies the CellColorStyle from fromAttributes for text, hint and
 * background. Setting hasError refreshes the drawable state, so onCreateDrawableState can add
 * state_error_cell while the flag is true.
 */
package com.valravo.sister.cell.element.textbox

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import colors.CellColorProvider
import colors.CellColorStyle
import app.resources2.StateRes
import app.resources2.StyleRes2
import app.resources2.StyleableRes
import app.ui.widget.ScreenUtils

class CellTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {
    private val defaultPadding: Int
    /**
     * Shadows TextView's minHeight inside this class, so setMinHeight below passes this 52dp
     * value.
     */
    private val minHeight: Int

    /**
     * Declared before init, so readAttributes sets it after the false initializer has already run.
     */
    var hasError: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    init {
        defaultPadding = ScreenUtils.dpIntToPx(context, 16)
        minHeight = ScreenUtils.dpIntToPx(context, 52)

        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val style = CellColorProvider.Default.invoke(context)
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellTextField, 0, 0)

        // Returns zero when absent, and only a positive value is treated as set.
        val paddingAll = a.getDimensionPixelSize(StyleableRes.CellTextField_android_padding, 0)
        val paddingStart = a.getDimensionPixelSize(StyleableRes.CellTextField_android_paddingStart, defaultPadding)
        val paddingEnd = a.getDimensionPixelSize(StyleableRes.CellTextField_android_paddingEnd, defaultPadding)
        // Vertical padding defaults to 0, while horizontal padding defaults to 16dp. For example,
        // with no padding attributes the field gets 16dp left and right and 0 top and bottom, and
        // vertical placement is left to gravity and the minimum height.
        val paddingTop = a.getDimensionPixelSize(StyleableRes.CellTextField_android_paddingTop, 0)
        val paddingBottom = a.getDimensionPixelSize(StyleableRes.CellTextField_android_paddingBottom, 0)

        hasError = a.getBoolean(StyleableRes.CellTextField_cellHasError, false)
        // The default Int.MAX_VALUE leaves the length effectively unbounded.
        setMaxLength(a.getInt(StyleableRes.CellTextField_android_maxLength, Int.MAX_VALUE))
        gravity = a.getInt(StyleableRes.CellTextField_android_gravity, Gravity.CENTER_VERTICAL)
        compoundDrawablePadding = defaultPadding

        isSingleLine = true
        maxLines = 1
        setLines(1)

        setTextAppearance(StyleRes2.T03Body14RegularLeftBlack)

        if (paddingAll > 0) {
            setPadding(paddingAll, paddingAll, paddingAll, paddingAll)
        } else {
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        // This is only a minimum, so larger text or padding can make the field taller.
        setMinHeight(minHeight)

        applyStyle(CellColorStyle.fromAttributes(context, a, style))

        a.recycle()
    }

    private fun applyStyle(style: CellColorStyle) {
        applyColors(style)
    }

    private fun applyColors(style: CellColorStyle) {
        setTextColor(style.textColor)
        setHintTextColor(style.hintColor)
        background = style.background
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (hasError) {
            // Asks for one extra slot so mergeDrawableStates can append state_error_cell.
            val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, intArrayOf(StateRes.state_error_cell))
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every existing filter with this single length filter, so filters set earlier
        // are lost.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }
}
