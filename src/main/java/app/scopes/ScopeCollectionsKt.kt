/*
 * Provides helpers for merging collections and for collecting scope elements while skipping
 * unwanted entries.
 */
package app.scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.h_2
import kotlin.reflect.jvm.internal.impl.utils.g_2

/**
 * An empty second collection returns the first, even null; a LinkedHashSet first argument is
 * changed in place.
 */
internal fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return collection1
    if (collection1 == null) return collection

    if (collection1 is LinkedHashSet) {
        collection1.addAll(collection)
        return collection1
    }

    val newSet = LinkedHashSet(collection1)
    newSet.addAll(collection)
    return newSet
}

internal fun filterScopes(scopes: Iterable<h_2?>): g_2<h_2> {
    val result = g_2<h_2>()
    for (el in scopes) {
        // Skips nulls and h_2.b_2.b, which is compared by identity.
        if (el != null && el !== h_2.b_2.b) {
            result.add(el)
        }
    }
    return result
}
