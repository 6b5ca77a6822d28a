/*
 * Shows a search hint built from an optional leading text, two fixed string resources and the
 * search keyword. The leading text is bold, and the keyword is bold, colored and clickable.
 * setData assembles the string and adds spans only when the text is non-null. Keyword taps reach
 * whatever callback setOnClickOriginalKeywordListener stored last. init inflates the layout and
 * gives the TextView LinkMovementMethod so the ClickableSpan receives taps.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.getStringRes
import app.animation.TypefaceSpan2

class SearchHelperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These fixed pieces surround the keyword, and their lengths decide the keyword span offsets
     * in applyHighlightSpan.
     */
    private val textBeforeKeyword = getStringRes(R.string.search_help_msg_span1)
    private val textAfterKeyword = getStringRes(R.string.search_help_msg_span2)

    /**
     * Nullable; passed unchanged to every TypefaceSpan2.
     */
    private val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.notosans_bold_hestia)

    /**
     * Read at click time, so a listener set after setData still takes effect.
     */
    private var onOriginalKeywordClick: (() -> Unit)? = null

    private fun applyBoldSpan(spannableStringBuilder: SpannableStringBuilder, text: String) {
        // Covers only the leading text, from 0 to its length; for example, text "abc" is bold over
        // 0 to 3.
        spannableStringBuilder.setSpan(TypefaceSpan2(typeface), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyHighlightSpan(spannableStringBuilder: SpannableStringBuilder, text: String, searchKeyword: String) {
        // The keyword follows text and textBeforeKeyword. For example, text of length 3 and textBeforeKeyword of
        // length 5 with keyword "lip" give a span from 8 to 11.
        val start = text.length+ textBeforeKeyword.length
        val end = text.length+ textBeforeKeyword.length+searchKeyword.length
        spannableStringBuilder.apply {
            // Three spans share one range: typeface, the latte color and clickSpan. The same
            // clickSpan object serves every setData call.
            setSpan(TypefaceSpan2(typeface), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.latte)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(clickSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The shown string is text + textBeforeKeyword + searchKeyword + textAfterKeyword. A null text adds no spans,
     * so the keyword is then neither bold, highlighted nor clickable.
     */
    fun setData(text: String?, searchKeyword: String) {
        SpannableStringBuilder()
            .append(text ?: "")
            .append(textBeforeKeyword)
            .append(searchKeyword)
            .append(textAfterKeyword)
            .apply {
                text?.let {
                    applyBoldSpan(this, it)
                    applyHighlightSpan(this, it, searchKeyword)
                }
            }.also {
                // Assigning a new builder replaces the previous text and all its spans.
                findViewById<TextView>(ViewIds.helpTxt).text = it
            }
    }

    fun setOnClickOriginalKeywordListener(l: (() -> Unit)?) {
        onOriginalKeywordClick = l
    }

    /**
     * Declared before init, so it is initialized before any setData call.
     */
    private val clickSpan = object: ClickableSpan() {
        override fun onClick(widget: View) {
            onOriginalKeywordClick?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Sets only the latte color and no underline, so the link looks like the highlight
            // span and not a default link.
            ds.color = ContextCompat.getColor(context, R.color.latte)
            ds.isUnderlineText = false
        }
    }

    init {
        // Sets full width and content height before inflating; a parent adding this view may
        // replace these params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.search_helper_view, this, true)
        // Without this movement method, taps on the ClickableSpan would not call onClick.
        findViewById<TextView>(ViewIds.helpTxt).movementMethod = LinkMovementMethod.getInstance()
    }
}
