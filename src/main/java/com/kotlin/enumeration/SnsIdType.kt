/*
 * Kinds of social network id, one per provider: KAKAO and LINE.
 */
package com.kotlin.enumeration

enum class SnsIdType {
    KAKAO,
    LINE,
}
