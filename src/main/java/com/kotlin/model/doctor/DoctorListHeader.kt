package com.kotlin.model.doctor

/**
 * The header row of the doctor list, showing how many doctors were found.
 */
data class DoctorListHeader(val recordsTotal: Long)
