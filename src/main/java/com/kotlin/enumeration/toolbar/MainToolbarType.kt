/*
 * Enumerates four main toolbar types; declaration order fixes each constant's ordinal.
 */
package com.kotlin.enumeration.toolbar

enum class MainToolbarType {
    SEARCH,
    ALARM,
    MY_PAGE,
    WRITE,
}
