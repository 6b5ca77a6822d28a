/*
 * Gives RecyclerView items extra spacing and draws dividers into that spacing, each only for items
 * whose position and view type pass a caller-supplied condition. The Builder collects condition
 * and payload pairs in call order, where a payload is either a drawable holder or a Rect of fixed
 * offsets, and build passes that list to the private constructor with vertical orientation. During
 * layout, getItemOffsets runs every matching pair for a child and sizes its offsets. During
 * drawing, onDraw walks the attached children, reruns the same conditions and paints each matching
 * divider in the gap just above or below the child.
 */
package com.kotlin.viewutil

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.RecyclerUtils

/**
 * Apply a Basic `condition` when updating dividers to the [RecyclerView]
 * This [ConditionalDividerDecoration] Method can be used publicly.
 *
 * @property orientation : Horizontal or Vertical Orientation of the view.
 * @property conditions : All conditions when the [getItemOffsets] should be changed or [onDraw] has to be called.
 */
open class ConditionalDividerDecoration private constructor(
    private val orientation: Orientation,
    private val conditions: List<Pair<(RecyclerView, Int, Int) -> Boolean, Any>>,
) : RecyclerView.ItemDecoration() {

    /**
     * Holds an optional divider for above and below an item; a null side leaves that side's offset
     * and drawing untouched.
     */
    private data class VerticalDrawable(
        val top: Drawable? = null,
        val bottom: Drawable? = null,
    )

    /**
     * Left and right counterpart of VerticalDrawable, sized by intrinsic width in getItemOffsets.
     */
    private data class HorizontalDrawable(
        val left: Drawable? = null,
        val right: Drawable? = null,
    )

    private enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }

    /**
     * Computed once from the list; when only Rect offsets were added, onDraw returns before
     * walking any children.
     */
    private val hasDrawables: Boolean = conditions.any {
        it.second is VerticalDrawable || it.second is HorizontalDrawable
    }

    companion object {
        fun newBuilder() = Builder()
    }

    class Builder {

        /**
         * Kept in insertion order, which decides which condition wins when several set the same
         * side of an item.
         */
        private val items = ArrayList<Pair<(RecyclerView, Int, Int) -> Boolean, Any>>()

        fun addTopDivider(
            divider: Drawable,
            condition: (parent: RecyclerView, position: Int, viewType: Int) -> Boolean,
        ): Builder {
            // A top divider both reserves its intrinsic height above the item and is drawn in that
            // space by onDraw.
            items.add(condition to VerticalDrawable(top = divider))
            return this
        }

        fun addBottomDivider(
            divider: Drawable,
            condition: (parent: RecyclerView, position: Int, viewType: Int) -> Boolean,
        ): Builder {
            items.add(condition to VerticalDrawable(bottom = divider))
            return this
        }

        fun addOffsets(
            outRect: Rect,
            condition: (parent: RecyclerView, position: Int, viewType: Int) -> Boolean,
        ): Builder {
            // Only the positive sides of this Rect are applied, so a zero or negative side leaves
            // whatever an earlier match set for that item.
            items.add(condition to outRect)
            return this
        }

        fun build(): ConditionalDividerDecoration {
            // The list itself is passed, so further calls on this builder after build also reach
            // the returned decoration.
            return ConditionalDividerDecoration(Orientation.VERTICAL, items)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Starts from the base class's offsets before any condition overrides a side.
        super.getItemOffsets(outRect, view, parent, state)

        val position = RecyclerUtils.getChildPosition(parent, view)
        val viewType = RecyclerUtils.getItemViewType(parent, position)

        // Each matching pair overwrites only the sides it sets, so when two matches set the same
        // side the later one in builder order wins; for example, bottom dividers of 2px then 4px
        // that both match give outRect.bottom = 4.
        conditions.forEach {
            if (it.first.invoke(parent, position, viewType)) {
                when (val x = it.second) {
                    is VerticalDrawable -> {
                        x.top?.also { drawable -> outRect.top = drawable.intrinsicHeight }
                        x.bottom?.also { drawable -> outRect.bottom = drawable.intrinsicHeight }
                    }

                    is HorizontalDrawable -> {
                        x.left?.also { drawable -> outRect.left = drawable.intrinsicWidth }
                        x.right?.also { drawable -> outRect.right = drawable.intrinsicWidth }
                    }

                    is Rect -> {
                        // Zero or negative sides are skipped: Rect(0, 8, 0, 0) only sets top = 8
                        // and keeps any left, right or bottom value from earlier matches.
                        if (x.left > 0) outRect.left = x.left
                        if (x.right > 0) outRect.right = x.right
                        if (x.top > 0) outRect.top = x.top
                        if (x.bottom > 0) outRect.bottom = x.bottom
                    }
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (hasDrawables.not()) return

        // Without a layout manager there are no laid-out children to decorate.
        val layoutManager = parent.layoutManager ?: return

        // Vertical dividers span the parent's width minus its horizontal padding, so they line up
        // with the content area.
        if (orientation == Orientation.VERTICAL) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = layoutManager.childCount
            // Only children currently attached through the layout manager are visited, so items
            // that are not laid out are never drawn.
            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i) ?: continue

                val position = RecyclerUtils.getChildPosition(parent, child)
                conditions.forEach {
                    val x = it.second
                    // Only vertical payloads are drawn here; Rect entries reserve space but have
                    // nothing to paint.
                    if (x is VerticalDrawable
                        && it.first.invoke(parent, position, RecyclerUtils.getItemViewType(parent, position))
                    ) {
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        x.top?.also { drawable ->
                            val bottom = child.top - params.topMargin
                            // The top divider fills the strip that ends at the outer edge of the
                            // child's top margin; a 2px drawable with child.top 100 and topMargin
                            // 0 gets top 98 and bottom 100.
                            val top = bottom - drawable.intrinsicHeight
                            drawable.setBounds(left, top, right, bottom)
                            drawable.draw(c)
                        }
                        x.bottom?.also { drawable ->
                            val top = child.bottom + params.bottomMargin
                            // The bottom divider starts below the child's bottom margin and
                            // extends downward by the drawable's intrinsic height.
                            val bottom = top + drawable.intrinsicHeight
                            drawable.setBounds(left, top, right, bottom)
                            drawable.draw(c)
                        }
                    }
                }
            }
        } else if (orientation == Orientation.HORIZONTAL) {
            // Horizontal dividers span the parent's height minus its vertical padding.
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom

            val childCount = layoutManager.childCount
            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i) ?: continue

                val position = RecyclerUtils.getChildPosition(parent, child)
                conditions.forEach {
                    val x = it.second
                    if (x is HorizontalDrawable
                        && it.first.invoke(parent, position, RecyclerUtils.getItemViewType(parent, position))
                    ) {
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        x.left?.also { drawable ->
                            val left = child.left - params.leftMargin
                            val right = left + drawable.intrinsicHeight
                            drawable.setBounds(left, top, right, bottom)
                            drawable.draw(c)
                        }
                        x.right?.also { drawable ->
                            val left = child.right + params.rightMargin
                            val right = left + drawable.intrinsicHeight
                            drawable.setBounds(left, top, right, bottom)
                            drawable.draw(c)
                        }
                    }
                }
            }
        }
    }

}
