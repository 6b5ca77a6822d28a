/*
 * Gson model pairing a member, read from key memberDTO, with two nullable token strings.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.model.Member

data class MemberInfo(
    @SerializedName("memberDTO")
    @Expose
    val member: Member,

    @Expose
    val firebaseToken: String?,

    @Expose
    val authToken: String?
)
