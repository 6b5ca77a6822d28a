/*
 * Pads RecyclerView rows whose view type is 1 or 2, the values EventListAdapter uses for its two
 * card types. Each such row gets horizontal spacing on both sides, and the row at position 0 also
 * gets vertical spacing above it.
 */
package com.kotlin.event.normal.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.RecyclerUtils
import com.kotlin.util.ScreenUtil

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    private val horizontalSpacing = ScreenUtil.dp16
    private val verticalSpacing = ScreenUtil.dp32

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = RecyclerUtils.getChildPosition(parent, view)
        val viewType = RecyclerUtils.getItemViewType(parent, position)

        // Rows of any other view type get no extra offsets from this decoration.
        if (viewType == 1 || viewType == 2) {
            if (position == 0) {
                outRect.top += verticalSpacing
            }

            outRect.right += horizontalSpacing
            outRect.left += horizontalSpacing
        }
    }
}
