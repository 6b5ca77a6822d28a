/*
 * Maps server error code strings to named cases, so callers can branch on a case instead of
 * comparing raw strings.
 */
package com.kotlin.enumeration

enum class ServerExceptionCode(val code: String) {
    SERVER_CHECKING("ex.server_checking"),
    MEMBER_BLOCKED("ex.member.blocked"),
    AUTH_EXPIRED("ex.authkey_expired"),
    MEMBER_ALREADY_SIGNED_UP("ex.already.authentication"),
    PASSWORD_EXPIRED("ex.password.expired"),
    NO_LOGIN_INFO("ex.no_login_info"),
    MEMBER_ALREADY_SIGNED_UP_BY_ANOTHER("ex.already.another.authentication"),
    ABUSING_DENIED("ex.abusing.denied")
    ;

    companion object {
        fun findWithCode(code: String?): ServerExceptionCode? {
            // A linear scan in declaration order returns the first entry whose code equals the
            // input. All codes here are distinct, so at most one entry can match.
            for (e in ServerExceptionCode.values()) {
                if (e.code == code) {
                    return e
                }
            }
            // A null or unrecognized code yields null, so callers must handle an error the enum
            // does not know.
            return null
        }
    }
}
