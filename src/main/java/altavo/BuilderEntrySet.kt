/*
 * Exposes a MapBuilder's entries as a mutable set view that keeps no state beyond the backing
 * reference. Size, isEmpty and clear go straight to the map, and iteration, single removal,
 * containsAll and containsEntry each call one backing method, so changes made through the view
 * land in the map.
 */
package altavo

import kotlin.collections.builders.MapBuilder

internal class BuilderEntrySet<K, V>(private val backing: MapBuilder<K, V>) :
    AbstractEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {

    override val size: Int get() = backing.size

    override fun clear() {
        backing.clear()
    }

    /**
     * Adding through the view is not supported; add and addAll always throw
     * UnsupportedOperationException.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return backing.r()
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        return backing.H(element)
    }

    /**
     * Calls backing.j() before the inherited bulk removal, which walks this set's iterator.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.j()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.j()
        return super.retainAll(elements)
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return backing.l(elements)
    }

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        return backing.m(element)
    }
}
