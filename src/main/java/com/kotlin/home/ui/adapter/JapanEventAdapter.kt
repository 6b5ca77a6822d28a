/*
 * Shows a vertical list of events, each row bound through a data-binding layout and tracked for
 * impressions. Assigning events rebinds all rows. On each bind the holder's tracker receives the
 * event. Tracking switches on once the row reports itself visible and its image URL is stored
 * through updateImageUrl; a null URL switches it off. Through ItemHolder the holder exposes the
 * tracker's event name, tracked state, event building and page-key formatting, so a collector
 * outside the adapter reads impressions from the holder.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.ui.widget.OnEventClickListener
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.EventTracker
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Event
import app.databinding.JapanEventWidgetBinding

class JapanEventAdapter(
    var widgetId: Long,
    var widgetTitle: String,
    val groupId: Long,
    var itemLimit: Int,
    val widgetType: WidgetType?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var widgetListener: OnEventClickListener?=null

    var events: List<Event> = arrayListOf()
        set(value) {
            field = value
            // The list may change size, so every row is rebound.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event: Event = events[position]
        (holder as JapanEventViewHolder)
            .apply {
                bindEvent(event = event)
                // Example: a holder that last showed url A is rebound to an event with url B.
                // takeIf yields null, so imageUrl changes from A to null and tracking stops until
                // the visibility listener below stores B.
                val url = event.getTitleImage().middleImgUrl
                // Keeps the image only if it is the one already shown; otherwise waits for the load result
                updateImageUrl(url.takeIf { it == imageUrl })
                binding.apply {
                    setEvent(event)
                    setHospital(event.hospitalInfo)
                    setPosition(itemLimit)
                    setEventId(widgetId)
                    setTitle(widgetTitle)
                    setItemId(groupId)
                    // The layout variables receive widget-level values as they stand; only
                    // setCount gets the row index.
                    setCount(position)
                    setWidgetModel(widgetListener)
                    // The holder itself is passed as the collector, because it implements
                    // ItemHolder.
                    setEventCollector(holder)
                    // Only a true value is acted on. Hiding the row does not clear the URL, so
                    // tracking stays on after the row is hidden.
                    setVisibilityListener {
                        if(it) {
                            updateImageUrl(url)
                        }
                    }
                    setWidgetType(widgetType)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return JapanEventViewHolder(parent)
    }

    inner class JapanEventViewHolder(parent: ViewGroup)
        : BindingViewHolder<JapanEventWidgetBinding>(LayoutInflater.from(parent.context)
        .inflate(R.layout.japan_event_vertical_item, parent,false)), ItemHolder
    {
        private val impressionTracker = EventTracker()
        var imageUrl: String? = null
            private set

        // Tracking is toggled only when the URL actually changes, so storing the same URL twice
        // leaves the tracker as it is.
        fun updateImageUrl(newUrl: String?) {
            val oldUrl = imageUrl
            imageUrl = newUrl
            if (oldUrl != newUrl)
                setTrackingEnabled(newUrl != null)
        }

        fun setTrackingEnabled(isEnabled: Boolean) {
            impressionTracker.setActive(isEnabled)
        }

        fun bindEvent(event: Event) {
            impressionTracker.bindEvent(event)
        }

        override fun makeEvent(
            placementOrderInPage: Int,
            itemOrderInPlacement: Int,
            itemOrderInPage: Int,
            eventPlacement: EventPlacement
        ) = impressionTracker.makeEvent(
            placementOrderInPage,
            itemOrderInPlacement,
            itemOrderInPage,
            eventPlacement
        )

        override fun formatPageKey(pageKey: String?, placement: Int?, item: Int?) =
            impressionTracker.formatPageKey(pageKey, placement, item)

        override val eventName get() = impressionTracker.eventName
        override val isTracked get() = impressionTracker.isTracked
    }
}
