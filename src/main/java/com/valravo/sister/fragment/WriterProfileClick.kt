/*
 * Opens the captured review writer's profile on its written-reviews tab when invoked, passing null
 * as the second argument.
 */
package com.valravo.sister.fragment

import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.model.Review

class WriterProfileClick(
    private val fragment: ReviewListFragment,
    private val review: Review
) : () -> Unit {
    override fun invoke() {
        fragment.navigation.userProfileNavigator.goUserProfile(
            review.writerId,
            null,
            UserProfileTabType.WRITTEN_REVIEW
        )
    }
}
