package com.kotlin.enumeration

/**
 * Steps of the app-review prompt.
 */
enum class AppReviewType {
    CAN_REVIEW,
    REVIEW_LEFT,
    BAD_REVIEW,
}
