/*
 * Lists single concern search filters as rows, diffed by searchFilterId. Each row's binding gets
 * its filter, the one nullable body-part filter fixed at construction and the two-argument
 * callback, so a row can report both the body part and its own filter.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConcernSearchBinding2
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter
import com.kotlin.home.data.model.response.ConcernSearchFilter

class ConcernSearchFilterAdapter(
    val concernBodyPartFilter: ConcernBodyPartSearchFilter?,
    val itemClickListener: (ConcernBodyPartSearchFilter, ConcernSearchFilter) -> Unit
) : ListAdapter<ConcernSearchFilter, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<ConcernSearchFilter>() {

    /**
     * Full equality decides rebinds, so a filter that keeps its id but changes other fields is
     * updated in place rather than replaced.
     */
    override fun areContentsTheSame(
        oldItem: ConcernSearchFilter,
        newItem: ConcernSearchFilter
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ConcernSearchFilter,
        newItem: ConcernSearchFilter
    ): Boolean {
        return oldItem.searchFilterId == newItem.searchFilterId
    }

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConcernSearchFilterViewHolder(parent)
    }

    // The holder cast holds because onCreateViewHolder only makes ConcernSearchFilterViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as ConcernSearchFilterViewHolder).binding.let {
            it.setSearchFilter(data)
            it.setBodyPartFilter(concernBodyPartFilter)
            it.setFilterCallback(itemClickListener)
        }
    }

    // Inflates the row layout into parent without attaching it, as RecyclerView requires.
    private class ConcernSearchFilterViewHolder(parent: ViewGroup) :
        BindingViewHolder<ConcernSearchBinding2>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.home_concern_body_part_widget_concern_item_view,
                parent,
                false
            )
        )
}
