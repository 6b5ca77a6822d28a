/*
 * Gives every item in a RecyclerView the same fixed pixel margins on all four sides.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items each add their own offset, so the gap between two rows is bottom plus
        // top.
        outRect.set(left, top, right, bottom)
    }
}
