/*
 * Stores the pair only for a non-null value; otherwise the map is unchanged.
 */
package com.kotlin.extension

fun <T1, T2> MutableMap<T1, T2>.putIfNotNull(key: T1, value: T2?) {
    value?.let {
        put(key, value)
    }
}
