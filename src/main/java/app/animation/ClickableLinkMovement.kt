/*
 * Lets a TextView react to touches on ClickableSpans. On touch down the touched span is selected,
 * and on touch up its onClick runs. A touch with no span under it clears the selection, and every
 * other action is left unhandled.
 */
package app.animation

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

object ClickableLinkMovement : BaseMovementMethod() {
    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    override fun canSelectArbitrarily() = true

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Turns the touch point into layout coordinates by removing padding and adding scroll,
            // so the line and offset lookups match the laid-out text.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            widget.layout.run {
                val line = getLineForVertical(y)
                val off = getOffsetForHorizontal(line, x.toFloat())

                buffer.getSpans(off, off, ClickableSpan::class.java).also { spans ->
                    if (spans.isNotEmpty()) {
                        // The subsequence's length equals the span end, so this accepts the span
                        // only when off lies before its end. A span ending exactly at off, which
                        // getSpans(off, off) still returns, is skipped without clearing the
                        // selection.
                        if (off < buffer.subSequence(0, buffer.getSpanEnd(spans[0])).toString().length) {
                            if (action == MotionEvent.ACTION_UP) {
                                spans[0].onClick(widget)
                            } else {
                                Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]))
                            }
                            return true
                        }
                    } else {
                        Selection.removeSelection(buffer)
                    }
                }
            }
        }
        // Reached for other actions and for touches that fail the end check.
        return false
    }
}
