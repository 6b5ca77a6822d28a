package com.kotlin.enumeration

/**
 * The kind of account last used on this device.
 */
enum class LatestUserType {
    NONE,
    USER_V1,
    USER_V1_HAS_LOGINID,
    USER_V2,
}
