package com.kotlin.amplitude.login

/**
 * How a member signed up; typeName is the value sent to analytics.
 */
enum class SignUpType(val typeName: String) {
    Email("email"),
    Kakao("kakao"),
    Line("line"),
    Facebook("facebook"),
}
