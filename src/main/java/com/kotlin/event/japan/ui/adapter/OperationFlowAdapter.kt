/*
 * Lists the steps of a procedure as numbered cards. Each SurgeonProcedure fills one card with its
 * image as the caption and its description as the label, and the card's hint is its one-based step
 * number.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextCardBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import model.SurgeonProcedure

class OperationFlowAdapter(var list: List<SurgeonProcedure>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ids come from each item's hashCode, so two equal procedures get the same id.
     */
    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as FlowInfoViewHolder) {
            // Position 0 shows "1", so the numbers count from one regardless of the data.
            binding.setHint((position + 1).toString())
            binding.setCaption(list[position].image)
            binding.setLabel(list[position].description)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = FlowInfoViewHolder(parent)

    /**
     * Inflates with the parent for layout params but does not attach, since RecyclerView attaches
     * the view itself.
     */
    private class FlowInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<TextCardBinding>(LayoutInflater.from(parent.context).inflate(R.layout.japan_event_operation_flow_info_item_view, parent, false))
}
