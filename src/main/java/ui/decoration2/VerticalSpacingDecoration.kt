/*
 * Sets vertical gaps between RecyclerView items: the first gets topSpacing and bottomSpacing, the
 * last gets only lastBottomSpacing, and every other item gets bottomSpacing.
 */
package ui.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class VerticalSpacingDecoration(
    private val bottomSpacing: Int = 0,
    private val topSpacing: Int = 0,
    private val lastBottomSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition: Int = parent.getChildAdapterPosition(view)

        when {
            itemPosition == 0 -> {
                outRect.top = topSpacing
                outRect.bottom = bottomSpacing
            }
            // The first branch is checked first, so a single-item list never receives
            // lastBottomSpacing. The !! requires an attached adapter.
            itemPosition == parent.adapter!!.itemCount - 1 -> {
                outRect.bottom = lastBottomSpacing
            }
            else -> {
                outRect.bottom = bottomSpacing
            }
        }
    }
}
