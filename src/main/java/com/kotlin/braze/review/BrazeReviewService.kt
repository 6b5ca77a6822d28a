/*
 * Maps a review to its analytics properties; both hospital fields are null when the review has no
 * hospital.
 */
package com.kotlin.braze.review

import com.kotlin.model.Review
import review.Review as ReviewProperties

class BrazeReviewService(private val review: Review) {
    
    fun toBrazeReview(): ReviewProperties {
        return ReviewProperties(
            reviewId = review.id,
            hospitalId = review.hospital?.id,
            hospitalName = review.hospital?.name
        )
    }
}
