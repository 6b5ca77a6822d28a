/*
 * Wraps one category chip whose inflated layout holds a single TextView button. setData writes the
 * label and selected state onto that button, and setOnItemClickListener attaches the caller's
 * click handler to it.
 */
package com.kotlin.view.realmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.model.event.OperationMainCategory

@StabilityInferred(parameters = 0)
class OperationMainCategoryItemView(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.operation_main_category_item, this, true)
    }

    private fun setButtonText(text: String) {
        findViewById<TextView>(ViewIds.button).text = text
    }

    private fun setButtonSelected(isSelected: Boolean) {
        findViewById<TextView>(ViewIds.button).isSelected = isSelected
    }

    fun setData(data: OperationMainCategory) {
        // The tag's name becomes the label and the selected state mirrors data.isSelected, so
        // calling setData again on a reused view refreshes both.
        setButtonText(data.tag.name)
        setButtonSelected(data.isSelected)
    }

    fun setOnItemClickListener(clickListener: View.OnClickListener) {
        findViewById<TextView>(ViewIds.button).setOnClickListener(clickListener)
    }
}
