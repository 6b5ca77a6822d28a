/*
 * Lists the selectable items of one treatment filter group with a single row type. Diffing uses
 * itemOriginalId for identity and equals for content. Every row shares the click callback passed
 * to the constructor.
 */
package com.kotlin.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TreatmentFilterItemBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.search.model.SearchTreatmentFilterGroupItem

class TreatmentGroupItemAdapter(
    private val itemClickListener: (SearchTreatmentFilterGroupItem) -> Unit
) : ListAdapter<SearchTreatmentFilterGroupItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<SearchTreatmentFilterGroupItem>() {
        override fun areContentsTheSame(
            oldItem: SearchTreatmentFilterGroupItem,
            newItem: SearchTreatmentFilterGroupItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: SearchTreatmentFilterGroupItem,
            newItem: SearchTreatmentFilterGroupItem
        ): Boolean {
            // Two entries with the same itemOriginalId are treated as one row that changed, so the
            // row is rebound rather than removed and inserted again.
            return oldItem.itemOriginalId == newItem.itemOriginalId
        }
    }
) {

    class ItemViewHolder(parent: ViewGroup) :
        BindingViewHolder<TreatmentFilterItemBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.search_treatment_group_filter_item_view,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * This is true for every holder, because onCreateViewHolder builds only ItemViewHolder.
         */
        if (holder is ItemViewHolder) {
            holder.binding.setItem(getItem(position))
            holder.binding.setListener(itemClickListener)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored because there is only one row type.
        return ItemViewHolder(parent)
    }

}
