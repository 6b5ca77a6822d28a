/*
 * Inflates category_end_grid_item_holder into the parent without attaching it and exposes it
 * through a CategoryBinding3 binding.
 */
package com.kotlin.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.CategoryBinding3

class EndGridItemHolder(parent: ViewGroup) : BindingViewHolder<CategoryBinding3>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.category_end_grid_item_holder, parent, false)
)
