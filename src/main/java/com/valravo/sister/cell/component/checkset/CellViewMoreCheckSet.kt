/*
 * A layout that inflates a check box and a "see more" text view into itself and passes text,
 * checked state and listeners on to them. Init fills the children first and only then reads the
 * XML attributes, because setText and setChecked find the check box by id and would fail before it
 * exists. The view keeps no fields: every setter looks its child up again on each call.
 */
package com.valravo.sister.cell.component.checkset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valravo.sister.cell.element.checkbox.CellCheckBox

import app.resources2.LayoutRes2
import app.resources2.StyleableRes
import app.resources2.ViewIds

class CellViewMoreCheckSet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                                         , defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    init {
        // When the view is built in code, it fills the parent's width and wraps its height; a
        // parent that adds it with other params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context)
            .inflate(LayoutRes2.cell_view_more_check_set_view, this, true)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Both style arguments are 0, so the defStyle constructor argument has no effect on the
        // values read here.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellViewMoreCheckSet, 0, 0)

        // Each setter runs only when the attribute is present, so a missing attribute leaves the
        // layout's own default in place.
        if (a.hasValue(StyleableRes.CellViewMoreCheckSet_android_text)) {
            val text = a.getString(StyleableRes.CellViewMoreCheckSet_android_text)
            setText(/* value = */ text)
        }

        if (a.hasValue(StyleableRes.CellViewMoreCheckSet_android_checked)) {
            val checked = a.getBoolean(StyleableRes.CellViewMoreCheckSet_android_checked, false)
            setChecked(checked)
        }

        // Returns the TypedArray to its pool, so it must not be read after this call.
        a.recycle()

    }

    fun setChecked(value: Boolean) {
        this.findViewById<CellCheckBox>(ViewIds.checkbox).isChecked = value
    }

    fun setText(value: String?) {
        this.findViewById<CellCheckBox>(ViewIds.checkbox).text = value
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.findViewById<CellCheckBox>(ViewIds.checkbox).setOnCheckedChangeListener(listener)
    }

    /**
     * Sets the listener on the see-more text, not on the check box, and replaces any listener set
     * before.
     */
    fun setOnSeeMoreButtonClickListener(listener: View.OnClickListener) {
        this.findViewById<TextView>(ViewIds.seeMoreTxt).setOnClickListener(listener)
    }
}
