/*
 * Shows a list of Event objects as PageVerticalView rows, each bound with its event, its position
 * and one shared nullable selected flag. setEvents swaps the list without notifying the
 * RecyclerView, and the click listener is captured by each holder at creation.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.Event
import com.kotlin.view.PageVerticalView

class EventListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var events: List<Event> = ArrayList()
    private var selected: Boolean? = null
    private var clickListener: ((view: View, position: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as EventViewHolder).getPageView().setData(events[position], position, selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventViewHolder(PageVerticalView(parent.context), clickListener)
    }

    fun setEvents(events: List<Event>?, selected: Boolean?) {
        // A null list becomes empty, so getItemCount returns 0 instead of failing.
        this.events = events ?: emptyList()
        this.selected = selected
    }

    fun setClickListener(listener: (view: View, position: Int) -> Unit) {
        this.clickListener = listener
    }

    private class EventViewHolder(itemView: View, clickListener:  ((view: View, position: Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
        private val view = itemView as PageVerticalView

        init {
            view.setOnClickListener {
                // Passes the row view and its current adapter position, which can be NO_POSITION
                // while the row is being removed.
                clickListener?.invoke(getPageView(), adapterPosition)
            }
        }

        fun getPageView(): PageVerticalView = view
    }
}
