/*
 * Holds one ranking event row and reports it as an impression slot through SlotSource.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.impression.SlotSource
import app.databinding.JapanEventItemBinding

class RankingEventViewHolder(parent: ViewGroup): BindingViewHolder<JapanEventItemBinding>(
    LayoutInflater.from(parent.context).inflate(R.layout.jp_ranking_event_view_holder,parent,false)
), SlotSource{
    /**
     * Returns one slot with a fixed placement, the bound item view and root, and a 1-based order.
     * Row 0 gives itemOrderInPage 1, and an unpositioned holder, whose adapterPosition is -1,
     * gives 0.
     */
    override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
        val placement = EventPlacement.고민설문위젯_목록_노출
        val eventItemView = binding.itemView
        val root = binding.root
        val index = adapterPosition
        return listOf(
            ApplicationEventSlotInfo(placement,eventItemView,root,-1,-1,itemOrderInPage = index+1,
            )
        )
    }
}
