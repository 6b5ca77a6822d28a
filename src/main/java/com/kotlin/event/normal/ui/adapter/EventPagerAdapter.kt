/*
 * Splits a flat list of events into pages of three and binds each page to one EventListViewHolder.
 * replaceEvents swaps the whole list and redraws every page. listener is handed over when a holder
 * is created, so it must be set before holders exist.
 */
package com.kotlin.event.normal.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.model.Event
import com.kotlin.view.EventListViewHolder

class EventPagerAdapter : RecyclerView.Adapter<EventListViewHolder>() {
    private val pageSize = 3
    private val events = mutableListOf<Event>()

    /**
     * Gives a page's end index, which is exclusive: with 7 events, page 0 ends at 3, and page 2
     * ends at 7 because only one event remains.
     */
    private fun getPageEnd(page: Int): Int {
        return if (events.size - page * pageSize < pageSize) {
            events.size
        } else {
            (page + 1) * pageSize
        }

    }

    fun replaceEvents(data: List<Event>) {
        this.events.clear()
        this.events.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Rounds size / 3 up: 7 events give 2 + 1 = 3 pages, 6 give 2, and none give 0.
        return events.size / pageSize + if (events.size % pageSize != 0) 1 else 0
    }

    override fun onBindViewHolder(holder: EventListViewHolder, position: Int) {
        val start = pageSize * position
        holder.bindEvents(events.subList(start, getPageEnd(position)).toCollection(ArrayList()))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.event_pager_item, parent, false)
        return EventListViewHolder(view, listener)
    }

    var listener: ((Int, View) -> Unit)? = null
}
