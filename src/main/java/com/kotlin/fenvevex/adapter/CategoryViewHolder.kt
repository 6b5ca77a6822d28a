/*
 * Builds the category row holder by inflating its layout with the parent's context, unattached,
 * because RecyclerView adds the view itself.
 */
package com.kotlin.fenvevex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CategoryItemBinding8
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class CategoryViewHolder(parent: ViewGroup) :
    BindingViewHolder<CategoryItemBinding8>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.jp_category_for_search_view_holder, parent, false)
    )
