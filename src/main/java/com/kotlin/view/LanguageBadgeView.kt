/*
 * Shows a badge with the first language of a list, set through data binding's app:data attribute,
 * and hides itself when the list is null or empty.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R
import com.valravo.sister.ViewIds

/**
 * Maps the app:data layout attribute to setData, so binding expressions can pass the language list
 * directly.
 */
@BindingMethods(value = [BindingMethod(type = LanguageBadgeView::class, attribute = "app:data", method = "setData")])
class LanguageBadgeView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.language_badge, this, true)
    }

    private fun setLanguageText(text: String) {
        findViewById<TextView>(ViewIds.languageTxt).text = text
    }

    fun setData(languages: ArrayList<String>?) {

        // GONE also removes the badge from layout, so it takes no space when there is nothing to
        // show.
        if (languages.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Only the first entry is shown; for a list of English and French the badge reads
            // English.
            setLanguageText(languages.first())
        }

    }
}
