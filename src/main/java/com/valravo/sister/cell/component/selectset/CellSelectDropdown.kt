/*
 * A layout that inflates a title text view and a CellTextField into itself and passes text, hint,
 * input type, title and click listeners on to them. Init fills the children before reading the XML
 * attributes, since every setter finds its child by id. Attributes are applied in a fixed order:
 * text, hint, input type, then title.
 */
package com.valravo.sister.cell.component.selectset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.valravo.sister.cell.element.textbox.CellTextField

import app.resources2.LayoutRes2
import app.resources2.StyleableRes
import app.resources2.ViewIds

class CellSelectDropdown @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                                     , defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                              ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context)
            .inflate(LayoutRes2.cell_select_dropdown_view, this, true)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        var a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellSelectDropdown, 0, 0)

        // Each block runs only when the attribute is in the XML, so the field keeps its layout
        // defaults otherwise.
        if (a.hasValue(StyleableRes.CellSelectDropdown_android_text)) {
            var text = a.getString(StyleableRes.CellSelectDropdown_android_text)
            setText(text)
        }

        if (a.hasValue(StyleableRes.CellSelectDropdown_android_hint)) {
            var hint = a.getString(StyleableRes.CellSelectDropdown_android_hint)
            setHint(hint)
        }

        if (a.hasValue(StyleableRes.CellSelectDropdown_android_inputType)) {
            // The default of 0 is never used here, because hasValue has already confirmed the
            // attribute exists.
            val inputType = a.getInt(StyleableRes.CellSelectDropdown_android_inputType, 0)
            setInputType(inputType)
        }

        if (a.hasValue(StyleableRes.CellSelectDropdown_cellTitleText)) {
            var text = a.getString(StyleableRes.CellSelectDropdown_cellTitleText)
            setTitleText(text)
        }

        // Frees the TypedArray; no reads may follow.
        a.recycle()
    }

    fun setText(value: String?) {
        this.findViewById<CellTextField>(ViewIds.mainInput).setText(value)
    }

    fun setHint(value: String?) {
        this.findViewById<CellTextField>(ViewIds.mainInput).hint = value
    }

    fun setInputType(value: Int) {
        this.findViewById<CellTextField>(ViewIds.mainInput).inputType = value
    }

    fun setTextBoxClickListener(listener: View.OnClickListener) {
        this.findViewById<CellTextField>(ViewIds.mainInput).setOnClickListener(listener)
    }

    /**
     * This overload wraps the Kotlin lambda in an OnClickListener. Calling either overload
     * replaces the listener set by the other.
     */
    fun setTextBoxClickListener(listener: (View) -> Unit) {
        this.findViewById<CellTextField>(ViewIds.mainInput).setOnClickListener { v -> listener(v) }
    }

    fun setTitleText(value: String?) {
        this.findViewById<TextView>(ViewIds.titleTxt).text = value
        // A null, empty or whitespace-only title hides the view with GONE, so it takes no space.
        // For example, "  " hides it and "Size" shows it. If setTitleText is never called, the
        // title keeps its visibility from the layout.
        this.findViewById<TextView>(ViewIds.titleTxt).isVisible = !value.isNullOrBlank()
    }
}
