/*
 * Reads a drawable from a styled attribute array, using the platform call on Lollipop and newer,
 * and on older releases resolving the attribute's resource id through AppCompatResources,
 * returning null when no id is set.
 */
package com.kotlin.extension

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources

@Suppress("DEPRECATION")
fun TypedArray.getDrawableCompat(context: Context, @StyleableRes index: Int): Drawable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    getDrawable(index)
} else {
    val resId = getResourceId(index, 0)
    if (resId > 0) {
        AppCompatResources.getDrawable(context, resId)
    } else {
        null
    }
}
