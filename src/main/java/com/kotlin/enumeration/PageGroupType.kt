/*
 * Kinds of page group: a normal one or a clean clinic one.
 */
package com.kotlin.enumeration

enum class PageGroupType {
    NORMAL,
    CLEAN_CLINIC,
}
