/*
 * Adapts a list of event groups for a RecyclerView, where each item is a List<Event>. Every row's
 * binding gets the same click handler, tracking data and widget info. DiffUtil treats two groups
 * as the same row when their event ids match in order, and as unchanged when the lists are equal
 * element by element.
 */
package com.kotlin.home.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Event
import home.widget2.WidgetFavoriteTreatment

class EventWidgetAdapter(
    private val positionTag: Int?,
    private val eventCollector: EventPlacement?,
    private val clickListener: (View, Event, WidgetFavoriteTreatment, Int, Int, EventPlacement, Long?, WidgetType) -> Unit,
    val extraId: Long?,
    val widgetType: WidgetType?
) :
    ListAdapter<List<Event>, TreatmentRelationViewHolder>(object :
        DiffUtil.ItemCallback<List<Event>>() {

        override fun areItemsTheSame(
            oldItem: List<Event>,
            newItem: List<Event>
        ): Boolean {
            // Groups of different size are never the same item. Equal-size groups are the same
            // item when their ids appear in the same order, so two empty lists also count as the
            // same item.
            return if (oldItem.size == newItem.size) {
                oldItem.map { it.id } == newItem.map { it.id }
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: List<Event>,
            newItem: List<Event>
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    // Read only in onBindViewHolder, so a new value reaches a row only when that row is bound
    // again.
    var filter: WidgetFavoriteTreatment? = null

    override fun onBindViewHolder(holder: TreatmentRelationViewHolder, position: Int) {
        with(holder.binding) {
            setEvents(getItem(position))
            // Gives each event in the group a consecutive 1-based position across the whole list;
            // for example, position 2 yields 7, 8 and 9.
            setPositions(listOf(position * 3 + 1, position * 3 + 2, position * 3 + 3))
            setClickHandler(clickListener)
            this.setPosition(positionTag)
            setCollector(eventCollector)
            setWidgetInfo(filter)
            setWidgetId(extraId)
            setWidgetType(widgetType)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TreatmentRelationViewHolder = TreatmentRelationViewHolder(parent)
}
