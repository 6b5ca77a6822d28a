/*
 * Shows a list of plain strings as cards, one string per row, with each string set as the text of
 * its row's binding.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding2
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class TextInfoAdapter(var list: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows follow list exactly, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as TextInfoViewHolder) {
            binding.setText(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextInfoViewHolder(parent)

    /**
     * Inflates with the parent for layout params but leaves attaching to RecyclerView.
     */
    private class TextInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<ImageTextBinding2>(LayoutInflater.from(parent.context).inflate(R.layout.japan_event_text_info_item_view, parent, false))
}
