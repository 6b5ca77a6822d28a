/*
 * Holds a SearchHelperView row and forwards taps on its original-keyword control to an optional
 * callback that takes no position.
 */
package com.kotlin.search.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.SearchHelperView

class SearchHelperViewHolder(
    v: SearchHelperView,
    l: (() -> Unit)?): RecyclerView.ViewHolder(v) {
    init {
        v.setOnClickOriginalKeywordListener {
            l?.invoke()
        }
    }
    val searchHelperView = v
}
