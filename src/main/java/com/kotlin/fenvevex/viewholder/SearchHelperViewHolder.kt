/*
 * Wraps a SearchHelperView as a RecyclerView row and forwards taps on its original-keyword element
 * to an optional callback.
 */
package com.kotlin.fenvevex.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.SearchHelperView

class SearchHelperViewHolder(
    val searchHelperView: SearchHelperView,
    onClick: (() -> Unit)?,
) : RecyclerView.ViewHolder(searchHelperView) {

    init {
        searchHelperView.apply {
            setOnClickOriginalKeywordListener {
                // Unlike the other holders, this callback gets no row position.
                onClick?.invoke()
            }
        }
    }
}
