/*
 * Turns a list of event states into event cards, using a Japan-specific card when the current
 * member is Japanese and the default card otherwise. The choice is read from MemberManager on each
 * getItemViewType call, so every row shares one type at a time. Holders are built in code and
 * stamped with the view model's eventGroupId. Their click listeners pass the event to the view
 * model, then send a click event built from the holder's first slot info. Each holder is also a
 * SlotSource that describes its exposure slot with a 1-based order and the group id.
 */
package com.kotlin.event.normal.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.event.japan.ui.widget.JapanEventItemView
import com.kotlin.event.normal.viewmodel.EventGroupViewModel
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.impression.SlotSource
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import model.event.EventState
import com.kotlin.view.EventItemView

/**
 * Every entry in item is cast to EventState.EventWrap, so the list must hold only that kind.
 */
class EventListAdapter(var item: List<EventState>, val vm: EventGroupViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_EVENT = 1
        private const val TYPE_JAPAN_EVENT = 2

        /**
         * Maps the member's flag to a view type: true gives TYPE_JAPAN_EVENT (2) and false gives
         * TYPE_EVENT (1).
         */
        private fun resolveViewType(isJapanese: Boolean): Int {
            return if (isJapanese) {
                TYPE_JAPAN_EVENT
            } else {
                TYPE_EVENT
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return resolveViewType(MemberManager.user.isJapanese)
    }

    override fun getItemCount(): Int {
        return item.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class rather than the view type, so the view that gets the data
        // always matches the holder that created it.
        if (holder is EventItemViewHolder) {
            val event = (item[position] as EventState.EventWrap).data
            (holder.itemView as EventItemView).setData(event)
        } else if (holder is JapanEventItemViewHolder) {
            val event = (item[position] as EventState.EventWrap).data
            (holder.itemView as JapanEventItemView).setData(event)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EVENT) {
            // Only the default card gets a like callback, and it hands the wished event to the
            // view model.
            val eventItemViewHolder = EventItemViewHolder(parent, likeClickCallback = { event ->
                vm.onWishClicked(event)
            })
            // Set right after construction so the slot info can add the group id to exposure
            // events.
            eventItemViewHolder.serviceOfferGroupId = vm.eventGroupId
            eventItemViewHolder.itemView.setOnClickListener {
                val position = eventItemViewHolder.adapterPosition
                // The listener lives as long as the holder, so it reads the position at click
                // time; NO_POSITION means the holder is not bound to a row, and the click is
                // ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                vm.onEventClicked((item[position] as EventState.EventWrap).data, position)

                // Builds a click event from the first slot's item holder with the 1-based order
                // position + 1, so the third row reports 3; with no slot, or a null from
                // makeEvent, nothing is collected.
                eventItemViewHolder.getSlotInfos().firstOrNull()?.itemHolder?.makeEvent(
                    -1,
                    -1,
                    position + 1,
                    EventPlacement.기획전상세_클릭
                )?.apply {
                    body.addProperty(
                        "serviceOfferGroupId",
                        vm.eventGroupId
                    )
                    vm.onEventCollected(this)
                }
            }
            eventItemViewHolder
        } else {
            val japanEventItemViewHolder = JapanEventItemViewHolder(parent)
            japanEventItemViewHolder.serviceOfferGroupId = vm.eventGroupId
            japanEventItemViewHolder.itemView.setOnClickListener {
                val position = japanEventItemViewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                vm.onEventClicked((item[position] as EventState.EventWrap).data, position)

                japanEventItemViewHolder.getSlotInfos().firstOrNull()?.itemHolder?.makeEvent(
                    -1,
                    -1,
                    position + 1,
                    EventPlacement.기획전상세_클릭
                )?.apply {
                    body.addProperty(
                        "serviceOfferGroupId",
                        vm.eventGroupId
                    )
                    vm.onEventCollected(this)
                }
            }
            japanEventItemViewHolder
        }
    }

    private class EventItemViewHolder(parent: ViewGroup, likeClickCallback: (Event) -> Unit) :
        RecyclerView.ViewHolder(EventItemView(parent.context)), SlotSource {
        private val eventItemView = itemView as EventItemView

        var serviceOfferGroupId: Long? = null

        init {
            // Drops null events so likeClickCallback only ever sees a non-null event.
            eventItemView.likeClickCallback = { it?.let(likeClickCallback) }
            eventItemView.showLikeButton = true
        }

        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            // itemOrderInPage reads adapterPosition when this is called, so an unbound holder
            // reports 0 (NO_POSITION + 1); the group id goes into the body only if it was set.
            return listOf(ApplicationEventSlotInfo(
                EventPlacement.기획전상세_노출,
                itemHolder = eventItemView,
                eventItemView,
                -1, -1, itemOrderInPage = adapterPosition + 1, extraBodyFieldCreator = {
                    serviceOfferGroupId?.let { groupId -> it.addProperty("serviceOfferGroupId", groupId) }
                }
            ))
        }
    }

    private class JapanEventItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(JapanEventItemView(parent.context)), SlotSource {
        private val japanEventItemView = itemView as JapanEventItemView

        var serviceOfferGroupId: Long? = null

        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            // Same slot description as the default card, built around the Japan card view.
            return listOf(ApplicationEventSlotInfo(
                EventPlacement.기획전상세_노출,
                itemHolder = japanEventItemView,
                japanEventItemView,
                -1, -1, itemOrderInPage = adapterPosition + 1, extraBodyFieldCreator = {
                    serviceOfferGroupId?.let { groupId -> it.addProperty("serviceOfferGroupId", groupId) }
                }
                ))
        }
    }
}
