package com.kotlin.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.util.CustomTypefaceSpan
import app.animation.CenteredImageSpan
import java.util.regex.Pattern

/** Adds bold style starting at [start] position. */
fun SpannableStringBuilder.addBoldStyle(start: Int = 0): SpannableStringBuilder =
    apply {
        // Covers start up to the current length. Because the span is exclusive at the end, text
        // appended later is not bold. A start past the length makes setSpan throw.
        setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/** Applies the bold typeface between [start, end). */
fun SpannableStringBuilder.applyBoldTypeface(
    start: Int,
    end: Int
): SpannableStringBuilder =
    apply {
        // Looks up the font from the app context on every call.
        setSpan(
            CustomTypefaceSpan(
                null,
                ResourcesCompat.getFont(
                    App.appContext,
                    R.font.notosans_bold_hestia
                )
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/**
 * Adds a clickable span for all literal occurrences of [pattern], colored by [colorId],
 * invoking [clickCallback] when clicked.
 */
fun SpannableStringBuilder.addClickableSpan(
    pattern: String?,
    @ColorRes colorId: Int = R.color.confident_orange,
    clickCallback: () -> Unit
): SpannableStringBuilder {
    // A null or blank pattern leaves the text unchanged. LITERAL makes characters like '.' or '('
    // match only themselves.
    if (!pattern.isNullOrBlank()) {
        // Matches against a String snapshot. Adding spans never changes the text, so match offsets
        // stay valid while the loop adds spans.
        val m = Pattern
            .compile(pattern, Pattern.LITERAL)
            .matcher(toString())
        // Every occurrence gets its own span, and all of them invoke the same callback.
        while (m.find()) {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = clickCallback.invoke()
                    // Runs on each draw and resolves the color every time. The underline is turned
                    // off so the link shows by color alone.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.apply {
                            color = ContextCompat.getColor(App.appContext, colorId)
                            isUnderlineText = false
                        }
                    }
                },
                m.start(),
                m.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return this
}

/** Adds an ash-colored clickable span for all literal occurrences of [pattern], invoking [clickCallback]. */
fun SpannableStringBuilder.addGrayClickableSpan(
    pattern: String?,
    clickCallback: () -> Unit
): SpannableStringBuilder {
    // Same as addClickableSpan, but the color is fixed to R.color.ash.
    if (!pattern.isNullOrBlank()) {
        val m = Pattern
            .compile(pattern, Pattern.LITERAL)
            .matcher(toString())
        while (m.find()) {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = clickCallback.invoke()
                    override fun updateDrawState(ds: TextPaint) {
                        ds.apply {
                            color = ContextCompat.getColor(App.appContext, R.color.ash)
                            isUnderlineText = false
                        }
                    }
                },
                m.start(),
                m.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return this
}

/** Adds a foreground color span between [start, end) with the given [color]. */
fun SpannableStringBuilder.addForegroundColorSpan(
    start: Int,
    end: Int,
    @ColorInt color: Int
): SpannableStringBuilder {
    // A negative start, such as indexOf returning -1, leaves the text unchanged. The end is not
    // checked.
    if (start < 0) return this
    setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Adds a foreground color span starting at [start] to the end,
 * resolving [colorId], or using [colorId] itself if resolution fails.
 */
fun SpannableStringBuilder.addColorSpanFromResource(
    start: Int,
    @ColorRes colorId: Int
): SpannableStringBuilder {
    // If colorId is not a color resource, it is used directly as a color int, so callers may pass
    // either one.
    val finalColor = try {
        ContextCompat.getColor(App.appContext, colorId)
    } catch (e: Resources.NotFoundException) {
        colorId
    }
    setSpan(
        ForegroundColorSpan(finalColor),
        start,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Adds a foreground color span between [start, end) resolving [colorId].
 * If resolution fails, silently skips.
 */
fun SpannableStringBuilder.addColorSpanFromResourceRange(
    start: Int,
    end: Int,
    @ColorRes colorId: Int
): SpannableStringBuilder {
    // Only a missing color resource is swallowed, and then no span is added. Other errors, such as
    // an invalid range, still propagate.
    try {
        val color = ContextCompat.getColor(App.appContext, colorId)
        setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } catch (e: Resources.NotFoundException) {
        // ignore
    }
    return this
}

/**
 * Highlights all literal [pattern] matches with the color resource [colorId].
 */
fun SpannableStringBuilder.highlightMatches(
    pattern: String?,
    @ColorRes colorId: Int
): SpannableStringBuilder {
    try {
        if (!pattern.isNullOrBlank()) {
            // Resolved once before the loop. A missing resource skips all highlighting.
            val color = ContextCompat.getColor(App.appContext, colorId)
            val m = Pattern
                .compile(pattern, Pattern.LITERAL)
                .matcher(toString())
            while (m.find()) {
                setSpan(
                    ForegroundColorSpan(color),
                    m.start(),
                    m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    } catch (e: Resources.NotFoundException) {
        // ignore
    }
    return this
}

/**
 * Adds a clickable span for a query inline, colored orange,
 * invoking [clickCallback] with the original query.
 */
fun SpannableStringBuilder.addQueryClickSpan(
    query: String,
    clickCallback: (String) -> Unit
) {
    // Returns Unit, so this call cannot be chained. The callback receives the query, not the
    // matched text.
    addClickableSpan(query, R.color.confident_orange) { clickCallback(query) }
}

/**
 * Sets an image span built from [bitmap] over the first occurrence of [query].
 */
fun SpannableStringBuilder.addImageSpan(
    context: Context,
    query: String,
    bitmap: Bitmap,
    offset: Int = 0
): SpannableStringBuilder {
    // Spans only the first occurrence of query, and query must occur in the text. With
    // INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the image span.
    setSpan(
        CenteredImageSpan(context, bitmap, offset),
        indexOf(query),
        indexOf(query) + query.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Applies an underline starting at [start] to the end.
 */
fun SpannableStringBuilder.addUnderLineSpan(start: Int = 0): SpannableStringBuilder =
    apply {
        setSpan(
            UnderlineSpan(),
            start,
            length,
            0
        )
    }

/**
 * Applies an underline between [start, end).
 */
fun SpannableStringBuilder.addUnderlineSpanRange(
    start: Int,
    end: Int
): SpannableStringBuilder =
    apply {
        setSpan(
            UnderlineSpan(),
            start,
            end,
            0
        )
    }
