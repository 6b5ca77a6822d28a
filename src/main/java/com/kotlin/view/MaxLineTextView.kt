/*
 * Shows text cut to a maximum line count with a trailing see-more label, optional clickable
 * hashtags and highlighted query matches. setTextForMaxLine stores the full text and requests
 * layout. onLayout then measures the laid-out lines and replaces the displayed text with a
 * span-built version from buildText, truncated when there are more lines than maxLineCount.
 * Listeners, the hashtag flag and highlightText are all read when onLayout rebuilds. setExpanded
 * restores the full text by lifting the line limit.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.R
import com.kotlin.extension.addForegroundColorSpan
import com.kotlin.extension.addGrayClickableSpan
import com.kotlin.extension.addQueryClickSpan
import com.kotlin.extension.highlightMatches
import com.kotlin.extension.extractHashtags
import com.kotlin.extension.removeEllipsis
import com.kotlin.extension.removeHashPrefix
import com.kotlin.extension.isLastIndex
import com.kotlin.util.DeepLinkHandler
import app.animation.ClickableLinkMovement

/**
 * Lets data binding layouts drive these setters through app: attributes.
 */
@BindingMethods(
    BindingMethod(attribute = "app:textForMaxLine", method = "setTextForMaxLine", type = MaxLineTextView::class), BindingMethod(
        attribute = "app:maxLineCount", method = "setMaxLineCount", type = MaxLineTextView::class
    ), BindingMethod(
        attribute = "app:isExpanded", method = "setExpanded", type = MaxLineTextView::class
    ), BindingMethod(
        attribute = "app:seeMoreClick", method = "setSeeMoreClickListener", type = MaxLineTextView::class
    ), BindingMethod(attribute = "app:hashTagEnabled", method = "setHashTag", type = MaxLineTextView::class)
)
open class MaxLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * MAX_VALUE leaves the text untruncated until setMaxLineCount gives a smaller value.
     */
    private var maxLineCount = Int.MAX_VALUE
    private val seeMoreText = "… ${context.getString(R.string.see_more)}"
    private val seeMoreColor = Color.rgb(0xbb, 0xbb, 0xbb)

    private val textBuilder = SpannableStringBuilder()
    /**
     * onLayout always cuts from this untruncated source, never from the displayed text.
     */
    private var fullText: CharSequence = ""
    private var highlightText: String? = ""

    private var seeMoreClickListener: (() -> Unit)? = null
    /**
     * Line count recorded when truncation last happened; 0 means it never did, which setExpanded
     * checks.
     */
    private var fullLineCount = 0

    private var hashTagEnabled = false
    internal var hashTagClickListener: ((String) -> Unit)? = null

    private fun appendSeeMore(textBuilder: SpannableStringBuilder) {
        // With a listener, the label goes through addGrayClickableSpan with a click that calls it.
        // Without one, only the label's first occurrence in the text is tinted seeMoreColor.
        seeMoreClickListener?.apply {
            textBuilder.addGrayClickableSpan(seeMoreText) {
                seeMoreClickListener?.invoke()
            }
        } ?: run {
            if (textBuilder.isNotBlank() && seeMoreText.isNotBlank()) {
                val start = textBuilder.indexOf(seeMoreText)
                textBuilder.addForegroundColorSpan(start, start + seeMoreText.length, seeMoreColor)
            }
        }
    }

    private fun applyHashTags(textBuilder: SpannableStringBuilder, isMaxLine: Boolean, text: String) {
        if (hashTagEnabled.not()) {
            return
        }

        val hashTagList = text.extractHashtags()
        hashTagList.forEachIndexed { idx, tag ->
            textBuilder.addQueryClickSpan(tag.removeEllipsis()) {
                // In truncated text the last tag may be cut by the ellipsis, so clicks go through
                // dispatchHashTagClick. Otherwise the span's own text goes to the listener with
                // its prefix removed.
                if (isMaxLine) {
                    dispatchHashTagClick(tag, hashTagList.isLastIndex(idx))
                } else {
                    hashTagClickListener?.invoke(it.removeHashPrefix())
                }
            }
        }
    }

    private fun dispatchHashTagClick(tag: String, lastIdx: Boolean) {
        // 말줄임으로 잘린 마지막 태그는 전체 텍스트에서 온전한 단어를 찾아 전달
        if (lastIdx) {
            // Splits the full text on newlines and whitespace and takes the first word containing
            // the cut tag. If none matches, no callback fires.
            val finalTag = fullText.split("[\n\\s]".toRegex()).asSequence().firstOrNull { it.contains(tag.removeEllipsis()) } ?: return
            hashTagClickListener?.invoke(finalTag.removeHashPrefix())
        } else {
            hashTagClickListener?.invoke(tag.removeHashPrefix())
        }
    }

    private fun buildText(textBuilder: SpannableStringBuilder, isMaxLine: Boolean, text: String): CharSequence {
        // Clearing the shared builder drops the text and spans from the previous pass.
        textBuilder.clear()
        textBuilder.append(text)

        applyHashTags(textBuilder, isMaxLine, text)
        appendSeeMore(textBuilder)

        // Highlighting runs last, over text that already carries the hashtag and see-more spans.
        textBuilder.highlightMatches(highlightText, R.color.confident_orange)
        return textBuilder
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        try {
            // Truncates only when maxLineCount is between 1 and one less than the laid-out line
            // count. The seeMoreText check stops an already-truncated text from being cut again
            // when the new text triggers another layout.
            if (fullText.isNotEmpty() && maxLineCount in 1..<lineCount && text.contains(seeMoreText).not()) {
                fullLineCount = lineCount
                val endPos = layout.getLineEnd(maxLineCount - 1)
                val lastLineStartPos = layout.getLineStart(maxLineCount - 1)

                val comparePos = fullText.subSequence(0, endPos).toString().trim()
                val lastLineWidth = fullText.subSequence(lastLineStartPos, endPos).toString().let { paint.measureText(it) }
                val line = right - left - compoundPaddingLeft - compoundPaddingRight

                // Example: available width 300, a last line of 200 and a label of 80 leave 100 >
                // 80, so the label is appended. A last line of 250 leaves only 50, so
                // seeMoreText.length + 6 characters are cut before appending.
                if ((line - lastLineWidth) > paint.measureText(seeMoreText)) {
                    val adjusted = "$comparePos$seeMoreText"
                    text = buildText(textBuilder, true, adjusted)
                } else {
                    val adjusted = "${comparePos.substring(0, comparePos.length - seeMoreText.length - 6).trim()}$seeMoreText"
                    text = buildText(textBuilder, true, adjusted)
                }
            } else if (fullText.isNotEmpty() && text.contains(seeMoreText).not()) {
                // Untruncated text is still rebuilt so hashtag and highlight spans apply.
                text = buildText(textBuilder, false, fullText.toString())
            }
        } catch (e: Exception) {
            // Any failure while truncating is logged, and layout proceeds with the current text.
            DeepLinkHandler.logException(e)
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    fun setExpanded(expanded: Boolean) {
        if (expanded) {
            // Uses the recorded full line count, or no limit if truncation never happened. Passing
            // false changes nothing.
            setMaxLineCount(if (fullLineCount > 0) fullLineCount else Int.MAX_VALUE)
            setTextForMaxLine(fullText)
        }
    }

    fun setHashTag(enabled: Boolean, clickCallback: (String) -> Unit) {
        // Hashtag spans are switched on whatever enabled is; enabled only sets the click and
        // long-click flags.
        hashTagEnabled = true
        movementMethod = ClickableLinkMovement
        isClickable = enabled
        isLongClickable = enabled
        hashTagClickListener = clickCallback
    }

    fun setMaxLineCount(maxLineCount: Int) {
        // Keeps TextView's maxLines and the value onLayout checks equal.
        super.setMaxLines(maxLineCount)
        this.maxLineCount = maxLineCount
    }

    fun setSeeMoreClickListener(listener: () -> Unit) {
        movementMethod = ClickableLinkMovement
        seeMoreClickListener = listener
    }

    @JvmOverloads
    fun setTextForMaxLine(text: CharSequence?, highlightText: String? = null) {
        super.setText(text)
        fullText = text ?: ""
        this@MaxLineTextView.highlightText = highlightText

        // Requests layout so that onLayout rebuilds the displayed text from the new fullText.
        requestLayout()
    }
}
