package com.kotlin.amplitude.login

/**
 * How a member signs up or logs in; typeName is the value sent to analytics as signup_type.
 */
enum class SignUpType(val typeName: String) {
    Email("email"),
    Kakao("kakao"),
    Line("line"),
    Facebook("facebook")
}
