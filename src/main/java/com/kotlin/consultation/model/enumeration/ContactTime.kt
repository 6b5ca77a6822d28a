package com.kotlin.consultation.model.enumeration

/**
 * When the member can take the hospital's call; sent by name.
 */
enum class ContactTime {
    ANYTIME,
    TENTOTWELVE,
    TWELVETOTHREE,
    THREETOSIX,
}
