package hospital.model

/**
 * Describes a review click. Keyboard and save flags default to false, and the comment target
 * defaults to null.
 */
data class HospitalReviewClickEventModel(
    val reviewId: Long,
    val showCommentKeyboard: Boolean = false,
    val saveReview: Boolean = false,
    val scrollToCommentId: Long? = null
)
