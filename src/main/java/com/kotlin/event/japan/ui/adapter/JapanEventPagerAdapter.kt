/*
 * Shows a flat list of events as horizontally paged groups of three, one RecyclerView item per
 * page. setEvents stores the list and rebinds every page, getItemCount derives the page count, and
 * onBindViewHolder cuts out the page's slice for PageViewHolder to fill its three fixed slots.
 * Taps on a slot go from the holder, as a zero-based event index, to the adapter's lambda, which
 * adds one before calling the page click listener.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.event.japan.ui.widget.JapanEventItemView
import com.kotlin.model.Event

class JapanEventPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Events per page; PageViewHolder.pageSize holds the same number for click indexes, so the two
     * must be changed together.
     */
    private val spanCount: Int = 3
    /**
     * Null until setPageClickListener is called, and taps are silently dropped until then.
     */
    private var listener: ((Int) -> Unit)? = null
    private var events: List<Event> = ArrayList()

    fun setPageClickListener(listener: (position: Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Rounds up, so a partial last page still counts: 7 events give 7 / 3 = 2, plus 1 for the
     * remainder, which makes 3 pages, and an empty list gives 0.
     */
    override fun getItemCount(): Int {
        var span = events.count() / spanCount
        if (events.count() % spanCount != 0) span++
        return span
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as PageViewHolder) {
            // Page 2 starts at event 6.
            val startPosition = spanCount * position
            val endPosition = pageEnd(position)
            // subList returns only a view of events, so the slice is copied into the ArrayList
            // that bindEvents takes.
            val eventList = events.subList(startPosition, endPosition).toCollection(ArrayList())
            bindEvents(eventList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.japan_event_pager_item, parent, false)
        // The lambda reads the adapter's listener field when a tap happens, not when the holder is
        // created, so a listener set later still reaches existing pages. The added 1 makes the
        // reported index one-based.
        return PageViewHolder(view) { position ->
            listener?.invoke(position + 1)
        }
    }

    /**
     * The list is kept as given, not copied, and every page is rebound because the page count may
     * change.
     */
    fun setEvents(value: List<Event>) {
        this.events = value
        notifyDataSetChanged()
    }

    // Exclusive end index of the events shown on the given page.
    private fun pageEnd(position: Int) = if (events.count() - (position * spanCount) < spanCount) {
        // On the last, short page, for example position 2 of 7 events, 7 − 6 = 1 < 3, so the end
        // is clamped to 7 and subList(6, 7) yields one event.
        events.count()
    } else {
        (position + 1) * spanCount
    }

    /**
     * Holds the three slot views of one page and turns a tap on a slot into the event index it
     * shows.
     */
    private class PageViewHolder(val view: View, listener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(view) {

        /**
         * The click handlers read pageSize only when tapped. It is declared after this block and
         * is still 0 while the block runs.
         */
        init {
            view.findViewById<JapanEventItemView>(ViewIds.firstItemView).setOnClickListener {
                onFirstItemClick(listener, this, it)
            }
            view.findViewById<JapanEventItemView>(ViewIds.secondItemView).setOnClickListener {
                onSecondItemClick(listener, this, it)
            }
            view.findViewById<JapanEventItemView>(ViewIds.thirdItemView).setOnClickListener {
                onThirdItemClick(listener, this, it)
            }
        }

        private val pageSize = 3
        private val firstSlot = 0
        private val secondSlot = 1
        private val thirdSlot = 2

        companion object {
            /**
             * Slot index is page × 3 + offset. A tap on the third slot of page 1 gives 1 × 3 + 2 =
             * 5, which becomes 6 after the adapter adds one.
             */
            private fun onFirstItemClick(listener: ((Int) -> Unit)?, holder: PageViewHolder, view: View) =
                listener?.invoke(holder.adapterPosition * holder.pageSize)

            private fun onSecondItemClick(listener: ((Int) -> Unit)?, holder: PageViewHolder, view: View) =
                listener?.invoke(holder.adapterPosition * holder.pageSize + 1)

            private fun onThirdItemClick(listener: ((Int) -> Unit)?, holder: PageViewHolder, view: View) =
                listener?.invoke(holder.adapterPosition * holder.pageSize + 2)
        }

        /**
         * Receives at most three events. Entry 0 fills the first slot, entry 1 the second and
         * entry 2 the third, and each filled slot is made visible.
         */
        fun bindEvents(eventList: ArrayList<Event>) {
            // Recycled holders may still show a full page, so all slots are hidden first. A
            // shorter last page then leaves its unused slots gone.
            hideAllItems()
            for (item in eventList.withIndex()) {

                if (item.index == firstSlot) {
                    view.findViewById<JapanEventItemView>(ViewIds.firstItemView).setData(eventList[item.index])
                    view.findViewById<JapanEventItemView>(ViewIds.firstItemView).visibility = View.VISIBLE
                }

                if (item.index == secondSlot) {
                    view.findViewById<JapanEventItemView>(ViewIds.secondItemView).setData(eventList[item.index])
                    view.findViewById<JapanEventItemView>(ViewIds.secondItemView).visibility = View.VISIBLE
                }

                if (item.index == thirdSlot) {
                    view.findViewById<JapanEventItemView>(ViewIds.thirdItemView).setData(eventList[item.index])
                    view.findViewById<JapanEventItemView>(ViewIds.thirdItemView).visibility = View.VISIBLE
                }
            }
        }

        private fun hideAllItems() {
            view.findViewById<JapanEventItemView>(ViewIds.firstItemView).visibility = View.GONE
            view.findViewById<JapanEventItemView>(ViewIds.secondItemView).visibility = View.GONE
            view.findViewById<JapanEventItemView>(ViewIds.thirdItemView).visibility = View.GONE
        }
    }
}
