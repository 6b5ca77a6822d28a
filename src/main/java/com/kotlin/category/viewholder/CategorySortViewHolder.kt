/*
 * Inflates the category sort checkbox row and clears all four paddings of the bound root in init,
 * overriding any padding the inflated layout declares.
 */
package com.kotlin.category.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.SortCheckBoxBinding

class CategorySortViewHolder(parent: ViewGroup) : BindingViewHolder<SortCheckBoxBinding>(
    LayoutInflater.from(parent.context).inflate(R.layout.category_sort_holder, parent, false)
) {
    init {
        binding.root.setPadding(0, 0, 0, 0)
    }
}
