package app.ui.callbacks

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.kotlin.extension.getWordAround
import com.kotlin.extension.isHashtag

/**
 * GestureDetector.OnGestureListener implementation for handling text link touch events.
 *
 * ## 目的
 * Handles gesture events on TextView elements that contain hashtags.
 * Taps on text that is not a hashtag are forwarded to the parent view.
 *
 * @param parentView The parent view container to forward non-hashtag clicks to.
 * @param textView The TextView this listener is attached to.
 */
class TextLinkGestureListener(
    private val parentView: View,
    private val textView: TextView
) : GestureDetector.OnGestureListener {

    override fun onDown(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        
        // Converts the touch point to the nearest character index. The word around that index
        // decides whether the touch lands on a hashtag.
        val offset = textView.getOffsetForPosition(x, y)
        val text = textView.text.toString()
        val parametrizedString = text.getWordAround(offset)
        
        if (!(parametrizedString ?: "").isHashtag()) {
            // Set and cleared at once, so the parent never stays in the pressed state.
            parentView.isPressed = true
            parentView.isPressed = false
        }
        
        // Returns false, so the down event is reported as not consumed.
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        // Empty implementation
    }

    /**
     * A tap outside a hashtag counts as a click on the parent. Hashtag taps are left to the
     * TextView.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        
        val offset = textView.getOffsetForPosition(x, y)
        val text = textView.text.toString()
        val parametrizedString = text.getWordAround(offset)
        
        if (!(parametrizedString ?: "").isHashtag()) {
            // Click first, then focus on the parent that received it.
            parentView.performClick()
            parentView.requestFocus()
        }
        
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        if (e.action == MotionEvent.ACTION_DOWN) {
            textView.onTouchEvent(e)
        }
    }
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Scrolls and flings are not consumed, so other handlers still see them.
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }
}
