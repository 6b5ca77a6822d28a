package divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain divider between the items of a vertical list: a bar of the given size and colour below
 * every item but the last, inset on both sides. Built through [Builder].
 */
class RecyclerDivider private constructor(
    private val size: Int,
    color: Int,
    private val inset: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun hasDividerBelow(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDividerBelow(view, parent)) {
            outRect.bottom = size
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            if (!hasDividerBelow(view, parent)) continue
            val top = view.bottom + (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
        }
    }

    /**
     * Defaults: 1 px, transparent, no inset. The context is only where the divider is used.
     */
    class Builder(private val context: Context) {
        private var size = 1
        private var color = 0
        private var inset = 0

        fun size(size: Int) = apply { this.size = size }

        fun color(color: Int) = apply { this.color = color }

        fun inset(inset: Int) = apply { this.inset = inset }

        fun build(): RecyclerView.ItemDecoration = RecyclerDivider(size, color, inset)
    }
}
