/*
 * Turns NestedScrollView scroll changes into an up or down callback that subclasses implement;
 * only vertical movement is compared.
 */
package app.scroll

import androidx.core.widget.NestedScrollView

abstract class ScrollDirectionListener() : NestedScrollView.OnScrollChangeListener {
    private fun onScrollDown() {
        onScrollDirection(ScrollDirection.DOWN)
    }

    private fun onScrollUp() {
        onScrollDirection(ScrollDirection.UP)
    }

    /**
     * Example: a move from oldScrollY 120 to scrollY 180 reports DOWN, and an unchanged scrollY
     * reports nothing.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > oldScrollY) {
            onScrollDown()
        }

        if (scrollY < oldScrollY) {
            onScrollUp()
        }
    }

    enum class ScrollDirection {
        UP, DOWN
    }

    abstract fun onScrollDirection(direction: ScrollDirection)
}
