/*
 * Smooth-scrolls a RecyclerView to targetPosition, dividing the default time per pixel by
 * speedFactor: 2 halves it, so the scroll runs twice as fast.
 */
package app.animation

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.valravo.sister.App

class CenteringSmoothScroller(targetPosition: Int, private val speedFactor: Float = 1f) : LinearSmoothScroller(App.appContext) {
    init {
        this.targetPosition = targetPosition
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return super.calculateSpeedPerPixel(displayMetrics) / speedFactor
    }
}
