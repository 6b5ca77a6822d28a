/*
 * Hosts a HomeEventGroupWidgetView that contains a nested event list. It forwards the widget's
 * clicks together with the row position, and reports the visible nested items as slot infos for
 * event collection. The caller must set widgetPosition, and optionally serviceOfferGroupId, before
 * calling getSlotInfos. Without a non-negative widgetPosition, getSlotInfos returns an empty list.
 */
package com.kotlin.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.BaseViewHolder
import com.valravo.sister.util.DataSetter
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.impression.NestedRecyclerHolder
import com.kotlin.localmodel.ParsedWidget
import com.kotlin.view.HomeEventGroupWidgetView

class HomeEventGroupViewHolder(
    private val eventGroupWidgetView: HomeEventGroupWidgetView,
    onClickTitleListener: (Int, Boolean) -> Unit,
    onItemClickListener: (View, position: Int, itemPosition: Int) -> Unit
) : BaseViewHolder<DataSetter<out ParsedWidget<Any>>>(eventGroupWidgetView), NestedRecyclerHolder {
    init {
        with(eventGroupWidgetView) {
            setOnClickTitleMoreListener { onClickTitleListener(adapterPosition, it) }
            setOnItemClickListener { view, position ->
                onItemClickListener(
                    view,
                    adapterPosition,
                    position
                )
            }
        }
    }

    /**
     * Exposes the nested event list as the NestedRecyclerHolder's recycler.
     */
    override val recyclerView: RecyclerView
        get() = eventGroupWidgetView.eventRecycler

    /**
     * Row of this widget within its page. A null or negative value means no slot infos are
     * produced.
     */
    var widgetPosition: Int? = null

    /**
     * Walks only the children currently attached to the nested list. It skips any child without an
     * adapter position and any whose item view is not an ItemHolder. Orders are 1-based: for
     * example, widgetPosition 2 and nested position 0 give placementOrderInPage 3 and
     * itemOrderInPlacement 1.
     */
    override fun getSlotInfos(): List<ApplicationEventSlotInfo>
        {
            val slotInfos = mutableListOf<ApplicationEventSlotInfo>()
            val parentPosition = widgetPosition
            if (parentPosition != null && parentPosition >= 0) {
                val recyclerView = eventGroupWidgetView.eventRecycler
                for (i in 0 until recyclerView.childCount) {
                    val childView = recyclerView.getChildAt(i)
                    val viewHolder = recyclerView.getChildViewHolder(childView)
                    val position = viewHolder.adapterPosition
                    // A negative position marks a child that has no valid adapter position at this
                    // moment.
                    if (position < 0) continue

                    val itemHolder = viewHolder.itemView as? ItemHolder ?: continue
                    slotInfos.add(
                        ApplicationEventSlotInfo(
                            eventPlacement = EventPlacement.이벤트탭_기획전_노출,
                            itemHolder = itemHolder,
                            view = childView,
                            placementOrderInPage = parentPosition + 1,
                            itemOrderInPlacement = position + 1,
                            itemOrderInPage = -1,
                            extraBodyFieldCreator = { json ->
                                this.serviceOfferGroupId?.let { json.addProperty("serviceOfferGroupId", it) }
                            }
                        )
                    )
                }
            }
            return slotInfos
        }

    /**
     * The extra-body creator reads this field when it runs, not when the slot info is built, so
     * later changes are picked up. A null value adds no serviceOfferGroupId property.
     */
    var serviceOfferGroupId: Long? = null
}
