/*
 * Gson request body wrapping one non-null boolean agree flag.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose

data class MemberAgreeReviewEventRecommendRequest(
    @Expose
    val agree: Boolean
)
