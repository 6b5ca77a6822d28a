/*
 * Shows up to three event cards in a row, each bound to a keyword, and reports taps on them to a
 * single listener as the tapped view and its slot index. Each slot has its own click stream,
 * debounced and delivered on the main thread. Before filling slots from a list, setData hides all
 * three cards. As a result, only slots that receive an event become visible.
 */
package com.kotlin.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.kotlin.event.japan.ui.widget.JapanEventItemView
import com.kotlin.model.Event
import app.databinding.JapanSearchTabBinding
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers

class FenveVexAllTabEventPageViewA @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Slot positions 0, 1 and 2 are matched against list indexes in setData and passed to the
     * click listener.
     */
    private val firstIndex = 0
    private val secondIndex = 1
    private val thirdIndex = 2

    /**
     * Inflating with attach set to true adds the layout as this view's child.
     */
    private val binding = JapanSearchTabBinding.inflate(LayoutInflater.from(context), this, true)
    private var onItemClickListener: ((View, Int) -> Unit)? = null

    init {
        // ConstraintLayout params make the view fill its parent when placed in a ConstraintLayout.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // With a 300 ms debounce, a burst of taps fires once, 300 ms after the last tap, on the
        // main thread.
        binding.firstItem.clicks()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onFirstItemClicked() }

        binding.secondItem.clicks()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSecondItemClicked() }

        binding.thirdItem.clicks()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onThirdItemClicked() }
    }

    /**
     * While no listener is set, clicks do nothing.
     */
    private fun onFirstItemClicked() = onItemClickListener?.invoke(binding.firstItem, firstIndex)

    private fun onSecondItemClicked() = onItemClickListener?.invoke(binding.secondItem, secondIndex)

    private fun onThirdItemClicked() = onItemClickListener?.invoke(binding.thirdItem, thirdIndex)

    private fun hideAllItems() = with(binding) {
        firstItem.isVisible = false
        secondItem.isVisible = false
        thirdItem.isVisible = false
    }

    fun getItemViews(): List<JapanEventItemView> = with(binding) {
        listOf(
            firstItem,
            secondItem,
            thirdItem
        )
    }

    /**
     * Hiding first keeps cards from an earlier, longer list from staying on screen. With two
     * events, the first and second cards show and the third stays hidden. Entries after index 2
     * are ignored.
     */
    fun setData(data: List<Event>, keyword: String) = hideAllItems().run {
        data.forEachIndexed { idx, itm ->
            if (idx == firstIndex) {
                binding.firstItem.setData(data[idx], keyword)
                binding.firstItem.isVisible = true
            }

            if (idx == secondIndex) {
                binding.secondItem.setData(data[idx], keyword)
                binding.secondItem.isVisible = true
            }

            if (idx == thirdIndex) {
                binding.thirdItem.setData(data[idx], keyword)
                binding.thirdItem.isVisible = true
            }
        }
    }

    /**
     * A new listener replaces any earlier one.
     */
    fun setOnClickEventItemListener(listener: ((View, Int) -> Unit)) {
        onItemClickListener = listener
    }

}
