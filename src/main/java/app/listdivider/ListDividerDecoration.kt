/*
 * Reserves space between adjacent RecyclerView items and draws a horizontal line in each gap.
 * Margins and the divider type are set through the setters before layout. getItemOffsets splits
 * the divider height, half above and half below each gap, plus the margins, and onDraw paints the
 * lines in the color of the divider type.
 */
package app.listdivider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ScreenUtils
import com.valravo.sister.cell.element.divider.CellDivider

/**
 * Cell용 구분선 적용
 *
 * @property context Context
 * @property startMargin Int
 * @property endMargin Int
 * @property topMargin Int
 * @property bottomMargin Int
 * @property dividerType DividerType
 * @property dividerSize Int
 */
class ListDividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var startMargin: Int = 0
    private var endMargin: Int = 0
    private var topMargin: Int = 0
    private var bottomMargin: Int = 0

    private var dividerType = CellDivider.DividerType.LIST
    private var dividerSize = ScreenUtils.dpIntToPx(context, 1)

    fun setStartMargin(startMargin: Int) {
        this.startMargin = startMargin
    }

    fun setEndMargin(endMargin: Int) {
        this.endMargin = endMargin
    }

    fun setTopMargin(topMargin: Int) {
        this.topMargin = topMargin
    }

    fun setBottomMargin(bottomMargin: Int) {
        this.bottomMargin = bottomMargin
    }

    fun setDividerType(dividerType: CellDivider.DividerType) {
        this.dividerType = dividerType
    }

    /**
     * 분리선 간격 설정
     *
     * @param outRect Rect
     * @param view View
     * @param parent RecyclerView
     * @param state State
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        applyItemOffsets(outRect, position, parent)
    }

    private fun applyItemOffsets(rect: Rect, pos: Int, parent: RecyclerView) {

        // Integer division: a 3px divider gives 1px per side, and a 1px divider gives 0, which
        // leaves only the margins.
        val halfDividerSize = dividerSize / 2

        when (pos) {
            0 -> rect.set(0, 0, 0, halfDividerSize + bottomMargin)
            // In a one-item list, position 0 matches the first branch before this one, so that
            // item still gets bottom space.
            parent.layoutManager!!.itemCount - 1 -> rect.set(0, halfDividerSize + topMargin, 0, 0)
            else -> rect.set(0, halfDividerSize + topMargin, 0, halfDividerSize + bottomMargin)
        }
    }

    /**
     * 분리선 화면그리기
     *
     * @param c Canvas
     * @param parent RecyclerView
     * @param state State
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val bounds = Rect()
        bounds.left = parent.paddingLeft + startMargin
        bounds.right = parent.width - parent.paddingRight - endMargin

        val halfDividerSize = dividerSize / 2
        val childCount = parent.childCount
        // Only attached children are visited, and the last one is skipped so no line follows it.
        // With zero or one child, nothing is drawn.
        for (index in 0 until childCount - 1) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For a child with bottom 300 and no layout margin, a topMargin of 8 and a 2px divider
            // place the line at y 309.
            val top = child.bottom + params.bottomMargin + topMargin + halfDividerSize
            bounds.top = top
            bounds.bottom = top

            val paint = Paint()
            paint.color = ContextCompat.getColor(context, dividerType.colorResId)
            paint.strokeWidth = dividerSize.toFloat()

            c.drawLine(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
        }
    }
}
