package com.kotlin.hospital.v2.data.model.enumeration

/**
 * Whether a hospital has joined the service.
 */
enum class HospitalType {
    ENTRANCE,
    NON_ENTRANCE,
}
