package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the drawable between the items of a list laid out spanCount to a row: its width between
 * items of one row and its height above every row but the first, where it is also drawn. A null
 * drawable adds nothing.
 */
class DrawableDividerDecoration(private val drawable: Drawable?, private val spanCount: Int = 1) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (drawable == null || position < 0) return
        if (position % spanCount > 0) outRect.left = drawable.intrinsicWidth
        if (position >= spanCount) outRect.top = drawable.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable == null) return
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(view) < spanCount) continue
            drawable.setBounds(view.left, view.top - drawable.intrinsicHeight, view.right, view.top)
            drawable.draw(c)
        }
    }
}
