package com.kotlin.extension

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The holder bound at position in the pager's inner RecyclerView, or null when that page is not
 * laid out.
 */
fun ViewPager2.findViewHolder(position: Int): RecyclerView.ViewHolder? =
    (getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(position)
