/*
 * Inflates category_end_grid_holder with the parent's context without attaching it, since
 * RecyclerView attaches holder views itself.
 */
package com.kotlin.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.CategoryBinding

class CategoryGridViewHolder(parent: ViewGroup) : BindingViewHolder<CategoryBinding>(
    LayoutInflater.from(
        parent.context
    ).inflate(
        R.layout.category_end_grid_holder,
        parent,
        false
    )
)
