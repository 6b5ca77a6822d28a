/*
 * Inflates category_view_holder into the parent without attaching it, typed by
 * CategoryItemBinding7 for ColorGridAdapter rows.
 */
package com.kotlin.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.CategoryItemBinding7

class CategoryViewHolder(parent: ViewGroup) : BindingViewHolder<CategoryItemBinding7>(
        LayoutInflater.from(parent.context).inflate(R.layout.category_view_holder, parent, false)
)
