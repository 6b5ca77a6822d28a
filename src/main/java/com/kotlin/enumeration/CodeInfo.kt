package com.kotlin.enumeration

/**
 * Levels of location codes.
 */
enum class CodeInfo {
    SIDO,
}
