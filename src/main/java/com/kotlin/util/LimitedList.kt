/*
 * ArrayList that holds at most limit elements: appends and bulk inserts that would go past the cap
 * are refused as a whole and return false.
 */
package com.kotlin.util

class LimitedList<E : Any> (private val limit: Int): ArrayList<E>() {
    override fun add(element: E): Boolean {
        if (this.size >= this.limit) return false
        return super.add(element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        if (this.size + elements.size > this.limit) return false
        return super.addAll(elements)
    }

    override val size: Int get() = super.size

    override fun removeAt(index: Int): E {
        return super.removeAt(index)
    }

    /**
     * An index at or above limit is ignored; otherwise the insert happens and the tail beyond
     * limit is cut, e.g. limit 3, [a,b,c], add(0,x) gives [x,a,b].
     */
    override fun add(index: Int, element: E) {
        if (index >= this.limit) return

        super.add(index, element)

        if (this.size > this.limit) {
            super.removeRange(this.limit, this.size)
        }
    }

    override fun addAll(position: Int, elements: Collection<E>): Boolean {
        if (this.size + elements.size > this.limit) return false
        if (position >= this.limit) return false
        return super.addAll(position, elements)
    }
}
