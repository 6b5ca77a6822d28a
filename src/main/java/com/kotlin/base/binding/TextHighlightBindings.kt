/*
 * Binding adapters that colour one piece of a text view's text and optionally make it bold or
 * underlined, plus one that renders HTML. Each highlight adapter finds the highlight string in the
 * text, builds a SpannableStringBuilder and applies span extensions over the end-exclusive range
 * from the match start to start plus the highlight length. The nullable overloads fall back to
 * plain text when either string is blank or nothing matches. The seven-attribute overload can also
 * search from the end or ignore case, and falls back to plain text if anything inside it throws.
 */
@file:JvmName("TextHighlightBindings")
package com.kotlin.base.binding

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.kotlin.extension.addForegroundColorSpan
import com.kotlin.extension.addUnderlineSpanRange
import com.kotlin.extension.applyBoldTypeface
import com.kotlin.extension.toSpannedHtml

@BindingAdapter(
    value = ["android:text", "app:highlightText", "app:highlightColor"]
)
fun TextView.bindHighlightText(text: String?, highlightText: String?, @ColorInt color: Int) {
    // With nothing to highlight the text shows as it is.
    if (text.isNullOrBlank() || highlightText.isNullOrBlank()) {
        this.text = text
        return
    }

    // Only the first case-sensitive match is highlighted.
    val startIndex = text.indexOf(highlightText)
    if (startIndex < 0) {
        this.text = text
        return
    }
    // The end is exclusive. For example, in "hello world" with highlight "world", the start is 6
    // and the end is 11.
    val endIndex = startIndex + highlightText.length

    val spannable = SpannableStringBuilder(text)
    this.text = spannable.addForegroundColorSpan(startIndex, endIndex, color)
}

@BindingAdapter(
    value = ["android:text", "app:highlightText", "app:highlightColor", "app:highlightBold", "app:highlightUnderline"]
)
/**
 * This is the same as bindHighlightText, but bold and underline are stacked on the colour span
 * over the same range. Both default to false.
 */
fun TextView.setHighlightText(
    text: String?, highlightText: String?, @ColorInt color: Int, bold: Boolean = false, underline: Boolean = false
) {
    if (text.isNullOrBlank() || highlightText.isNullOrBlank()) {
        this.text = text
        return
    }

    val startIndex = text.indexOf(highlightText)
    if (startIndex < 0) {
        this.text = text
        return
    }
    val endIndex = startIndex + highlightText.length

    val spannable = SpannableStringBuilder(text)
        .addForegroundColorSpan(startIndex, endIndex, color)
        .apply {
            if (bold) applyBoldTypeface(startIndex, endIndex)
            if (underline) addUnderlineSpanRange(startIndex, endIndex)
        }
    this.text = spannable
}

@BindingAdapter(
    value = [
        "android:text",
        "app:highlightText",
        "app:highlightColor",
        "app:highlightBold",
        "app:highlightUnderline",
        "app:findLast",
        "app:isCaseMatched"
    ]
)
/**
 * A miss is not checked here; indexOf gives -1 and the range goes straight to the span extensions.
 * Any exception thrown in the block is caught by onFailure.
 */
fun TextView.setHighlightText(
    text: String,
    highlightText: String,
    @ColorInt color: Int,
    bold: Boolean = false,
    underline: Boolean = false,
    findLast: Boolean = false,
    isCaseMatched: Boolean = true
) {
    runCatching {
        // With findLast, text "abcabc" and highlight "bc" give start 4 and end 6. Otherwise they
        // give start 1 and end 3.
        val startIndex = if (isCaseMatched) {
            if (findLast) text.lastIndexOf(highlightText) else text.indexOf(highlightText)
        } else {
            // Both strings are lowercased, so "Hello" matched with "hello" finds index 0. The
            // spans are still laid over the original text.
            val adjustedText = text.lowercase()
            val adjustedHighlightText = highlightText.lowercase()
            if (findLast) adjustedText.lastIndexOf(adjustedHighlightText) else adjustedText.indexOf(adjustedHighlightText)
        }
        val endIndex = startIndex + highlightText.length

        val spannable = SpannableStringBuilder(text)
            .addForegroundColorSpan(startIndex, endIndex, color)
            .apply {
                if (bold) applyBoldTypeface(startIndex, endIndex)
                if (underline) addUnderlineSpanRange(startIndex, endIndex)
            }
        this.text = spannable
    }.onFailure {
        this.text = text
    }
}

/**
 * [setHighlightText] with bold and underline given explicitly; the name the search filter and
 * web view bindings call (Java, so no default arguments).
 */
fun TextView.bindHighlightTextStyled(
    text: String?, highlightText: String?, @ColorInt color: Int, bold: Boolean, underline: Boolean
) = setHighlightText(text, highlightText, color, bold, underline)

@BindingAdapter("app:html")
fun TextView.bindHtml(html: String) {
    // The HTML string goes through the toSpannedHtml extension, and the result replaces the whole
    // text.
    this.text = html.toSpannedHtml()
}
