/*
 * Callback for a tapped operation tag and its review's adapter position.
 */
package com.kotlin.home.ui.widget

import com.kotlin.review.data.model.response.ReviewOperationTag

interface ReviewOperationTagClickListener {
    fun onReviewOperationTagClicked(adapterPosition: Int, it: ReviewOperationTag)
}
