/*
 * Shows one event row in a category list and also reports itself as an impression slot.
 * getSlotInfos wraps the placement, the row's views and its adapter position into a single
 * ApplicationEventSlotInfo. The two labels are set from outside and are added to the event body
 * only when they are non-null.
 */
package com.kotlin.category.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.impression.SlotSource
import app.databinding.EventItemBinding7

class CategoryEventItemViewHolder(
    parent: ViewGroup,
    private val placement: EventPlacement
) : BindingViewHolder<EventItemBinding7>(
    LayoutInflater.from(parent.context).inflate(R.layout.category_event_item_holder, parent, false)
), SlotSource {

    /**
     * The extra-body lambda reads these labels when it runs, not when getSlotInfos is called, so
     * later assignments are still picked up.
     */
    var externalLabel: String? = null
    var badgeLabel: String? = null

    override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
        // itemOrderInPage is adapterPosition minus one, so position 3 reports 2 and an unbound
        // holder (position -1) reports -2. The page and placement orders are fixed at -1.
        return listOf(
            ApplicationEventSlotInfo(
                eventPlacement = placement,
                itemHolder = binding.itemView,
                view = binding.root,
                placementOrderInPage = -1,
                itemOrderInPlacement = -1,
                itemOrderInPage = adapterPosition - 1,
                extraBodyFieldCreator = {
                    externalLabel?.let { label -> it.addProperty("externalEventCategoryLabel", label) }
                    badgeLabel?.let { label -> it.addProperty("badgeLabel", label) }
                }
            )
        )
    }
}
