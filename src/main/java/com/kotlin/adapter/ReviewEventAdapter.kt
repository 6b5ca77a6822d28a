/*
 * Shows a list of Event items as ReviewEventView rows. Each holder registers its own click
 * handler, which reports the holder's adapter position to the listener that was current when the
 * holder was created. setEvents stores the given list and redraws every row.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.Event
import com.kotlin.view.review.ReviewEventView

internal class ReviewEventAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class ReviewEventViewHolder(itemView: View, listener: ((Int) -> Unit)?): RecyclerView.ViewHolder(itemView) {
        val eventView: ReviewEventView = itemView as ReviewEventView
        /**
         * The listener is captured here, so setOnEventClickListener only reaches holders created
         * after it is called.
         */
        init { itemView.setOnClickListener { onItemClick(listener, this, it) } }

        companion object {
            private fun onItemClick(listener: ((Int) -> Unit)?, holder: ReviewEventViewHolder, view: View) {
                // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not bound
                // to an item, and that value is passed on as well.
                listener?.invoke(holder.adapterPosition)
            }
        }
    }

    private var events: ArrayList<Event> = arrayListOf()
    private var eventClickListener: ((Int)->Unit)? = null
    override fun getItemCount() = events.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        events[position].let { event ->
            (holder as ReviewEventViewHolder).eventView.setData(event)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ReviewEventViewHolder(
            ReviewEventView(parent.context),
            eventClickListener
        )


    fun setEvents(events: ArrayList<Event>) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list change
        // what the rows show.
        this.events = events
        notifyDataSetChanged()
    }

    fun setOnEventClickListener(onClick: (Int) -> Unit) {
        this.eventClickListener = onClick
    }
}
