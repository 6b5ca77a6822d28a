/*
 * List helpers that skip null input instead of adding it. removeAtOrNull returns null for an index
 * outside 0 until size instead of throwing.
 */
package com.kotlin.extension

fun <T> MutableList<T>.addAllNonNull(list: List<T>?) {
    if (list != null) {
        addAll(list)
    }
}

fun <T: Any> MutableList<T>.addNonNull(element: T?) {
    if (element != null) {
        add(element)
    }
}

inline fun <T: Any> MutableList<T>.addAtIndexNonNull(index: Int, element: T?) {
    if (element != null) {
        add(index, element)
    }
}

fun <T> Collection<T>.isLastIndex(index: Int) = index == size - 1

fun <E> MutableList<E>.removeAtOrNull(index: Int): E? {
    return if (index in 0 until size) {
        removeAt(index)
    } else {
        null
    }
}
