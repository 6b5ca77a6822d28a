/*
 * Exposes a MapBuilder's keys as a mutable set view with no state of its own: reads and clear go
 * to the map, removal through the view removes from it, and adding always throws
 * UnsupportedOperationException.
 */
package altavo

import kotlin.collections.AbstractMutableSet
import kotlin.collections.builders.MapBuilder

internal class BuilderKeySet<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>() {
    override val size: Int get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.C()
    }

    /**
     * Treats any non-negative Int from backing.J as a removal, so 0 gives true and -1 gives false.
     */
    override fun remove(element: E): Boolean {
        return backing.J(element) >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.j()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.j()
        return super.retainAll(elements)
    }
}
