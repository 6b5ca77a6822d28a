/*
 * Shows a list of body-part filters, each paired with an enabled flag, in a RecyclerView.
 * ListAdapter diffs new lists on the filter's id. Each row gets its filter, its flag and the
 * shared click callback through data binding.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConcernBodyPartFilterBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter

@Suppress("UNCHECKED_CAST")
class ConcernBodyPartAdapter(val itemClickListener: (ConcernBodyPartSearchFilter) -> Unit) :
    ListAdapter<Pair<ConcernBodyPartSearchFilter, Boolean>, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<Pair<ConcernBodyPartSearchFilter, Boolean>>() {
        /**
         * Whole pairs are compared, so flipping only the enabled flag of a filter, say from (id 3,
         * false) to (id 3, true), rebinds that row in place rather than replacing it.
         */
        override fun areContentsTheSame(
            oldItem: Pair<ConcernBodyPartSearchFilter, Boolean>,
            newItem: Pair<ConcernBodyPartSearchFilter, Boolean>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: Pair<ConcernBodyPartSearchFilter, Boolean>,
            newItem: Pair<ConcernBodyPartSearchFilter, Boolean>
        ): Boolean {
            return oldItem.first.id == newItem.first.id
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConcernBodyPartViewHolder(parent)
    }

    // Only one view type exists, so every holder here is a ConcernBodyPartViewHolder and the cast
    // holds. The same listener is set again on each bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as ConcernBodyPartViewHolder).binding.let {
            it.setFilter(data.first)
            it.setEnabled(data.second)
            it.setOnFilterChanged(itemClickListener)
        }
    }

    private class ConcernBodyPartViewHolder(parent: ViewGroup) :
        BindingViewHolder<ConcernBodyPartFilterBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.home_concern_body_part_widget_concern_body_part_item_view,
                parent,
                false
            )
        )

}
