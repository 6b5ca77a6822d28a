package decoration

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Runs onClick when a touch stream it is fed ends in a single tap. Scrolls and flings are not
 * consumed, so the watched view still scrolls.
 */
class ClickGestureDetector(context: Context, onClick: Runnable) :
    GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick.run()
            return true
        }
    })
