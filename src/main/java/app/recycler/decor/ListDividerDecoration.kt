/*
 * Spaces and divides RecyclerView items by adapter view type. Types accepted by isDividerType get
 * a bottom gap of the divider's height, with the divider drawn in it. The first item of a run of
 * type 3 or 9 gets 24 dp above and below, and every other item gets 24 dp below. getItemOffsets
 * and onDraw both look up the previous, current and next view types for each child.
 */
package app.recycler.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.util.dp

class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_f3)
    /**
     * Used both around a section start and below items that have no divider.
     */
    private val spacing = 24.dp

    // View types of the previous, current and next item
    private fun getItemViewTypes(view: View, parent: RecyclerView): Array<Int> {
        val position = parent.getChildAdapterPosition(view)
        // The -1 fallback applies when no adapter is attached or when position - 1 or position + 1
        // falls outside the list.
        val previousType = parent.adapter?.takeIf { position > 0 }?.getItemViewType(position - 1) ?: -1
        val currentType = parent.adapter?.getItemViewType(position) ?: -1
        val nextType = parent.adapter?.takeIf { position + 1 < it.itemCount }?.getItemViewType(position + 1) ?: -1

        return arrayOf(previousType, currentType, nextType)
    }

    // A section starts where the view type changes to 3 or to 9
    private fun startsNewSection(viewTypes: Array<Int>): Boolean {
        // Example: for types 1, 3, 3 the first 3 starts a section and the second does not, since
        // its previous type is also 3. At position 0 the previous type is -1, so a leading 3 or 9
        // starts a section.
        return (viewTypes[1] == 3 && viewTypes[0] != 3)
                || (viewTypes[1] == 9 && viewTypes[0] != 9)
    }

    // View types that get a divider drawn below them
    private fun isDividerType(viewType: Int) = viewType == 1
            || viewType == 2
            || viewType == 5
            || viewType == 6
            || viewType == 7
            || viewType == 8
            || viewType == 12

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state)

        val viewTypes = getItemViewTypes(view, parent)

        when {
            // The gap equals the divider's intrinsic height, so onDraw fills it exactly; with no
            // drawable it is 0.
            isDividerType(viewTypes[1]) -> outRect.bottom = divider?.intrinsicHeight ?: 0
            startsNewSection(viewTypes) -> {
                outRect.top = spacing
                outRect.bottom = spacing
            }
            else -> outRect.bottom = spacing
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = this.divider
        // Without a drawable only the offsets apply, and nothing is drawn.
        if (divider == null) {
            super.onDraw(canvas, parent, state)
            return
        }

        // Dividers span the parent's width inside its horizontal padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        fun View.getParams(): RecyclerView.LayoutParams {
            return this.layoutParams as RecyclerView.LayoutParams
        }

        val childCount = parent.childCount
        // Stops one short of childCount, so the last attached child gets no divider; with one
        // child or none, nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val viewTypes = getItemViewTypes(child, parent)

            if (isDividerType(viewTypes[1])) {
                // Starts just below the child's bottom margin, where getItemOffsets reserved the
                // gap.
                val top = child.bottom + child.getParams().bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }
}
