/*
 * Feeds a pager where each page is a list of concern search filters. Every page is bound with its
 * filters, the single body-part filter given at construction, and a callback taking that body part
 * and a chosen search filter. New page lists are diffed by the ids they hold.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConcernFilterBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter
import com.kotlin.home.data.model.response.ConcernSearchFilter

class ConcernPagerAdapter(
    val concernBodyPartFilter: ConcernBodyPartSearchFilter?,
    val itemClickListener: (ConcernBodyPartSearchFilter, ConcernSearchFilter) -> Unit
) : ListAdapter<List<ConcernSearchFilter>, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<List<ConcernSearchFilter>>() {
    override fun areContentsTheSame(
        oldItem: List<ConcernSearchFilter>,
        newItem: List<ConcernSearchFilter>
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * A page counts as the same item only when both lists hold the same ids in the same order, so
     * [1, 2] and [2, 1] are different pages.
     */
    override fun areItemsTheSame(
        oldItem: List<ConcernSearchFilter>,
        newItem: List<ConcernSearchFilter>
    ): Boolean {
        return oldItem.count() == newItem.count() && oldItem.map { it.searchFilterId } == newItem.map { it.searchFilterId }
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PagerViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as PagerViewHolder).binding.let { binding ->
            binding.setFilters(data)
            // May be null, and the same value goes to every page.
            binding.setBodyPartFilter(concernBodyPartFilter)
            binding.setFilterCallback(itemClickListener)
        }
    }

    private class PagerViewHolder(parent: ViewGroup) :
        BindingViewHolder<ConcernFilterBinding>(
            LayoutInflater.from(parent.context).inflate(
                R.layout.home_concern_body_part_widget_pager_view,
                parent,
                false
            )
        )
}
