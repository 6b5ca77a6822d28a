/*
 * Width and height; isOverZero holds only when both are positive.
 */
package com.kotlin.localmodel

data class Size(val width: Int, val height: Int) {
    fun isOverZero() = width > 0 && height > 0
}
