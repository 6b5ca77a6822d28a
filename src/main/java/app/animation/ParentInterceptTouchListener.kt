/*
 * Keeps the parent from intercepting touches while this view is touched, and releases it on up or
 * cancel; returning false leaves the event to the view.
 */
package app.animation

import android.view.MotionEvent
import android.view.View

class ParentInterceptTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v ?: return false
        event ?: return false
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
