/*
 * Builds an event detail screen out of mixed content. updateContent flattens the event's content
 * templates into items, one entry per content type in DetailContentType declaration order, and
 * ends with the hospital address info. getItemViewType picks a numeric code from each entry's
 * runtime class, and onCreateViewHolder maps that code to a holder, so the two must stay in step;
 * a code it does not know yields an empty DummyView. items starts empty, so nothing shows until
 * updateContent runs, and the caller has to notify the adapter afterwards because updateContent
 * changes items without any notify call.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.data.model.response.DetailContentType
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.event.japan.viewmodel.JapanEventViewModel
import com.kotlin.hospital.v2.data.model.response.AddressInfo
import com.kotlin.model.Resource
import com.kotlin.view.DummyView
import app.databinding.EventListBinding2
import app.databinding.ItemListBinding
import app.databinding.JapanEventBinding5
import app.databinding.JapanEventBinding6
import app.databinding.JapanEventPagerBinding
import app.databinding.PagerLayoutBinding
import app.databinding.StringListBinding
import app.databinding.TitleSubtitleBinding
import model.EventAfterCare
import model.EventBeforeAfter
import model.EventEquipment
import model.EventPrecautions
import model.EventQna
import model.EventRecommendFor
import model.EventSameDayReserve
import model.EventSurgeonExplanation
import model.EventSurgeonProcedure
import model.EventSurgeonTime
import app.state2.SeeMoreState

class EventDetailAdapter(
    val viewModel: JapanEventViewModel,
    eventInfo: JapanEvent?,
    detailItems: List<SeeMoreState>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var eventInfo: JapanEvent? = eventInfo
        private set
    var detailItems: List<SeeMoreState>? = detailItems
        private set
    /**
     * Holds section payloads as Any: content objects, address info, or a Pair of surgeon time
     * content and surgeon procedure content; only updateContent fills it.
     */
    private val items: ArrayList<Any> = arrayListOf()

    private class TextInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<TitleSubtitleBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_text_info_view, parent, false))

    private class TextListInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<StringListBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_text_list_info_view, parent, false))

    private class BeforeAfterInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemListBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_before_after_info_view, parent, false))

    private class OperationFlowViewHolder(parent: ViewGroup) :
        BindingViewHolder<PagerLayoutBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_operation_flow_info_view, parent, false))

    private class EquipmentViewHolder(parent: ViewGroup) :
        BindingViewHolder<JapanEventBinding5>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_equipment_info_view, parent, false))

    private class QnaViewHolder(parent: ViewGroup) :
        BindingViewHolder<EventListBinding2>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_qna_info_view, parent, false))

    private class PhotoViewHolder(parent: ViewGroup) :
        BindingViewHolder<JapanEventPagerBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_photo_info_view, parent, false))

    private class LocationViewHolder(parent: ViewGroup) :
        BindingViewHolder<JapanEventBinding6>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_location_info_view, parent, false))

    private class DummyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = items.size

    /**
     * Body text for the plain text sections; the same-day reserve section always shows the fixed
     * notice instead of anything from its content, and other types give null.
     */
    private fun resolveBodyText(item: Any?): String? {
        return when (item) {
            is EventSurgeonExplanation -> item.surgeonExplanation
            is EventAfterCare -> item.afterCare
            is EventPrecautions -> item.precautions
            is EventSameDayReserve -> "「当日施術可」の場合、事前相談が必要です。"
            else -> null
        }
    }

    /**
     * Heading from string resources for the same four types that resolveBodyText handles, null
     * otherwise.
     */
    private fun resolveTitle(item: Any?): String? {
        return when (item) {
            is EventSurgeonExplanation -> Resource.getString(R.string.surgeon_explanation)
            is EventAfterCare -> Resource.getString(R.string.after_care)
            is EventPrecautions -> Resource.getString(R.string.precautions_and_side_effect)
            is EventSameDayReserve -> Resource.getString(R.string.same_day_reservation_possible)
            else -> null
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is EventSurgeonExplanation -> 100
            is EventRecommendFor -> 200
            is EventBeforeAfter -> 300
            is Pair<*,*> -> {
                when (item.first) {
                    is EventSurgeonTime, null -> {
                        when (item.second) {
                            is EventSurgeonProcedure -> 400
                            else -> 1200
                        }
                    }
                    else -> 1200
                }
            }
            is EventEquipment -> 500
            is EventQna -> 600
            is EventAfterCare -> 700
            is EventPrecautions -> 800
            is EventSameDayReserve -> 1000
            is AddressInfo -> 1100
            else -> 1200
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TextInfoViewHolder -> {
                holder.binding.apply {
                    setSubtitle(resolveTitle(item))
                    setTitle(resolveBodyText(item))
                }
            }
            is TextListInfoViewHolder -> {
                holder.binding.apply {
                    setItems((item as? EventRecommendFor)?.recommendFor)
                }
            }
            is BeforeAfterInfoViewHolder -> {
                holder.binding.apply {
                    setItems((item as? EventBeforeAfter)?.beforeAfterInfoList)
                }
            }
            is OperationFlowViewHolder -> {
                holder.binding.apply {
                    viewModel = this@EventDetailAdapter.viewModel
                    // The cast holds because code 400 is returned only for a Pair whose second
                    // part is EventSurgeonProcedure.
                    item as Pair<*, *>
                    // No duration text when the surgeon time is missing or zero
                    title = (item.first as EventSurgeonTime?)?.surgeonTimeMinute?.let {
                        // A non-zero minute count is formatted as, e.g., 45 giving "45分程度".
                        if (it != 0) "${it}分程度" else null
                    }
                    items = (item.second as EventSurgeonProcedure).surgeonProcedureList
                }
            }
            is EquipmentViewHolder -> {
                holder.binding.apply {
                    setJapanEventViewModel(this@EventDetailAdapter.viewModel)
                    setItems((item as? EventEquipment)?.equipmentList)
                }
            }
            is QnaViewHolder -> {
                holder.binding.apply {
                    setViewModel(this@EventDetailAdapter.viewModel)
                    setItems((item as? EventQna)?.qnaList)
                    // detailItems is passed as last set by the constructor or updateContent, which
                    // replaces it even when eventInfo is null.
                    setSecondaryItems(detailItems)
                }
            }
            is LocationViewHolder -> {
                holder.binding.apply {
                    // The binding is filled only while both variables are still null, so a holder
                    // keeps the view model and event from its first bind. A later updateContent
                    // with a new eventInfo does not reach a holder that has already been bound.
                    if (viewModel == null && event == null) {
                        viewModel = this@EventDetailAdapter.viewModel
                        event = eventInfo
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Codes 100, 700, 800 and 1000 share TextInfoViewHolder, and any code not listed here
            // gets a DummyViewHolder.
            100 -> TextInfoViewHolder(parent)
            200 -> TextListInfoViewHolder(parent)
            300 -> BeforeAfterInfoViewHolder(parent)
            400 -> OperationFlowViewHolder(parent)
            500 -> EquipmentViewHolder(parent)
            600 -> QnaViewHolder(parent)
            700 -> TextInfoViewHolder(parent)
            800 -> TextInfoViewHolder(parent)
            900 -> PhotoViewHolder(parent)
            1000 -> TextInfoViewHolder(parent)
            1100 -> LocationViewHolder(parent)
            else -> DummyViewHolder(DummyView(parent.context))
        }
    }

    /**
     * A null eventInfo leaves items untouched but still clears this.eventInfo and replaces
     * detailItems; a non-null one rebuilds items from scratch.
     */
    fun updateContent(eventInfo: JapanEvent?, detailItems: List<SeeMoreState>?) {
        this.detailItems = detailItems
        if (eventInfo != null) {
            items.clear()
            // Surgeon time is shown together with the surgeon procedure, so it gets no item of its own
            DetailContentType.values().filter {
                it != DetailContentType.SURGEON_TIME && it != DetailContentType.DOWNTIME_TAG
            }.forEach { type ->
                eventInfo.eventContentTemplateList?.find { it.type == type }?.let { template ->
                    when (template.type) {
                        DetailContentType.SURGEON_PROCEDURE -> {
                            val surgeonTime = eventInfo.eventContentTemplateList?.find {
                                it.type == DetailContentType.SURGEON_TIME
                            }
                            // Added as Pair(surgeon time content or null, procedure content),
                            // which getItemViewType turns into code 400 when the second part is
                            // EventSurgeonProcedure.
                            items.add(surgeonTime?.content to template.content)
                        }
                        DetailContentType.SAME_DAY_SURGEON_RESERVE -> {
                            val sameDaySurgeryReserve = template.content as? EventSameDayReserve
                            // The section is added only when the flag is true; false, null or
                            // content of another class leaves it out.
                            if (sameDaySurgeryReserve?.samedaySurgeonReserve == true) {
                                items.add(sameDaySurgeryReserve)
                            }
                        }
                        else -> {
                            // Templates with null content are skipped.
                            template.content?.let { items.add(it) }
                        }
                    }
                }
            }
            // Address info goes last, after all template sections, and is added only when
            // non-null.
            eventInfo.eventHospitalInfos.addressInfos?.let { items.add(it) }
        }
        this.eventInfo = eventInfo
    }

    companion object
}
