/*
 * Copies a member's id, name, birth year, gender, phone and loginId (as email) into @Expose-marked
 * fields.
 */
package com.kotlin.web.data.model.japan

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Gender
import com.kotlin.model.Member
import com.kotlin.model.MemberManager

data class WebViewJpMember(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val birthYear: String?,
    @Expose val email: String?,
    @Expose val sex: Gender?,
    @Expose val phoneNational: String?
) {
    /**
     * With no argument it reads the current user from MemberManager and throws if there is none;
     * birthYear is stored as its toString() text.
     */
    constructor(member: Member = MemberManager.getUser()!!) : this(
        id = member.id,
        name = member.name,
        birthYear = member.birthYear.toString(),
        email = member.loginId,
        sex = member.gender,
        phoneNational = member.phoneNumber
    )
}
