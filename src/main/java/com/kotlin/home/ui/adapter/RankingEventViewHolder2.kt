/*
 * Binds one event item and reports it as a single impression slot under a fixed EventPlacement.
 * Both page-level orders are left at -1, and the item's order in the page comes from its adapter
 * position.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EventItemBinding3
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.impression.SlotSource

class RankingEventViewHolder2(parent: ViewGroup) : BindingViewHolder<EventItemBinding3>(LayoutInflater.from(parent.context).inflate(
    R.layout.ranking_event_view_holder, parent, false)), SlotSource {
    override fun getSlotInfos(): List<ApplicationEventSlotInfo> =
        listOf(
            ApplicationEventSlotInfo(
                eventPlacement = EventPlacement.고민설문위젯_목록_노출,
                itemHolder = binding.eventItem,
                view = binding.root,
                placementOrderInPage = -1,
                itemOrderInPlacement = -1,
                itemOrderInPage = adapterPosition + 1
            )
        )
}
