package com.kotlin.enumeration

/**
 * Consultation targets of the Japanese service.
 */
enum class JpConsultationTargetType : ConsultationTargetTypeInterface {
    EVENT,
    HOSPITAL,
    DOCTOR,
    RESERVATION,
}
