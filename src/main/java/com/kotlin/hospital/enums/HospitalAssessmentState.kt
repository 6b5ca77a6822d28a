package com.kotlin.hospital.enums

/**
 * Whether a hospital passed the service's assessment.
 */
enum class HospitalAssessmentState {
    CERTIFIED,
}
