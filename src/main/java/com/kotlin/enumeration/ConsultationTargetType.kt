package com.kotlin.enumeration

/**
 * What a consultation request is made for. requestType is the path segment of the request.
 */
enum class ConsultationTargetType(val requestType: String) : ConsultationTargetTypeInterface {
    EVENT("event"),
    HOSPITAL("hospital"),
    DOCTOR("doctor"),
    EVENT_CHAT("event-chat"),
    HOSPITAL_CHAT("hospital-chat"),
}
