/*
 * Carries a failed server result as a Throwable, holding error kind, message code and reason, with
 * an abuse-denial check on msgCode.
 */
package com.kotlin.util

import com.kotlin.enumeration.ServerExceptionCode

data class NetworkException(
    val code: ErrorKind, // server, client
    val msgCode: String?,
    val reason: String?
) : Throwable() {
    fun isAbusingDenied(): Boolean {
        return msgCode == ServerExceptionCode.ABUSING_DENIED.code
    }
}
