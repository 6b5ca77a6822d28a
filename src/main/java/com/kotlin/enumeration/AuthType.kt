/*
 * Maps each sign-in method to its matching SignUpType through an exhaustive when, so any new entry
 * fails to compile until it is mapped.
 */
package com.kotlin.enumeration

import com.kotlin.amplitude.login.SignUpType

enum class AuthType {
    EMAIL_PW,
    SNS_KAKAO,
    SNS_LINE,
    SNS_FACEBOOK,
    ;

    fun converToSignUpType() = when (this) {
        EMAIL_PW -> SignUpType.Email
        SNS_KAKAO -> SignUpType.Kakao
        SNS_LINE -> SignUpType.Line
        SNS_FACEBOOK -> SignUpType.Facebook
    }
}
