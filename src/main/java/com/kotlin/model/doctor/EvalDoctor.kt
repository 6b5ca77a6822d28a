/*
 * Wraps one DoctorInfo in its own data class type.
 */
package com.kotlin.model.doctor

data class EvalDoctor(val doctor: DoctorInfo)
