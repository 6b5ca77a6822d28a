/*
 * Groups events into pages of three and shows each page as one row with three fixed item slots.
 * The page count and each page's sublist come from events.size and pagerSize. A slot click turns
 * the holder's adapter position and slot number back into an index into events. That index picks
 * the event, and HomeViewModel receives it as a 1-based position along with the widget id, title,
 * source index, placement and widget type. Assigning events rebinds every page.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.event.japan.ui.widget.JapanEventItemView
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.model.Event

class JapanEventPagerAdapter(
    var widgetId: Long,
    var widgetTitle: String,
    var sourceIndex: Int = 0,
    val vm: HomeViewModel,
    val clickEventPlacement: EventPlacement,
    val widgetType: WidgetType?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var events: List<Event> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Must equal PagerViewHolder.itemsPerRow, because pages are cut with this value while click
     * indexes are rebuilt with that one.
     */
    private val pagerSize = 3
    private fun getPageEnd(position: Int) =
        when((events.size - (position * pagerSize)) < pagerSize){
            true -> events.size
            else -> pagerSize * (position + 1)
        }

    override fun getItemCount(): Int {
        // Rounds the page count up: 7 events give 7 / 3 = 2 full pages plus 1 for the remainder, 3
        // in total. No events give no pages.
        val pageSize = events.size / pagerSize
        return when(events.size % pagerSize){
            0 -> pageSize
            else -> pageSize + 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val start = pagerSize * position
        val end = getPageEnd(position)
        // Copied into a new list because bindEvents takes an ArrayList.
        val pages = events.subList(start, end)
            .toCollection(arrayListOf())

        (holder as PagerViewHolder)
            .bindEvents(pages)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.japan_event_pager_item,
            parent,
            false
        )

        return PagerViewHolder(
            inflater,
            onItemClick = { position, view ->
                vm.clickEventItem(
                    view,
                    widgetId,
                    widgetTitle,
                    sourceIndex,
                    position + 1,
                    events[position],
                    clickEventPlacement,
                    widgetType
                )
            },
        )
    }

    private class PagerViewHolder (
        private val rootView: View,
        private val onItemClick: ((Int, View) -> Unit)?
    ): RecyclerView.ViewHolder(rootView){
        val view: View
            get() = rootView

        /**
         * Slot offsets 0 to 2 are added to adapterPosition * itemsPerRow to find the clicked
         * event.
         */
        val itemsPerRow = 3
        //slot
        val firstSlot = 0
        val secondSlot = 1
        val thirdSlot = 2

        /**
         * Listeners are set once per holder and read adapterPosition at click time, so a recycled
         * holder reports its current page.
         */
        init {
            rootView.findViewById<JapanEventItemView>(R.id.firstItemView).setOnClickListener {
                onFirstItemClick(onItemClick, this, it)
            }
            rootView.findViewById<JapanEventItemView>(R.id.secondItemView).setOnClickListener {
                onSecondItemClick(onItemClick, this, it)
            }
            rootView.findViewById<JapanEventItemView>(R.id.thirdItemView).setOnClickListener {
                onThirdItemClick(onItemClick, this, it)
            }
        }

        private fun onFirstItemClick(listener: ((Int, View) -> Unit)?, holder: PagerViewHolder, view: View){
            listener?.let { click ->
                val position = holder.adapterPosition * holder.itemsPerRow
                click.invoke(position, view)
            }
        }

        private fun onSecondItemClick(listener: ((Int, View) -> Unit)?, holder: PagerViewHolder, view: View){
            // Example: the second slot on page 1 gives 1 * 3 + 1 = 4, so events[4] is used and 5
            // is reported.
            listener?.let { click ->
                val position = (holder.adapterPosition * holder.itemsPerRow) + 1
                click.invoke(position, view)
            }
        }

        private fun onThirdItemClick(listener: ((Int, View) -> Unit)?, holder: PagerViewHolder, view: View){
            listener?.let { click ->
                val position = (holder.adapterPosition * holder.itemsPerRow) + 2
                click.invoke(position, view)
            }
        }

        private fun hideItems(){
            rootView.findViewById<JapanEventItemView>(R.id.firstItemView).visibility = View.GONE
            rootView.findViewById<JapanEventItemView>(R.id.secondItemView).visibility = View.GONE
            rootView.findViewById<JapanEventItemView>(R.id.thirdItemView).visibility = View.GONE
        }

        fun bindEvents(eventList: ArrayList<Event>){
            // All slots are hidden first so that a short last page does not keep slots left over
            // from a full page bound earlier; only slots that get an event are shown again.
            hideItems()
            // Entries beyond index 2 match no slot and are skipped.
            eventList.withIndex().forEach {
               when(it.index){
                   firstSlot ->{
                       view.findViewById<JapanEventItemView>(R.id.firstItemView)
                           .setData(
                               eventList[it.index]
                           )
                       rootView.findViewById<JapanEventItemView>(R.id.firstItemView).visibility = View.VISIBLE
                   }
                   secondSlot ->{
                       view.findViewById<JapanEventItemView>(R.id.secondItemView)
                           .setData(
                               eventList[it.index]
                           )
                       rootView.findViewById<JapanEventItemView>(R.id.secondItemView).visibility = View.VISIBLE
                   }
                   thirdSlot ->{
                       view.findViewById<JapanEventItemView>(R.id.thirdItemView)
                           .setData(
                               eventList[it.index]
                           )
                       rootView.findViewById<JapanEventItemView>(R.id.thirdItemView).visibility = View.VISIBLE
                   }
               }
            }
        }
    }
}
