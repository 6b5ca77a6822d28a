/*
 * Shows a name in an inflated layout and can highlight where a search query occurs in it. The
 * one-argument overload passes a null query to the two-argument version. Any exception raised
 * while building the text is logged rather than rethrown, and the previous text stays in place.
 */
package com.kotlin.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.StringUtils2 as StringUtils
import com.kotlin.extension.toSpannedHtml
import com.kotlin.util.DeepLinkHandler

class SimpleNameView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.simple_name_view, this, true)
    }

    fun setData(name: String) {
        setData(name, null)
    }

    fun setData(name: String, query: String?) {
        try
        {
            // A blank query shows the name as plain text, with no HTML escaping or parsing.
            if (StringUtils.isBlank(query)) {
                val nameTxt = findViewById<TextView>(ViewIds.simpleNameTxt)
                nameTxt.text = name
            } else {
                // Splitting on the query and joining with the highlight wraps every occurrence.
                // For example, name "abcab" with query "ab" splits into "", "c", "", so the joined
                // text is highlight, "c", highlight. Both name pieces and the query are escaped
                // before parsing.
                val nameTxt = findViewById<TextView>(ViewIds.simpleNameTxt)
                // Every literal, case-sensitive match of the query is wrapped with
                // query_highlight_format; the rest is HTML-escaped, then the result is parsed as HTML.
                nameTxt.text = name.split(query!!).joinToString(
                    context.getString(R.string.query_highlight_format, TextUtils.htmlEncode(query))
                ) { TextUtils.htmlEncode(it) }.toSpannedHtml()
            }
        } catch (e: Exception) {
            DeepLinkHandler.logException(e)
        }
    }
}
