/*
 * Routes reply, like, user and blind-info taps from a CommentView to four optional callbacks. Each
 * callback receives the holder's adapter position as read at tap time.
 */
package com.kotlin.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.CommentView

class CommentViewHolder(
        private val view: CommentView,
        private val replyListener: ((Int) -> Unit)? = null,
        private val likeListener: ((Int) -> Unit)? = null,
        private val userListener: ((Int) -> Unit)? = null,
        private val blindInfoListener: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    /**
     * All four handlers are registered even when a callback is null. Taps for a null callback are
     * dropped by the safe call.
     */
    init {
        with(view) {
            setOnClickReplyListener { replyListener?.invoke(adapterPosition) }
            setOnClickLikeListener { likeListener?.invoke(adapterPosition) }
            setOnClickUserListener { userListener?.invoke(adapterPosition) }
            setOnClickBlindInfoListener { blindInfoListener?.invoke(adapterPosition) }
        }
    }
}
