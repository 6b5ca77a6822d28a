/*
 * Two kinds of app update a status can name: soft or forced.
 */
package com.kotlin.enumeration

enum class AppUpdateStatus {
    SOFT_UPDATE,
    FORCE_UPDATE,
}
