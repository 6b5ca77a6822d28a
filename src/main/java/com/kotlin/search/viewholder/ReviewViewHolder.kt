/*
 * Holds a ReviewView row and routes taps on the root, on the writer profile and on a tag to
 * separate optional callbacks, each given the row's adapter position.
 */
package com.kotlin.search.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.review.ReviewView

class ReviewViewHolder(v: ReviewView,
                       onClickReviewView: ((position: Int) -> Unit)?,
                       onClickProfile: ((position: Int) -> Unit)?=null,
                       onClickTag: ((position: Int, tagPosition: Int) -> Unit)? = null
):
    RecyclerView.ViewHolder(v) {
    init {
        v.setOnRootClickListener {
            onClickReviewView?.invoke(adapterPosition)
        }
        v.setOnWriterProfileClickListener {
            onClickProfile?.invoke(adapterPosition)
        }
        // The listener's second argument is the tapped tag's index and is passed on as
        // tagPosition; the first argument is ignored.
        v.setOnClickTagListener { _, position: Int ->
            onClickTag?.invoke(adapterPosition, position)
        }
    }

    val reviewView = v
}
