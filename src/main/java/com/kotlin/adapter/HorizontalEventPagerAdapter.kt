/*
 * Splits the widget's events into pages of up to three, one adapter item per page, and sends each
 * click to HomeViewModel with the widget's id, title, position, placement and type. Assigning
 * events redraws every page, since the page count and each page's slice come from the whole list.
 */
package com.kotlin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.model.Event
import com.kotlin.view.EventListViewHolder

/**
 * The horizontal event widget of the home: pages of three events, like EventPagerAdapter, for an
 * event group that may show its ranking.
 */
class HorizontalEventPagerAdapter(
    var widgetId: Long,
    var widgetTitle: String,
    var hasRank: Boolean?,
    val eventGroupId: Long,
    var widgetPosition: Int = 0,
    val vm: HomeViewModel,
    val clickEventPlacement: EventPlacement,
    val widgetType: WidgetType?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var events: List<Event> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val pageSize = 3

    /**
     * Rounds up: 7 events give (7 + 2) / 3 = 3 pages, 6 events give 2, and no events give 0.
     */
    override fun getItemCount(): Int = (events.size + pageSize - 1) / pageSize

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val offset = position * pageSize
        // Page 2 of 7 events takes subList(6, 7), the last event alone, copied into a new
        // ArrayList.
        val list = events.subList(offset, minOf(offset + pageSize, events.size)).toCollection(ArrayList())
        (vh as EventListViewHolder).bindEvents(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.event_pager_item, parent, false)
        // The holder's position indexes the whole events list, and position + 1 is passed along
        // with it.
        return EventListViewHolder(view) { position, v ->
            vm.clickEventItem(v, widgetId, widgetTitle, widgetPosition, position + 1, events[position], clickEventPlacement, widgetType)
        }
    }
}
