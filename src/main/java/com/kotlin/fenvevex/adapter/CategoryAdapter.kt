/*
 * Shows category items in a RecyclerView, diffing submitted lists by id and equality, and binds
 * each row's data-binding with the shared selection listener and its item.
 */
package com.kotlin.fenvevex.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.category.CategorySelectionListener
import com.kotlin.model.category.CategoryItem

class CategoryAdapter(private val itemClickListener: CategorySelectionListener) :
    ListAdapter<CategoryItem, CategoryViewHolder>(object : DiffUtil.ItemCallback<CategoryItem>() {
        /**
         * Rows match when ids match, so an edited category with the same id animates as a change
         * rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
    }) {

    override fun getItemId(position: Int) = getItem(position).id

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.binding.apply {
            setViewModel(itemClickListener)
            setItem(getItem(position))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(parent)
}
