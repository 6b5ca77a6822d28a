/*
 * Looks up strings, colors, dimensions, drawables, fonts and the Resources object through the
 * context from App.getContext(), so callers need no Context of their own.
 */
package com.kotlin.model

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.valravo.sister.App
import com.kotlin.extension.getDimen

object Resource {
    @JvmStatic
    fun getString(resId: Int): String = App.getContext().getString(resId)

    /**
     * Spreads formatArgs into Context.getString, which fills the string's format placeholders in
     * order.
     */
    fun getString(resId: Int, vararg formatArgs: Any?): String =
        App.getContext().getString(resId, *formatArgs)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(App.getContext(), resId)

    fun getColorStateList(resId: Int): ColorStateList? =
        ContextCompat.getColorStateList(App.getContext(), resId)

    fun getDimen(@DimenRes dimenResId: Int): Float =
        App.getContext().getDimen(dimenResId)

    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(App.getContext(), resId)

    fun getFont(resId: Int): Typeface? = ResourcesCompat.getFont(App.getContext(), resId)

    val resources: Resources get() = App.getContext().resources
}
