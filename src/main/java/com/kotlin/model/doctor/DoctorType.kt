/*
 * Three doctor kinds: doctor, oriental doctor and dentist.
 */
package com.kotlin.model.doctor

enum class DoctorType {
    DOCTOR,
    ORIENTAL_DOCTOR,
    DENTIST,
}
