/*
 * Reads a dimension resource as a float pixel value from this Context.
 */
package com.kotlin.extension

import android.content.Context
import androidx.annotation.DimenRes

fun Context.getDimen(@DimenRes id: Int) = resources.getDimension(id)
