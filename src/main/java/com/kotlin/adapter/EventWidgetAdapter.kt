/*
 * Shows a list of events for one home widget in a RecyclerView, binding each event and the
 * widget's settings into an inflated item layout. setEvents swaps in a whole new list and redraws
 * it. Each view holder forwards the ItemHolder tracking calls to its own EventTracker. A holder's
 * tracker becomes active only after the layout reports success for the item's image URL.
 */
package com.kotlin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.model.Event

class EventWidgetAdapter(var widgetId: Long, var widgetTitle: String, var enabled: Boolean?, val offset: Long, var spanCount: Int,
                         private val viewModel: HomeViewModel, private val clickEventPlacement: EventPlacement,
                         val widgetType: WidgetType?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so no items show until setEvents is called; setEvents replaces this reference
     * with the caller's list.
     */
    private var events: List<Event> = arrayListOf()

    override fun getItemCount(): Int {
        return events.count()
    }

    fun setEvents(value: List<Event>) {
        events = value
        notifyDataSetChanged()
    }

    class EventViewHolder(itemView: View) : BindingViewHolder<EventItemBinding>(itemView), ItemHolder {
        /**
         * A change of value toggles the tracker through setImageLoaded: non-null marks it active
         * and null marks it inactive. Assigning the same value again does nothing.
         */
        var imageUrl: String? = null
            set(value) {
                if (field != value) {
                    field = value
                    setImageLoaded(value != null)
                }
            }
        /**
         * Each holder owns its own tracker, so tracking state stays with the recycled view, and
         * bindEvent points it at the newly bound event.
         */
        private val tracker = EventTracker()

        override fun makeEvent(index: Int, row: Int, column: Int, eventPlacement: EventPlacement): ApplicationEvent? {
            return tracker.makeEvent(index, row, column, eventPlacement)
        }

        override fun formatPageKey(label: String?, row: Int?, column: Int?): String? {
            return tracker.formatPageKey(label, row, column)
        }

        override val eventName: String? get() {
            return tracker.eventName
        }

        fun bindEvent(event: Event) {
            tracker.bindEvent(event)
        }

        fun setImageLoaded(loaded: Boolean) {
            tracker.setActive(loaded)
        }

        override val isTracked: Boolean get() {
            return tracker.isTracked
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = events[position]
        val viewHolder = holder as EventViewHolder
        viewHolder.bindEvent(item)

        val imageUrl = item.getTitleImage().middleImgUrl
        // Keeps the URL only if this recycled holder already held the same one; otherwise it is
        // cleared, which deactivates tracking. Example: a holder that showed URL A and is rebound
        // to an item with URL B stays at null until the callback below reports success.
        viewHolder.imageUrl = if (imageUrl == viewHolder.imageUrl) viewHolder.imageUrl else null

        viewHolder.binding.run {
            setEvent(item)
            setHospital(item.hospitalInfo)
            setSelected(enabled)
            setCount(spanCount)
            setTimestamp(widgetId)
            setEventTitle(widgetTitle)
            setEventId(offset)
            setMaxCount(position)
            setHomeViewModel(viewModel)
            setEventCallback(viewHolder)
            setEventItem(clickEventPlacement)
            // On success the new URL is stored, which activates the tracker through the imageUrl
            // setter.
            setClickCallback { success ->
                if (success)
                    viewHolder.imageUrl = imageUrl
            }
            setWidgetType(this@EventWidgetAdapter.widgetType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.event_vertical_item, parent, false)

        return EventViewHolder(itemView)
    }
}
