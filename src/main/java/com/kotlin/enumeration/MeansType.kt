package com.kotlin.enumeration

/**
 * How a consultation is held. amplitudeName is the value sent to analytics.
 */
enum class MeansType(val amplitudeName: String) {
    NORMAL("normal"),
    CHAT("chat"),
    PHONE("phone"),
    RESERVATION_CHAT("reservation_chat"),
}
