/*
 * Lists the two supported currency codes as plain constants.
 */
package com.kotlin.enumeration

enum class Currency {
    KRW,
    JPY,
    ;
}
