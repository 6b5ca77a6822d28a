package com.kotlin.extension

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.util.CustomTypefaceSpan
import com.kotlin.localmodel.Size
import java.util.Locale
import kotlin.math.roundToInt

/** Adds a foreground color span starting at [start]. */
fun Spannable.color(
    color: Int,
    start: Int = 0
): Spannable =
    apply {
        // Covers start up to the current length. A start past the length makes setSpan throw.
        setSpan(
            ForegroundColorSpan(color),
            start,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/** Returns this string or [default] if it's null or blank. */
fun String?.orDefault(default: String): String =
    if (isNullOrBlank()) default else this

/**
 * Extracts the word surrounding [index] by scanning spaces or newlines.
 */
fun String.getWordAround(index: Int): String {
    var idx = index
    // Needs a non-empty string and an index in 0..length. An index equal to length moves to the
    // last character, and a space under the index moves left so the preceding word is taken. For
    // "ab cd" at index 5, the result is "cd".
    if (length == idx) idx--
    if (this[idx] == ' ') idx--
    var start = idx
    // Walks left to the separator before the word. Running past index 0 clamps start to 0. The
    // separator itself is included and removed by trim().
    while (true) {
        try {
            if (this[start] == ' ' || this[start] == '\n') break
        } catch (e: StringIndexOutOfBoundsException) {
            start = 0
            break
        }
        start--
    }
    var end = idx
    // Walks right to the next space or newline. Reaching the end sets end to length.
    try {
        while (this[end] != ' ' && this[end] != '\n') {
            end++
        }
    } catch (e: StringIndexOutOfBoundsException) {
        end = length
    }
    // trim() drops the leading separator kept by the left scan.
    return substring(start, end).trim()
}

/** Detects which locales (Korean, English, Japanese) appear in this string. */
fun String.detectLocales(): ArrayList<Locale> {
    // Several locales can be returned. The order is always Korean, English, Japanese, whatever
    // order they appear in the text. The list is empty if none match.
    val list = arrayListOf<Locale>()
    if (Regex("[\uac00-\ud7a3\u3131-\u314e\u314f-\u3163]").containsMatchIn(this))
        list.add(Locale.KOREAN)
    if (Regex("[a-zA-Z]").containsMatchIn(this))
        list.add(Locale.ENGLISH)
    if (Regex("[\u4e00-\u9faf\u3041-\u3093\u30a1-\u30f3]").containsMatchIn(this))
        list.add(Locale.JAPANESE)
    return list
}

/** True if this sequence contains a filler (\u3164) or whitespace. */
fun CharSequence.isBlankIncludingFiller(): Boolean =
    Regex("[\\s\\u3164]").containsMatchIn(this)

/** Parses HTML into a Spanned instance. */
fun String.toSpannedHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Legacy mode keeps the same paragraph handling as the single-argument call used below API
        // 24.
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }

/** True if this string is a hashtag (starts with #). */
fun String.isHashtag(): Boolean =
    this.matches(Regex("#\\S+"))

/** True if this string can be parsed as a double. */
fun String.isNumeric(): Boolean =
    toDoubleOrNull() != null

/** Applies the bold font to a Spannable from [start] to the end. */
fun Spannable.notoBold(start: Int = 0): Spannable =
    apply {
        setSpan(
            CustomTypefaceSpan(
                null,
                ResourcesCompat.getFont(
                    App.appContext,
                    R.font.notosans_bold_hestia
                )
            ),
            start,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/** Applies the regular font to a Spannable from [start] to the end. */
fun Spannable.notoRegular(start: Int = 0): Spannable =
    apply {
        setSpan(
            CustomTypefaceSpan(
                null,
                ResourcesCompat.getFont(
                    App.appContext,
                    R.font.notosans_regular_hestia
                )
            ),
            start,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/**
 * Parses image width and height query parameters from this URL string.
 * @return [Size] or null if parsing fails.
 */
fun String.parseImageSize(): Size? =
    try {
        // Both parameters must parse as Int. For
        // "...?originalImageWidth=640&originalImageHeight=480", the result is Size(640, 480).
        // Opaque URIs make getQueryParameter throw, which is caught and gives null.
        Uri.parse(this).run {
            val w = getQueryParameter("originalImageWidth")?.toIntOrNull()
            val h = getQueryParameter("originalImageHeight")?.toIntOrNull()
            if (w != null && h != null) Size(w, h) else null
        }
    } catch (e: Exception) {
        null
    }

/** Removes a trailing ellipsis (\u2026) if present. */
fun String.removeEllipsis(): String =
    if (last() == '\u2026') substring(0, length - 1) else this

/** Removes a leading '#' if present. */
fun String.removeHashPrefix(): String =
    if (first() == '#') substring(1, length) else this

/** Removes unsupported characters, keeping allowed scripts and symbols. */
fun String.removeUnsupportedChars(): String =
    this.trim()
        .replace(
            Regex(
                "[^\\s\uac00-\ud7a3\u3131-\u314e\u314f-\u3163a-zA-Z0-9"
                        + "\u4e00-\u9faf\u3041-\u3093\u30a1-\u30f3"
                        + "~!@#\$%^&*()_+=?<>,.:;\"'\\-\\[\\]\\u318D\\u119E\\u11A2\\u2022\\u2025\\u00B7\\uFE55]"
            ),
            ""
        )

/** Removes whitespace and filler characters. */
fun CharSequence.removeBlankChars(): CharSequence =
    Regex("[\\s\\u3164]").replace(this, "")

/** Applies an absolute size, given in sp and converted to pixels, to a Spannable from [start] to the end. */
fun Spannable.size(
    sizeSp: Float,
    start: Int = 0
): Spannable =
    apply {
        // Sp is converted with the app display metrics, so user font scaling applies. For example,
        // 14sp at density 2 with scale 1 gives 28px.
        setSpan(
            AbsoluteSizeSpan(
                TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        sizeSp,
                        App.displayMetrics
                    )
                    .roundToInt()
            ),
            start,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/**
 * Extracts all hashtags from this text.
 */
fun String.extractHashtags(): List<String> =
    this.split(Regex("[\\n\\s]"))
        .filter { it.isHashtag() }

/**
 * Applies a custom typeface to a Spannable from [start] to the end.
 */
fun Spannable.typeface(
    typeface: Typeface,
    start: Int = 0
): Spannable =
    apply {
        // Unlike notoBold, the typeface is supplied by the caller, not loaded from resources.
        setSpan(
            CustomTypefaceSpan(null, typeface),
            start,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

/** Returns an empty string if this is null. */
fun String?.nullToEmpty(): String =
    this ?: ""
