/*
 * Shows category items in a list, diffing new lists by id to match items and by equality to
 * compare content. Each bound row's binding gets the shared selection listener and its item, and
 * onCreateViewHolder only inflates a CategoryViewHolder.
 */
package com.kotlin.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.kotlin.model.category.CategoryItem
import app.category.CategorySelectionListener

class CategoryAdapter(private val itemClickListener: CategorySelectionListener) :
    ListAdapter<CategoryItem,
            CategoryViewHolder>(object : DiffUtil.ItemCallback<CategoryItem>() {
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) =
            oldItem == newItem

    }) {
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.apply {
            setCategoryViewModel(itemClickListener)
            setCategory(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        return CategoryViewHolder(parent)
    }

    // Uses the category id as the row id, the same key the diff callback uses to match old and new
    // items.
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }
}
