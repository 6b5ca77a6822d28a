/*
 * Wraps a ReviewView as a RecyclerView row and routes three kinds of taps to optional callbacks:
 * the root, the writer profile and a tag. Each callback receives the row position.
 */
package com.kotlin.fenvevex.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.review.ReviewView

class ReviewViewHolder(
    val reviewView: ReviewView,
    onClickReviewView: ((Int) -> Unit)?,
    onClickProfile: ((Int) -> Unit)? = null,
    onClickTag: ((Int, Int) -> Unit)? = null,
) : RecyclerView.ViewHolder(reviewView) {

    init {
        reviewView.run {
            setOnRootClickListener {
                onClickReviewView?.invoke(adapterPosition)
            }
            setOnWriterProfileClickListener {
                onClickProfile?.invoke(adapterPosition)
            }
            // The listener's first argument is dropped, and only the tag value travels on with the
            // row position.
            setOnClickTagListener { _, tag ->
                onClickTag?.invoke(adapterPosition, tag)
            }
        }
    }
}
