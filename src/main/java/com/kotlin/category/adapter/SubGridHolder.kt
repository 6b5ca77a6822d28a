/*
 * Inflates category_sub_grid_holder without attaching it. CategorySubAdapter uses this holder for
 * the Categories row and binds only the view model.
 */
package com.kotlin.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.CategorySubGridHolderBinding

class SubGridHolder( parent: ViewGroup) : BindingViewHolder<CategorySubGridHolderBinding>(
    LayoutInflater.from(parent.context).inflate(R.layout.category_sub_grid_holder, parent, false)
)
