/*
 * Names the kinds of member acceptance flow; the entries carry no data or behavior.
 */
package com.kotlin.enumeration

enum class MemberAcceptanceType {
    JOIN,
    JOIN_EMAIL,
    CONSULTATION,
    REALMODEL,
    AUTH,
    PURCHASE
}
