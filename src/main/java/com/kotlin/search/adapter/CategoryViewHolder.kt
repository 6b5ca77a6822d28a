/*
 * Inflates the category_for_search_view_holder layout under the parent without attaching it, and
 * hands the view to BindingViewHolder typed with CategoryItemBinding2.
 */
package com.kotlin.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.CategoryItemBinding2

class CategoryViewHolder(parent: ViewGroup) :
    BindingViewHolder<CategoryItemBinding2>(
        LayoutInflater.from(parent.context).inflate(
            R.layout.category_for_search_view_holder, parent, false
        )
    )
