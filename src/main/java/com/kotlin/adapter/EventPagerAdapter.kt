/*
 * Splits a list of events into pages of three for a RecyclerView-based pager and binds each page's
 * slice to an EventListViewHolder. Clicks are forwarded to the HomeViewModel with the widget's id,
 * title, position, type and click placement.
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

class EventPagerAdapter(
    var widgetId: Long,
    var widgetTitle: String,
    var widgetPosition: Int = 0,
    val vm: HomeViewModel,
    val clickEventPlacement: EventPlacement,
    val widgetType: WidgetType?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var events: List<Event> = ArrayList()
        set(value) {
            field = value
            // The page count follows the events, so the whole set is renewed.
            notifyDataSetChanged()
        }

    private val pageSize = 3
    private fun pageEnd(page: Int): Int {
        val current = pageSize * page
        // Clamps the last page: with 7 events, page 2 starts at 6 and ends at 7 rather than 9.
        return if (events.size - current < pageSize) events.size else current + pageSize
    }

    override fun getItemCount(): Int {
        // Rounds up, so 7 events give 2 full pages plus 1, for 3 pages in total, and 0 events give
        // 0 pages.
        var pageCount = events.size  / pageSize
        if (events.size % pageSize != 0) pageCount += 1

        return pageCount
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val offset = position * pageSize
        val list = events.subList(offset, pageEnd(position)).toCollection(ArrayList())
        (vh as EventListViewHolder).bindEvents(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.event_pager_item, parent, false)
        // The position the holder passes is used directly as an index into the full events list
        // and is sent to the view model one-based.
        return EventListViewHolder(view) { position, v ->
            vm.clickEventItem(v, widgetId, widgetTitle, widgetPosition, position + 1, events[position], clickEventPlacement, widgetType)
        }
    }

}
