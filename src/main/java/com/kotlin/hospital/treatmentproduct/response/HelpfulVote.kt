package com.kotlin.hospital.treatmentproduct.response

/**
 * Only two constants exist, so every vote is one of these.
 */
enum class HelpfulVote {
    // 유용해요
    HELPFUL,
    // 유용하지 않아요
    NOT_HELPFUL
}
