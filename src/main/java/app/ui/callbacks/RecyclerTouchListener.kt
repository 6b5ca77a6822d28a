package app.ui.callbacks

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.OnItemTouchListener implementation for handling touch events.
 *
 * ## 目的
 * Provides a lambda-based implementation of OnItemTouchListener to intercept touch events,
 * control intercept logic, and handle disallowInterceptTouchEvent requests.
 */
class RecyclerTouchListener(
    private val touchHandler: ((RecyclerView, MotionEvent) -> Unit)? = null,
    private val interceptHandler: ((RecyclerView, MotionEvent) -> Boolean)? = null,
    private val disallowHandler: ((Boolean) -> Unit)? = null
) : RecyclerView.OnItemTouchListener {

    /**
     * Determines if this touch event should be intercepted.
     *
     * @param rv The RecyclerView this listener is attached to.
     * @param e The MotionEvent being dispatched to this listener.
     * @return true if this listener should intercept and handle the event, false otherwise.
     *         Defaults to false if no interceptHandler is provided.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // With no handler this returns false, so events keep flowing to child views. Returning
        // true sends the rest of the gesture to onTouchEvent.
        return interceptHandler?.invoke(rv, e) ?: false
    }

    /**
     * Callback when a child View requests to disallow intercepting touch events.
     *
     * @param disallowIntercept true if the parent should not intercept touch events,
     *                          false to allow the parent to handle touch events normally.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Forwarded unchanged. Without a handler the request is ignored here.
        disallowHandler?.invoke(disallowIntercept)
    }

    /**
     * Receives touch events that were not handled by child Views.
     *
     * @param rv The RecyclerView this listener is attached to.
     * @param e The MotionEvent to handle.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // RecyclerView only calls this after onInterceptTouchEvent returned true for the gesture.
        touchHandler?.invoke(rv, e)
    }
}
