package com.kotlin.enumeration

/**
 * The consultation buttons a screen offers.
 */
enum class RequestConsultationType {
    CALL,
    CHATTING,
    RESERVATION,
    REALTIME_RESERVATION,
    RESERVATION_CHAT,
}
