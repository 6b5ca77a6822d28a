/*
 * Contract for setting user properties; userId defaults to the current MemberManager user's id, or
 * null.
 */
package com.kotlin.datalog

import com.kotlin.model.MemberManager

interface UserPropertySetter {
    fun setUserProperties(userId: Long? = MemberManager.safeGetUser()?.id, completion: (() -> Unit)? = null)
}
