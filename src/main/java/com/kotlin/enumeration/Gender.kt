package com.kotlin.enumeration

/**
 * value is the number the server takes for the member's sex.
 */
enum class Gender(val value: Int) {
    FEMALE(2),
    MALE(1),
}
