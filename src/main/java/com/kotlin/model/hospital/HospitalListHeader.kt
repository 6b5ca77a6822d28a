package com.kotlin.model.hospital

/**
 * The header row of the hospital list, showing how many hospitals were found.
 */
data class HospitalListHeader(val recordsTotal: Long)
