package com.kotlin.enumeration

/**
 * How a doctor's major is shown: a confirmed licensed specialist, an oriental doctor, a dentist,
 * or none of these.
 */
enum class DoctorMajorType {
    LICENSED,
    ORIENTAL,
    DENTIST,
    NORMAL,
}
