/*
 * Describes a user type check: the earlier login ids, whether a member exists, and the last member
 * type used.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.LatestUserType

data class UserTypeInfo(
    @Expose val loginIds: List<OldUser>?,
    @Expose val existMember: Boolean,
    @Expose val lastUseMemberType: LatestUserType?
)
