/*
 * Wraps a list of reviews into one value for a grid view.
 */
package com.kotlin.model.review

import com.kotlin.model.Review

data class ReviewGridViewData(
    val reviewList: List<Review>
)
