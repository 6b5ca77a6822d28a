/*
 * Spreads a horizontal spacing across the columns of a grid so every gap between neighbouring
 * items equals spacing. Rows are separated by verticalSpacing. With includeEdge, the outer left
 * and right edges also get the full spacing.
 */
package app.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 의 레이아웃 매니저가 GridLayoutManger 일 경우의 ItemDecoration.
 *
 * [RecyclerView.ItemDecoration] 을 extend 한다.
 * [RecyclerView.ItemDecoration.getItemOffsets] 구현부.
 *
 * @param spanCount
 * @param spacing
 * @param verticalSpacing
 * @param includeEdge
 */
internal class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items fill rows left to right, so the column is the adapter position modulo spanCount.
        val column = position % spanCount

        if (includeEdge) {
            // For example, spanCount 3 and spacing 30 give left/right offsets of 30/10, 20/20 and
            // 10/30. Each inner gap is 10 + 20 = 30, and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            // Only the first row gets a top offset, and every row gets a bottom one, so the grid
            // is padded top and bottom.
            if (position < spanCount) {
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing
        } else {
            // With the same numbers, the offsets are 0/20, 10/10 and 20/0. Inner gaps are still
            // 30, and the outer edges stay flush.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = verticalSpacing
            }
        }
    }
}
