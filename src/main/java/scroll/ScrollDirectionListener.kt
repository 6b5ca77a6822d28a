/*
 * Turns RecyclerView scroll deltas into up and down direction callbacks. onScrolled adds up the dy
 * that runs against the current direction in scrollOffset. Once that total passes a threshold of
 * 20, it reports the flip and resets the total. onScrollStateChanged reports the current direction
 * again when a drag starts while the total is within the threshold.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView

abstract class ScrollDirectionListener : RecyclerView.OnScrollListener() {

    private val threshold = 20
    /**
     * Starts at -1, inside the threshold, so the first drag reports UP.
     */
    private var scrollOffset = -1
    private var directionUp = true

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && scrollOffset >= -threshold && scrollOffset <= threshold)
            onScrollDirectionChanged(if (directionUp) Direction.UP else Direction.DOWN)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The check runs before this call's dy is added, so a flip fires one call late. Example:
        // with directionUp, dy values 15 and 10 raise the total from -1 to 24. The next call
        // reports DOWN and resets it to 0.
        if (scrollOffset > threshold && directionUp) {
            onScrollDirectionChanged(Direction.DOWN)
            directionUp = false
            scrollOffset = 0

        } else if (scrollOffset < -threshold && !directionUp) {
            onScrollDirectionChanged(Direction.UP)
            directionUp = true
            scrollOffset = 0
        }

        // Only accumulate movement that runs against the current direction
        if (directionUp && dy > 0 || !directionUp && dy < 0)
            scrollOffset += dy
    }

    abstract fun onScrollDirectionChanged(scrollDirection: Direction)

    enum class Direction {
        UP,
        DOWN
    }
}
