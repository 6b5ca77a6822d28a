/*
 * Shows a list of text pairs as cards, one card per Pair. The first value goes to the subtitle,
 * the second to the title, and each card's binding also gets the shared JapanEventViewModel so its
 * layout can use it.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextCardBinding2
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.viewmodel.JapanEventViewModel

class PhotoInfoAdapter(val viewModel: JapanEventViewModel, var list: List<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The id is derived from the Pair's hashCode, so identical pairs share an id.
     */
    override fun getItemId(position: Int): Long = list[position].hashCode().toLong()

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as PhotoInfoViewHolder).binding) {
            // The same view model instance is set on every row.
            setViewModel(this@PhotoInfoAdapter.viewModel)
            // The order matters here: first is the subtitle and second is the title.
            setSubtitle(this@PhotoInfoAdapter.list[position].first)
            setTitle(this@PhotoInfoAdapter.list[position].second)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PhotoInfoViewHolder(parent)

    private class PhotoInfoViewHolder(parent: ViewGroup) :
        BindingViewHolder<TextCardBinding2>(LayoutInflater.from(parent.context).inflate(R.layout.japan_event_photo_info_item_view, parent, false))
}
