/*
 * Makes contains final so it always forwards to containsEntry, which subclasses implement for any
 * Map.Entry<K, V>, not only E.
 */
package altavo

import kotlin.collections.AbstractMutableSet

internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    abstract override fun remove(element: E): Boolean
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
