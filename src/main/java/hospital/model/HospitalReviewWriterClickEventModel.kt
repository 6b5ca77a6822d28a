package hospital.model

import com.kotlin.enumeration.UserProfileTabType

/**
 * Identifies a review writer by id, together with a profile tab type.
 */
data class HospitalReviewWriterClickEventModel(
    val writerId: Long,
    val userProfileTabType: UserProfileTabType
)
