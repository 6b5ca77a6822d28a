/*
 * Holds a SearchAllTabTitleView row and sets up no click handling.
 */
package com.kotlin.search.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.search.view.SearchAllTabTitleView

class SearchAllTabTitleViewHolder(
    v: SearchAllTabTitleView,
): RecyclerView.ViewHolder(v) {
    val searchAllTabTitleView = v
}
