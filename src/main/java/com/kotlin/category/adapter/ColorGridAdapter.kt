/*
 * Shows CategoryItem cells, each bound to its item and to the shared selection listener, with a
 * background picked by cycling a fixed color list by position. Rows are diffed by id first, then
 * by equals.
 */
package com.kotlin.category.adapter

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.category.CategorySelectionListener
import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.model.category.CategoryItem

/**
 * cell custom adapter
 * back color define custom
 */
class ColorGridAdapter(
        private val itemClickListener: CategorySelectionListener
) : ListAdapter<CategoryItem, CategoryViewHolder>(object : DiffUtil.ItemCallback<CategoryItem>() {
    override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(parent)
    override fun getItemId(position: Int): Long = getItem(position).id

    // Seven colors: two are read from resources through the app context when the adapter is built,
    // and five are ARGB literals.
    private val colors= listOf( //여러가지 색상에 대한 index
            ContextCompat.getColor(App.appContext,R.color.cell_color_orange),
            ContextCompat.getColor(App.appContext, R.color.cell_color_yellow),
            0xFF34C759.toInt(),
            0xFF5E5CE6.toInt(),
            0xFF007AFF.toInt(),
            0xFFAF52DE.toInt(),
            0xFFFF3B30.toInt()
    )
    

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.binding.let {
        it.setItemHandler(itemClickListener)
        it.setCategoryItem(getItem(position))
        // The color depends on position, not on the item. Position 9 gives 9 % 7 = 2, the third
        // color, so moving an item can change its color.
        it.setBackgroundColor(ColorDrawable(colors[position % colors.size]))
    }
}
