package com.kotlin.enumeration

/**
 * Where writing was started from; amplitudeValue is the value sent to analytics.
 */
enum class WriteEnterType(val amplitudeValue: String) {
    RIGHT_TOP("right_top"),
    BOTTOM("bottom"),
}
