/*
 * Immutable holder of four values, covariant in each type.
 */
package com.kotlin.localmodel

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
