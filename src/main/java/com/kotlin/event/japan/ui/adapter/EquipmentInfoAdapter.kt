/*
 * Shows each Equipment element of items as one card bound to the shared JapanEventViewModel, with
 * every position using the same view type and holder.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.viewmodel.JapanEventViewModel
import app.databinding.JapanEventBinding4
import model.Equipment

class EquipmentInfoAdapter(
    val viewModel: JapanEventViewModel,
    var items: List<Equipment>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Ids come from the element's hashCode, so two equal Equipment values yield the same id.
     */
    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    private class EquipmentItemViewHolder(parent: ViewGroup) :
        BindingViewHolder<JapanEventBinding4>(LayoutInflater.from(parent.context).inflate(R.layout.japan_event_equipment_info_item_view, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EquipmentItemViewHolder).binding.apply {
            setEventViewModel(viewModel)
            setSubtitle(items[position].image)
            setDescription(items[position].name)
            // Title joins name and description with one space, e.g. name "A" and description "B"
            // give "A B"; the name alone also fills description.
            setTitle("${items[position].name} ${items[position].description}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EquipmentItemViewHolder(parent)
    }
}
