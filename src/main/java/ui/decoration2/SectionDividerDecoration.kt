/*
 * Draws a drawable divider above RecyclerView items, skipping section boundaries by view type.
 * getItemOffsets reserves the divider's intrinsic height above each kept item, and onDraw paints
 * the divider into that gap for each visible child. Both use the same skip rule, so reserved space
 * and drawing stay aligned. A null divider turns off both.
 */
package ui.decoration2

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class SectionDividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    // No divider above the first item, above view type 800, or below view types 800 and 1900
    private fun shouldSkip(parent: RecyclerView, child: View): Boolean {
        val position: Int = parent.getChildAdapterPosition(child)
        // A position of -1, for a view no longer bound to the adapter, also skips.
        // Short-circuiting means the previous item's view type is only requested from position 1
        // on.
        return position <= 0
                || (
                (parent.adapter != null && parent.adapter!!.getItemViewType(position) == 800)
                        || (parent.adapter != null && parent.adapter!!.getItemViewType(position - 1) == 800)
                        || (parent.adapter != null && parent.adapter!!.getItemViewType(position - 1) == 1900)
                )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (divider == null) {
            return
        }
        if (shouldSkip(parent, view)) {
            // Clears any offset so skipped items sit flush against their neighbour.
            outRect.setEmpty()
        } else {
            outRect.top = divider.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        // The divider spans the RecyclerView's width inside its horizontal padding.
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount: Int = parent.childCount
        if (childCount > 0) {
            var i = 0
            while (true) {
                val view: View = parent.getChildAt(i)
                if (shouldSkip(parent, view)) {
                    ++i
                    if (i < childCount) continue
                    else break
                }
                val params: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
                // Places the divider just above the child's top margin. For example, top 200,
                // margin 10 and height 2 give bounds from 188 to 190.
                val top: Int = view.top - params.topMargin - divider.intrinsicHeight
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
                ++i
                if (i < childCount) {
                    continue
                }
                break
            }
        }
    }
}
