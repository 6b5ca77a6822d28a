/*
 * On every draw pass, hides the last attached child when the children do not fit in the
 * RecyclerView's width.
 */
package app.ui.widget

import android.graphics.Canvas
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class OverflowHidingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        var sumOfChildrenWidth = 0

        parent.children.forEach {
            // Each child counts its width plus one spacing. For example, three 100px children with
            // spacing 10 total 330, which overflows a 300px parent.
            sumOfChildrenWidth += (it.width + spacing)
        }

        val isOverFlow = parent.width < sumOfChildrenWidth

        if (childCount > 0) {
            var childIndex = 0
            do {
                // INVISIBLE keeps the child's space in the layout. The other children are set
                // VISIBLE again on each pass.
                parent.getChildAt(childIndex).visibility = if (isOverFlow && childCount == childIndex + 1) View.INVISIBLE else View.VISIBLE
            } while (++childIndex < childCount)
        }
    }

}
