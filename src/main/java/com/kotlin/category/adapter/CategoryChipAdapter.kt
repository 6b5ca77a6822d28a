/*
 * Shows the category chips, one per CategoryWrap plus an All chip, all in EndGridItemHolder rows
 * of a single view type. Each bind passes the item and the view model's category click listener
 * into the binding, sets the title, and applies a badge style chosen by viewModel.getBadgeColor
 * for that item.
 */
package com.kotlin.category.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.element.badge.TorroDex
import com.kotlin.category.model.All
import com.kotlin.category.model.CategoryData
import com.kotlin.category.model.CategoryWrap
import com.kotlin.category.viewmodel.CategoryViewModel
import app.databinding.CategoryBinding3

class CategoryChipAdapter(private val viewModel: CategoryViewModel) : ListAdapter<CategoryData, EndGridItemHolder>(
    object : DiffUtil.ItemCallback<CategoryData>() {
    /**
     * Only category chips can be equal in content; the All chip always reports changed contents
     * and is rebound on each diff.
     */
    override fun areContentsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
        return when (oldItem) {
            is CategoryWrap -> oldItem == newItem
            else -> false
        }
    }

    /**
     * Chips match by category id and All matches any All; any other CategoryData throws.
     */
    override fun areItemsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
        return when (oldItem) {
            is CategoryWrap -> newItem is CategoryWrap && oldItem.category.id == newItem.category.id
            is All -> newItem is All
            else -> throw IllegalStateException()
        }
    }
}) {

    // The All chip takes the fixed id -2; categories use their own id.
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is CategoryWrap -> item.category.id
            is All -> -2
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: EndGridItemHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            (this as CategoryBinding3).apply {
                setCategory(item)
                setCategoryListener(viewModel.getCategoryClickListener())
            }
            when (item) {
                is CategoryWrap -> setTitle(item.category.name)
                is All -> setTitle(holder.itemView.context.getString(R.string.all))
                else -> throw IllegalStateException()
            }
        }
        // The badge view is looked up by ViewIds.badge on every bind, so the holder layout must
        // contain a TorroDex with that id.
        holder.itemView.findViewById<TorroDex>(ViewIds.badge).setStyleType(viewModel.getBadgeColor(item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndGridItemHolder {
        return EndGridItemHolder(parent)
    }
}
