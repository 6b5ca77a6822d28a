/*
 * Two states of the soft keyboard: opened or closed.
 */
package com.kotlin.enumeration

enum class KeyboardStatus {
    OPENED,
    CLOSED,
}
