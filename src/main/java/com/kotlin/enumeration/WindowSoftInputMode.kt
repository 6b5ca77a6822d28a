package com.kotlin.enumeration

/**
 * The soft input modes an activity may declare in the manifest.
 */
enum class WindowSoftInputMode {
    ADJUST_RESIZE,
    ADJUST_PAN,
}
