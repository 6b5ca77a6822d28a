/*
 * Binds each EventStat to an inflated stat item, setting both the data-binding variable and an
 * image resource taken from the stat's category. With a single view type every holder is an
 * EventStatViewHolder. list is a public var read on each bind, so replacing it needs a notify call
 * before it shows.
 */
package com.kotlin.event.normal.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageItemBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import model.event.EventStat

class EventStatAdapter(var list: List<EventStat> = arrayListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? EventStatViewHolder)?.apply {
            val item = list[position]
            binding.setImageItem(item)
            binding.image.setImageResource(item.category.getImageResource())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventStatViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.event_detail_event_stat_item, parent, false)
        )
    }

    private class EventStatViewHolder(itemView: View) : BindingViewHolder<ImageItemBinding>(itemView)
}
