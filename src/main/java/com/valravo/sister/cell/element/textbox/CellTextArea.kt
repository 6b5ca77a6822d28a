/*
 * Provides a multi-line text box with a fixed 180dp height, an error drawable state, a settable
 * length limit, and touch handling that lets it scroll inside a scrolling parent. Construction
 * reads the CellTextArea attributes once: padding, error flag, maxLength and gravity. It then sets
 * default colors and a background, which the CellColorStyle from fromAttributes overrides. Setting
 * hasError refreshes the drawable state, and onCreateDrawableState adds state_error_cell while the
 * flag is true, so state-list colors and backgrounds can show the error.
 */
package com.valravo.sister.cell.element.textbox

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import colors.CellColorProvider
import colors.CellColorStyle
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StateRes
import app.resources2.StyleRes2
import app.resources2.StyleableRes
import app.ui.widget.ScreenUtils

class CellTextArea @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs, R.attr.editTextStyle) {
    private val defaultPadding: Int
    private val defaultHeight: Int

    private val touchListener: View.OnTouchListener
    private val inputMethodManager: InputMethodManager

    /**
     * Declared above init so its initializer runs before readAttributes sets it from cellHasError.
     * If it were placed below, the initializer would reset it to false.
     */
    var hasError: Boolean = false
        get() = field
        set(value) {
            field = value
            refreshDrawableState()
        }

    var maxLength: Int = Int.MAX_VALUE
        get() = field
        set(value) {
            field = value
            // Replaces the whole filter array, so any InputFilter set earlier is dropped. The
            // default Int.MAX_VALUE leaves the length effectively unbounded.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(field))
        }

    init {
        defaultPadding = ScreenUtils.dpIntToPx(context, 16)
        defaultHeight = ScreenUtils.dpIntToPx(context, 180)

        // The lambda returns the helper's result, and false lets EditText's own touch handling
        // continue.
        touchListener = OnTouchListener { view, motionEvent ->
            onTouchInterceptAllowed(view, motionEvent)
        }
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val style = CellColorProvider.Default.invoke(context)
        val a: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellTextArea, 0, 0)

        // Returns zero when absent, which the padding branch below treats as not set.
        val paddingAll = a.getDimensionPixelSize(StyleableRes.CellTextArea_android_padding, 0)
        val paddingStart = a.getDimensionPixelSize(StyleableRes.CellTextArea_android_paddingStart, defaultPadding)
        val paddingEnd = a.getDimensionPixelSize(StyleableRes.CellTextArea_android_paddingEnd, defaultPadding)
        val paddingTop = a.getDimensionPixelSize(StyleableRes.CellTextArea_android_paddingTop, defaultPadding)
        val paddingBottom = a.getDimensionPixelSize(StyleableRes.CellTextArea_android_paddingBottom, defaultPadding)

        hasError = a.getBoolean(StyleableRes.CellTextArea_cellHasError, false)
        maxLength = a.getInt(StyleableRes.CellTextArea_android_maxLength, Int.MAX_VALUE)
        gravity = a.getInt(StyleableRes.CellTextArea_android_gravity, Gravity.TOP)
        compoundDrawablePadding = defaultPadding

        isVerticalScrollBarEnabled = true
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        isSingleLine = false

        setTextAppearance(StyleRes2.T03Body14RegularLeftBlack)
        // applyStyle overwrites these selector colors and this background at the end, because the
        // later setters win.
        setTextColor(ContextCompat.getColorStateList(context, ColorRes2.selector_text_box))
        setHintTextColor(ContextCompat.getColorStateList(context, ColorRes2.selector_text_box_hint))
        setBackgroundResource(DrawableIds.selector_text_box)

        setOnTouchListener(touchListener)

        // A positive android:padding overrides the per-side values. For example, padding=8dp gives
        // 8dp on every side, while no padding attributes give 16dp on each side. The start and end
        // values are applied as left and right.
        if (paddingAll > 0) {
            setPadding(paddingAll, paddingAll, paddingAll, paddingAll)
        } else {
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        // Fixes the height, so long text scrolls inside the view instead of growing it.
        setHeight(defaultHeight)

        applyStyle(CellColorStyle.fromAttributes(context, a, style))

        a.recycle()
    }

    // While focused, keeps the parent from intercepting touches; otherwise hides the keyboard.
    private fun onTouchInterceptAllowed(v: View, event: MotionEvent): Boolean {
        if (v.hasFocus()) {
            // Stops a scrolling parent from taking the gesture, so drags scroll the text instead.
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        } else {
            // Touching the view while it is unfocused closes any soft keyboard open for this
            // window.
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0);
        }

        return false
    }

    private fun applyStyle(cellColorStyle: CellColorStyle) {
        applyColors(cellColorStyle)
    }

    private fun applyColors(cellColorStyle: CellColorStyle) {
        setTextColor(cellColorStyle.textColor)
        setHintTextColor(cellColorStyle.hintColor)
        background = cellColorStyle.background
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (hasError) {
            // Reserves one extra slot so mergeDrawableStates has room to append state_error_cell.
            val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, intArrayOf(StateRes.state_error_cell))
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }
}
