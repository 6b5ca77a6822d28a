/*
 * Small helpers: stack traces in debug builds only, enum lookup by exact name with null for a
 * miss, Rect scaling through scaleSize, reflective private field reads and an all-non-null check.
 */
package com.kotlin.extension

import android.graphics.Rect
import com.kotlin.enumeration.BuildType
import com.kotlin.util.DeepLinkHandler.getScaleSize as scaleSize

fun Throwable.logIfDebuggable() {
    if (BuildType.isDebuggable()) {
        printStackTrace()
    }
}

inline fun <reified E : Enum<E>> enumValueOfOrNull(name: String?): E? =
    name?.let { enumValues<E>().firstOrNull { it.name == name } }

inline fun <reified E : Enum<E>> enumValueOfOrDefault(name: String?, default: E): E =
    enumValueOfOrNull<E>(name) ?: default

fun Rect.scaleRect() = Rect(scaleSize(left), scaleSize(top), scaleSize(right), scaleSize(bottom))

@Suppress("UNCHECKED_CAST")
fun <T> Any.getPrivateField(targetProperty: String): T? = javaClass.getDeclaredField(targetProperty).let {
    it.isAccessible = true
    it[this] as T?
}

fun allNonNull(vararg params: Any?) = params.all { it != null }
