/*
 * Forwards taps on a CommentBlindView to an optional, reassignable callback, passing the holder's
 * adapter position.
 */
package com.kotlin.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.CommentBlindView

class CommentBlindViewHolder(
        private val view: CommentBlindView,
        var clickListener: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener(::handleClick)
    }

    /**
     * Does nothing while clickListener is null. The clicked view argument is unused.
     */
    private fun handleClick(view: View?) {
        clickListener?.invoke(adapterPosition)
    }

}
