/*
 * Passes each touch the RecyclerView offers to a GestureDetector. A finished single tap makes
 * onInterceptTouchEvent report a click on the row under the touch and take the event. A long press
 * is reported from the detector's own callback.
 */
package itemclick

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns taps and long presses on the rows of a RecyclerView into item clicks with the row's
 * adapter position. Touches outside any row are ignored.
 */
class RecyclerItemClickListener(
    context: Context?,
    private val recyclerView: RecyclerView?,
    private val listener: OnItemClickListener
) : RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onLongItemClick(view: View, position: Int)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes onTouchEvent return true on tap-up, the signal that intercept
        // treats as a click.
        override fun onSingleTapUp(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            // The callback has only the event, so it finds its own row; a null recyclerView or an
            // empty spot reports nothing.
            val child = recyclerView?.findChildViewUnder(e.x, e.y) ?: return
            listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child))
        }
    })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val child = view.findChildViewUnder(e.x, e.y)
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION (-1) for a row being removed, and it is
            // passed on unchanged.
            listener.onItemClick(child, view.getChildAdapterPosition(child))
            return true
        }
        return false
    }

    /**
     * Intercepted events need no further handling here.
     */
    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
