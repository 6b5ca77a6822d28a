/*
 * Wraps a PageView with side padding from a dimension resource and reports each click to the given
 * callback with the holder's adapter position.
 */
package com.kotlin.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.extension.getDimen
import com.kotlin.extension.setPaddingExt
import com.kotlin.view.PageView

class PageViewHolder(v: PageView, onClickItemListener: (position: Int) -> Unit) :
    RecyclerView.ViewHolder(v) {
    init {
        v.apply {
            val padding = context.getDimen(R.dimen.activity_side_padding).toInt()
            // top and bottom keep the extension's defaults
            setPaddingExt(start = padding, end = padding)
            setOnClickListener {
                // Read at click time so the callback gets the current position, which may be
                // RecyclerView.NO_POSITION if the item is no longer bound.
                onClickItemListener(adapterPosition)
            }
        }
    }
}
