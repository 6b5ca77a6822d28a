/*
 * A full-width list row for dialogs that inflates its layout into itself and lets callers set the
 * text and a start-side icon on its one text view.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.valravo.sister.R
import com.valravo.sister.ViewIds

class DialogSimpleListItem(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_simple_list_item, this, true)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun setDrawableStart(@DrawableRes drawable: Int) {
        // Passing 0 for the other three positions clears the top, end and bottom drawables, and
        // the relative start side follows the layout direction.
        findViewById<TextView>(ViewIds.itemTxt).setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    fun setText(text: String) {
        findViewById<TextView>(ViewIds.itemTxt).text = text
    }
}
