package com.kotlin.enumeration

/**
 * Silent pushes are told apart by their deep link.
 */
enum class SilentPushType(val deepLink: String) {
    CONSULTATION("hbeauty:///consultation"),
}
