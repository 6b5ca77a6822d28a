package com.kotlin.enumeration

/**
 * Whether a consultation is shown as a list item or on its detail screen.
 */
enum class LayoutType {
    LIST_ITEM,
    DETAIL,
}
