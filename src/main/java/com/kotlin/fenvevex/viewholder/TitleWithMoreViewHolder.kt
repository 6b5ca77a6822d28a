/*
 * Wraps a TitleWithMoreView as a RecyclerView row and forwards taps on the whole view, with its
 * position, to an optional callback.
 */
package com.kotlin.fenvevex.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.TitleWithMoreView

class TitleWithMoreViewHolder(val titleWithMoreView: TitleWithMoreView, onClick: ((Int) -> Unit)?) :
    RecyclerView.ViewHolder(titleWithMoreView) {

    init {
        titleWithMoreView.setOnClickListener {
            onClick?.invoke(adapterPosition)
        }
    }
}
