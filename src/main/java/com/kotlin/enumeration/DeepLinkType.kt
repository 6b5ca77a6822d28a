package com.kotlin.enumeration

/**
 * Marks a link the app opened itself.
 */
enum class DeepLinkType {
    INTERNAL,
}
