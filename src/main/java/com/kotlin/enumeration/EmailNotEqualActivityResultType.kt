package com.kotlin.enumeration

/**
 * Sent back as an ordinal in the "resultType" extra.
 */
enum class EmailNotEqualActivityResultType {
    INPUT_EMAIL,
    NEW_USER,
}
