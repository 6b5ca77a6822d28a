/*
 * Exposes a MapBuilder's values as a mutable collection view with no state of its own. Membership
 * uses containsValue, size and clear go to the map, adding always throws, and bulk removal calls
 * backing.j() before the inherited iterator-based version.
 */
package altavo

import kotlin.collections.AbstractMutableCollection
import kotlin.collections.builders.MapBuilder

internal class BuilderValueCollection<V>(
    private val backing: MapBuilder<*, V>
) : AbstractMutableCollection<V>() {

    override val size: Int get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<V> {
        return backing.M()
    }

    /**
     * Returns backing.L's Boolean as is, unlike BuilderKeySet.remove, which tests an Int result
     * against zero.
     */
    override fun remove(element: V): Boolean {
        return backing.L(element)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.j()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<V>): Boolean {
        backing.j()
        return super.retainAll(elements)
    }
}
