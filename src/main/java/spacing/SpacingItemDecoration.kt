/*
 * Splits a dp spacing between neighbouring RecyclerView items as pixel offsets and draws a line
 * across each gap. The first item gets only a bottom half-gap and the last only a top half-gap.
 * Every other item gets both, so two neighbours add up to one full gap. setSpacing changes the
 * value that later offset and draw passes use.
 */
package spacing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ScreenUtils
import com.valravo.sister.cell.element.spacing.CellSpacing.Size

class SpacingItemDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {

    private var spacing = Size.TINY
    /**
     * Pixel form of spacing, and setSpacing must update it together with spacing.
     */
    private var spacePx = ScreenUtils.dpIntToPx(context, spacing.space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        applyOffsets(outRect, parent.getChildAdapterPosition(view), parent)
    }

    private fun applyOffsets(rect: Rect, position: Int, view: RecyclerView) = when (position) {
        0 -> { // 첫 번째 아이템
            rect.set(0, 0, 0, (spacePx / 2))
        }
        // This is checked after position 0, so a list with one item gets only the bottom half-gap.
        view.layoutManager!!.itemCount - 1 -> { // 마지막 아이템
            rect.set(0, (spacePx / 2), 0, 0)
        }
        else -> { // 나머지 아이템
            rect.set(0, (spacePx / 2), 0, (spacePx / 2))
        }
    }

    fun setSpacing(value: Size) {
        this.spacing = value
        this.spacePx = ScreenUtils.dpIntToPx(context, value.space)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerBounds = Rect().apply {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        }

        val dividerHeight = spacePx

        // Stops one short of childCount, so no line is drawn after the last attached child.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line sits in the middle of the gap: with spacePx 16 it starts 8px below the
            // child's bottom margin with a 16px stroke, so it covers the whole gap.
            dividerBounds.top = child.bottom + params.bottomMargin + dividerHeight / 2
            dividerBounds.bottom = dividerBounds.top

            val drawPaint = Paint().apply {
                color = 0
                strokeWidth = dividerHeight.toFloat()
            }

            c.drawLine(
                dividerBounds.left.toFloat(),
                dividerBounds.top.toFloat(),
                dividerBounds.right.toFloat(),
                dividerBounds.bottom.toFloat(),
                drawPaint
            )
        }
    }
}
