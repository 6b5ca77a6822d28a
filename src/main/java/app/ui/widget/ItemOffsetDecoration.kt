package app.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ItemDecoration], which "spaces" [RecyclerView.ViewHolder.itemView]s apart
 * by a given value where the given value is specified in pixels with their respective
 * unit of density independent pixels converted to pixels
 * (see [android.util.DisplayMetrics.density]).
 *
 * @param left
 * The space in pixels between the left most part of a holder and its left
 *
 * @param top
 * The space in pixels between the uppermost part of a holder and its top
 *
 * @param right
 * The space in pixels between the right most part of a holder and its right
 *
 * @param bottom
 * The space in pixels between the lowest part of a holder and its bottom
 *
 */
class ItemOffsetDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {


    /**
     * Set a new [android.graphics.Rect] for the offsets of a child within the RecyclerView.
     * The values are left to right, top to bottom.
     * That is to say outRect.set(left, top, right, bottom) is called.
     *
     *
     * If this ItemDecoration does not affect the positioning of item views,
     * it should set all four offsets to be 0.
     *
     * outRect is always the same `Rect` instance passed to this call,
     * and should not be retained.
     *
     * All pixel values are in pixels and must be density adjusted.
     *
     * @param outRect - `Rect` to receive the output.
     * @param view - the child view to decorate
     * @param parent - RecyclerView this ItemDecoration is decorating
     * @param state - The current state of RecyclerView.
     *
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the same four offsets whatever its position, so neighbours are separated
        // by the sum of the facing sides. For example, left 8 and right 8 give a 16px gap between
        // columns, and the outer edges get 8px each. The values are used as pixels, so the caller
        // must convert from dp first.
        outRect.set(left, top, right, bottom)
    }
}
