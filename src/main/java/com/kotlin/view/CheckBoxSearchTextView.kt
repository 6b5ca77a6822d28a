/*
 * Checkbox row whose label shows a text with every occurrence of a search query highlighted;
 * setData sets both the checked state and the label.
 */
package com.kotlin.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.toSpannedHtml

class CheckBoxSearchTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    init {
        setupView()
    }

    private fun setupView() {
        LayoutInflater.from(context).inflate(R.layout.checkbox_search_text_view, this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(text: String, query: String, isChecked: Boolean) {
        findViewById<AppCompatCheckBox>(ViewIds.searchTextCheckBox).isChecked = isChecked
        // Splits on each exact, case-sensitive occurrence of query, HTML-encodes the pieces, joins
        // them with query_highlight_format filled with the encoded query and parses the result as
        // HTML. For "a cat cat" and "cat" the pieces are "a ", " " and "", giving a highlight
        // after each. Encoding keeps markup characters in the text from being parsed.
        if (text.isNotBlank() && query.isNotBlank()) {
            findViewById<AppCompatCheckBox>(ViewIds.searchTextCheckBox).text = text.split(query).joinToString(
                context.getString(R.string.query_highlight_format, TextUtils.htmlEncode(query))
            ) { TextUtils.htmlEncode(it) }.toSpannedHtml()
        } else {
            // With a blank text or query nothing is highlighted and the text is set as is.
            findViewById<AppCompatCheckBox>(ViewIds.searchTextCheckBox).text = text
        }
    }
}
