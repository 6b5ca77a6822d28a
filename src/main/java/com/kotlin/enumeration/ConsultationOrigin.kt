package com.kotlin.enumeration

/**
 * Where a consultation was started from.
 */
enum class ConsultationOrigin {
    EVENT,
    REALMODEL,
    TREATMENT_MENU,
    DOCTOR,
    DIRECT,
}
