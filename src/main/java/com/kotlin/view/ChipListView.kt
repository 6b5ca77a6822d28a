/*
 * Shows a wrapping list of chips in a RecyclerView with a flexbox layout and reports edits to a
 * single change listener. ChipAdapter holds the chips; addChip, removeChip, setChipList and
 * clearChips each change it, send the matching RecyclerView notification and then call
 * onChangeCallback once. setOutsideOfItemClickable can make taps on the empty space between chips
 * count as a click on this view.
 */
package com.kotlin.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.google.android.flexbox.FlexboxLayoutManager
import com.kotlin.adapter.ChipAdapter
import com.kotlin.enumeration.ChipViewType
import com.kotlin.model.ChipData
import com.kotlin.util.dpToPx

import decoration.ClickGestureDetector

class ChipListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val adapter = ChipAdapter()
    private var onChangeCallback: (() -> Unit)? = null
    /**
     * Applied to the adapter at init; setChipViewType later replaces it and passes the new value
     * on.
     */
    private var chipViewType: ChipViewType = ChipViewType.TAG

    init {
        LayoutInflater.from(context).inflate(R.layout.chip_list_view, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setupRecyclerView()
    }

    fun setChipViewType(chipViewType: ChipViewType) {
        this.chipViewType = chipViewType
        adapter.setViewType(chipViewType)
    }

    private fun setupRecyclerView() {
        adapter.setViewType(chipViewType)
        findViewById<RecyclerView>(ViewIds.chipRecyclerView).apply {
            adapter = this@ChipListView.adapter
            layoutManager = FlexboxLayoutManager(context)
            addItemDecoration(ItemSpacingDecoration())
        }
    }

    fun addChip(chipData: ChipData) {
        adapter.addChip(chipData)
        // Notifies the last position, so adding to three chips gives itemCount 4 and position 3.
        adapter.notifyItemInserted(adapter.itemCount - 1)
        onChangeCallback?.invoke()
    }

    fun clearChips() {
        adapter.clearChips()
        adapter.notifyDataSetChanged()
        onChangeCallback?.invoke()
    }

    fun getChips() = adapter.getChips()

    fun getChipCount() = adapter.itemCount

    fun setChipList(data: List<ChipData>) {
        adapter.clearChips()
        // Chips go straight to the adapter, so the change listener fires once for the whole list
        // rather than per chip.
        data.forEach { adapter.addChip(it) }
        adapter.notifyDataSetChanged()
        onChangeCallback?.invoke()
    }

    fun setItemClickListener(listener: ((position: Int, viewType: ChipViewType) -> Unit)?) {
        adapter.setOnChipClickListener(listener)
    }

    /**
     * Passing false removes the touch listener, handing empty-space taps back to the RecyclerView.
     */
    fun setOutsideOfItemClickable(isClickable: Boolean) =
        if (isClickable) {
            // The detector calls performClick on this ChipListView, which fires whatever click
            // listener it has.
            val clickGestureDetector =
                ClickGestureDetector(context) { performClickAction(this) }
            findViewById<RecyclerView>(ViewIds.chipRecyclerView)
                .setOnTouchListener { _, motionEvent ->
                    handleTouch(clickGestureDetector, motionEvent)
                }
        } else {
            findViewById<RecyclerView>(ViewIds.chipRecyclerView).setOnTouchListener(null)
        }

    private fun performClickAction(chipListView: ChipListView) {
        chipListView.performClick()
    }

    // Touches on a chip go to the chip; touches on the empty area count as a click on this view
    private fun handleTouch(
        clickGestureDetector: ClickGestureDetector,
        motionEvent: MotionEvent,
    ): Boolean {
        // Each event over empty space, not only the final one, is fed to the detector and
        // consumed, so the RecyclerView's own touch handling never sees it.
        if (findViewById<RecyclerView>(ViewIds.chipRecyclerView)
                .findChildViewUnder(motionEvent.x, motionEvent.y) != null
        ) {
            return false
        }
        clickGestureDetector.onTouchEvent(motionEvent)
        return true
    }

    fun removeChip(position: Int) {
        // removeAt throws for a position outside 0 until the chip count, before any notification
        // or callback runs.
        adapter.getChips().removeAt(position)
        adapter.notifyItemRemoved(position)
        onChangeCallback?.invoke()
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnChangeListener(function: (() -> Unit)) {
        onChangeCallback = function
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {

            // 8 dp on the right and bottom of every chip spaces both the chips in a line and the
            // wrapped lines.
            outRect.right = 8.dpToPx()
            outRect.bottom = 8.dpToPx()
        }
    }
}
