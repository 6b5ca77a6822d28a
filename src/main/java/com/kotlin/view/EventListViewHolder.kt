/*
 * Renders one RecyclerView row of up to three EventItemView slots and maps each slot tap to a flat
 * index into the whole event list. Slot listeners are attached once in init. At tap time they
 * compute adapterPosition * 3 plus the slot offset and pass it to the optional callback.
 * bindEvents expects this row's slice of the list. It hides all three slots, then fills and shows
 * only the ones the slice covers.
 */
package com.kotlin.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.Event

class EventListViewHolder(view: View, onItemClick: ((position: Int, v: View) -> Unit)?) : RecyclerView.ViewHolder(view) {
    val root = view
    /**
     * Row width used for the flat index: a tap on the second slot of row 4 reports 4 * 3 + 1 = 13.
     */
    private val perRowCount = 3
    /**
     * Positions within the slice given to bindEvents that map to the first, second and third slot.
     */
    private var firstRowIndex = 0
    private val secondRowIndex = 1
    private val thirdRowIndex = 2

    /**
     * Runs once per holder, not per bind; when the callback is null, taps do nothing.
     */
    init {
        view.findViewById<EventItemView>(com.valravo.sister.R.id.firstItemView).setOnClickListener {
            onClickFirstItem(onItemClick, it)
        }
        view.findViewById<EventItemView>(com.valravo.sister.R.id.secondItemView).setOnClickListener {
            onClickSecondItem(onItemClick, it)
        }
        view.findViewById<EventItemView>(com.valravo.sister.R.id.thirdItemView).setOnClickListener {
            onClickThirdItem(onItemClick, it)
        }
    }

    private fun onClickFirstItem(onItemClick: ((position: Int, v: View) -> Unit)?, v: View) {
        onItemClick?.invoke(adapterPosition * perRowCount, v)
    }

    private fun onClickSecondItem(onItemClick: ((position: Int, v: View) -> Unit)?, v: View) {
        onItemClick?.invoke(adapterPosition * perRowCount + 1, v)
    }

    private fun onClickThirdItem(onItemClick: ((position: Int, v: View) -> Unit)?, v: View) {
        onItemClick?.invoke(adapterPosition * perRowCount + 2, v)
    }

    /**
     * Without hiding first, a recycled holder that showed three events would keep stale slots when
     * the next row has fewer.
     */
    private fun hideItems() {
        root.findViewById<EventItemView>(com.valravo.sister.R.id.firstItemView).visibility = View.GONE
        root.findViewById<EventItemView>(com.valravo.sister.R.id.secondItemView).visibility = View.GONE
        root.findViewById<EventItemView>(com.valravo.sister.R.id.thirdItemView).visibility = View.GONE
    }


    /**
     * Indexes beyond 2 match no branch and are ignored, and an empty list leaves all slots hidden.
     * A two-item slice shows the first two slots and leaves the third GONE.
     */
    fun bindEvents(eventList: ArrayList<Event>) {
        hideItems()
        eventList.forEachIndexed { index, _ ->
            if (index == firstRowIndex) {
                root.findViewById<EventItemView>(com.valravo.sister.R.id.firstItemView)
                    .setData(eventList[index])
                root.findViewById<EventItemView>(com.valravo.sister.R.id.firstItemView).visibility = View.VISIBLE
            }
            if (index == secondRowIndex) {
                root.findViewById<EventItemView>(com.valravo.sister.R.id.secondItemView)
                    .setData(eventList[index])
                root.findViewById<EventItemView>(com.valravo.sister.R.id.secondItemView).visibility = View.VISIBLE
            }
            if (index == thirdRowIndex) {
                root.findViewById<EventItemView>(com.valravo.sister.R.id.thirdItemView)
                    .setData(eventList[index])
                root.findViewById<EventItemView>(com.valravo.sister.R.id.thirdItemView).visibility = View.VISIBLE
            }
        }

    }

}
