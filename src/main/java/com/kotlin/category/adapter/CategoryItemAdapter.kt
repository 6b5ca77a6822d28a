/*
 * Shows CategoryItem values in SubGridItemHolder rows, binding each row to its item and to the
 * view model's shared category click handler.
 */
package com.kotlin.category.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.kotlin.category.viewmodel.CategorySubViewModel
import com.kotlin.model.category.CategoryItem

class CategoryItemAdapter(private val viewModel: CategorySubViewModel) : ListAdapter<CategoryItem, SubGridItemHolder>(object : DiffUtil.ItemCallback<CategoryItem>() {
    /**
     * Rows match by id, and content is compared with equals, so an item whose id stays the same
     * but whose fields change is rebound in place.
     */
    override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubGridItemHolder(parent)
    override fun getItemId(position: Int): Long = getItem(position).id
    override fun onBindViewHolder(holder: SubGridItemHolder, position: Int) = holder.binding.let {
        val item = getItem(position)
        it.setCategory(item)
        it.setCategoryHandler(viewModel.categoryClickListener)
    }
}
