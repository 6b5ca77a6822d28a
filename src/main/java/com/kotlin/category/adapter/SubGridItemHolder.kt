/*
 * Inflates category_sub_grid_item_holder without attaching it. CategoryItemAdapter binds one
 * category and its click handler to each such row.
 */
package com.kotlin.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.CategoryItemBinding4

class SubGridItemHolder(parent: ViewGroup) : BindingViewHolder<CategoryItemBinding4>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.category_sub_grid_item_holder, parent, false)
)
