/*
 * Pages operation summary cards horizontally in a ViewPager2 and aims to give every card the line
 * count of the tallest one. setData swaps the adapter's list, jumps to the first page and then
 * sets padding. For anything other than a single item it also adds a slide transformer and queues
 * a height pass with post. That pass finds each bound card through findViewHolder, takes the
 * largest content line count and applies it to every card. The adapter is created lazily on first
 * use, in init, and the same instance serves every later call.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.adapter.OperationSummaryAdapter
import com.kotlin.extension.findViewHolder
import com.kotlin.model.search.OperationSummary
import com.kotlin.util.dpToPx

@StabilityInferred(parameters = 0)
class OperationSummaryViewPager(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet) {
    private val adapterLazy =
        lazy {
            OperationSummaryAdapter(
                emptyList(),
            )
        }

    /**
     * Cards whose view holder cannot be found count as 0, so the result is 0 when no card is bound
     * yet.
     */
    private fun getMaxLineCount(): Int {
        var maxValue = 0

        getAdapter().operations.forEachIndexed { index, item ->
            val itemView =
                findViewById<ViewPager2>(ViewIds.autoHeightViewPager).findViewHolder(index)?.itemView

            val lineCount = (itemView as? OperationSummaryItemView)?.getContentLineCount() ?: 0

            if (lineCount > maxValue) {
                maxValue = lineCount
            }
        }

        return maxValue
    }

    private fun getAdapter() = adapterLazy.value

    init {
        layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        LayoutInflater.from(context).inflate(R.layout.operation_summary_view, this, true)

        findViewById<ViewPager2>(ViewIds.autoHeightViewPager).adapter = getAdapter()

        // Keeps up to 100 pages bound on each side of the current one, so findViewHolder can reach
        // cards that are off screen.
        findViewById<ViewPager2>(ViewIds.autoHeightViewPager).offscreenPageLimit = 100
    }

    private fun applyPagePadding(singleItem: Boolean) {
        val padding = dpToPx(16)
        if (singleItem) {
            findViewById<ViewPager2>(ViewIds.autoHeightViewPager).setPadding(
                padding,
                0,
                padding,
                0,
            )
        } else {
            // The right padding is 44dp against 16dp on the left.
            findViewById<ViewPager2>(ViewIds.autoHeightViewPager).setPadding(
                padding,
                0,
                dpToPx(44),
                0,
            )

            findViewById<ViewPager2>(ViewIds.autoHeightViewPager).setPageTransformer { page: View, position: Float ->
                transformPage(
                    page,
                    position,
                )
            }
            // Deferred with post rather than run now, because the newly bound cards may not have a
            // text layout yet and would report 0 lines.
            post { equalizeItemHeights() }
        }
    }

    private fun transformPage(
        page: View,
        position: Float,
    ) {
        val offset = dpToPx(8)
        // A page one position to the right (position 1) shifts by +8dp, and one to the left by
        // -8dp.
        val transformation = position * offset
        page.translationX = transformation
    }

    private fun equalizeItemHeights() {
        getAdapter().operations.forEachIndexed { index, item ->
            val itemView = findViewById<ViewPager2>(ViewIds.autoHeightViewPager).findViewHolder(index)?.itemView

            val summaryItemView = itemView as? OperationSummaryItemView
            val maxLineCount = getMaxLineCount()
            // When the maximum is 0, the cards keep their five-line default rather than
            // collapsing.
            if (maxLineCount > 0) {
                summaryItemView?.setLineCount(maxLineCount)
            }
        }
    }

    fun setData(data: List<OperationSummary>) {
        // Equal lists return early, which skips the reset to page 0 and the padding pass.
        if (data == getAdapter().operations) return
        getAdapter().operations = data
        getAdapter().notifyDataSetChanged()
        findViewById<ViewPager2>(ViewIds.autoHeightViewPager).currentItem = 0
        // An empty list has a size other than 1, so it takes the multi-item branch.
        applyPagePadding(data.size == 1)
    }
}
