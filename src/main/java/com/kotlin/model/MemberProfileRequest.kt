/*
 * Request body holding a member's nickname, birth year and gender, each marked @Expose.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Gender

data class MemberProfileRequest(
    @Expose val nickName: String,
    @Expose val birthYear: Int,
    @Expose val sex: Gender
)
