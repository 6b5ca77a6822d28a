/*
 * Binds each EventStat to a hospital stat row through data binding. There is one view type, and
 * list is a public var read on each bind, so a new list shows only after a notify call.
 */
package com.kotlin.event.normal.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTitleBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import model.event.EventStat

class HospitalStatAdapter(var list: List<EventStat> = arrayListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HospitalStatViewHolder).binding.apply {
            // The binding's viewModel variable takes the EventStat itself.
            setViewModel(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HospitalStatViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.event_detail_hospital_stat_item, parent, false)
        )
    }

    private class HospitalStatViewHolder(itemView: View) : BindingViewHolder<SingleTitleBinding>(itemView)
}
