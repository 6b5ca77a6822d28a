/*
 * Shows each BeforeAfter element of items as one card, using a single view type and one holder
 * that inflates the before/after item layout.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.CardInfoBinding
import model.BeforeAfter

class BeforeAfterInfoAdapter(
    var items: List<BeforeAfter>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    private class BeforeAfterViewHolder(parent: ViewGroup) :
        BindingViewHolder<CardInfoBinding>(LayoutInflater.from(parent.context).inflate(R.layout.japan_event_before_after_info_item_view, parent, false))

    /**
     * The cast always holds because onCreateViewHolder only creates BeforeAfterViewHolder. The
     * before image, after image, day text from getDayText and description are set into the
     * binding's subtitle, title, note and date slots.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BeforeAfterViewHolder).binding.apply {
            setSubtitle(items[position].beforeImage)
            setTitle(items[position].afterImage)
            setNote(items[position].getDayText())
            setDate(items[position].description)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BeforeAfterViewHolder(parent)
    }
}
