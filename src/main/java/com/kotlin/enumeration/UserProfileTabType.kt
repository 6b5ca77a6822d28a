/*
 * Lists the user profile tabs and chooses a starting tab by whether the profile's userId matches
 * the current user from MemberManager.
 */
package com.kotlin.enumeration

import com.kotlin.model.MemberManager

enum class UserProfileTabType {
    COMMUNITY_COMMENT,
    REVIEW_COMMENT,
    SAVED_REVIEW,
    WRITTEN_REVIEW,
    SAVED_COMMUNITY,
    WRITTEN_COMMUNITY,
    ;

    companion object {
        fun getFirstTab(userId: Long): UserProfileTabType {
            val user = MemberManager.getUser()

            // If there is no current user, the profile counts as someone else's, which gives
            // COMMUNITY_COMMENT.
            return if (user != null && userId == user.id) {
                SAVED_REVIEW
            } else {
                COMMUNITY_COMMENT
            }
        }

        @JvmStatic
        fun landToCommunity(userId: Long): UserProfileTabType {
            val user = MemberManager.getUser()

            // Here the own profile opens written posts and another user's profile opens saved
            // ones.
            return if (user != null && userId == user.id) {
                WRITTEN_COMMUNITY
            } else {
                SAVED_COMMUNITY
            }
        }
    }
}
