package com.kotlin.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import databinding.CategorySubGridItemHolderBinding

/**
 * Inflated without attaching to the parent, since RecyclerView adds the view itself.
 */
class SubGridItemHolder(parent: ViewGroup) : BindingViewHolder<CategorySubGridItemHolderBinding>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.category_sub_grid_item_holder, parent, false)
)
