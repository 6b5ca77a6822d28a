/*
 * Reports whether both coordinates of a point are strictly greater than zero.
 */
package com.kotlin.photoeditor.viewmodel

import android.graphics.Point

internal fun isPositive(point: Point): Boolean {
    return when {
        point.x.let { x -> x <= 0 } -> false
        point.y.let { y -> y <= 0} -> false
        else -> true
    }
}
