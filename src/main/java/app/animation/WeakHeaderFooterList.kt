/*
 * ArrayList kept in three regions: headers at the front, ordinary data in the middle and footers
 * at the end. Weak references track which elements are headers or footers. Every count first drops
 * references whose element was collected or is no longer in the list. Plain add and addAll are
 * shifted so they land inside the data region.
 */
package app.animation

import java.lang.ref.WeakReference

/**
 * 左右header和footer的列表
 */
class WeakHeaderFooterList<E> : ArrayList<E>() {


    private fun pruneDeadReferences() {

        var iterator = headerWeaks.iterator()
        while (iterator.hasNext()) {
            val ep = iterator.next().get()
            if (null == ep || !contains(ep)) {
                iterator.remove()
            }
        }
        iterator = footerWeaks.iterator()
        while (iterator.hasNext()) {
            val ep = iterator.next().get()
            if (null == ep || !contains(ep)) {
                iterator.remove()
            }
        }
    }


    override fun add(index: Int, element: E) {
        // The index is relative to the data region: with 2 headers, add(0, x) inserts at
        // underlying index 2.
        super.add(headerCount() + index, element)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {

        return super.addAll(headerCount() + index, elements)
    }


    override fun addAll(elements: Collection<E>): Boolean {
        return super.addAll(dataSize() - footerCount(), elements);
    }


    override fun add(element: E): Boolean {
        // Inserting before the footers keeps them last; with 5 elements and 1 footer, the new
        // element goes to index 4.
        super.add(dataSize() - footerCount(), element)
        return true
    }


    private val headerWeaks = ArrayList<WeakReference<E>>()


    fun addHeader(element: E, isInsertAtFirst: Boolean) {

        pruneDeadReferences()
        if (isInsertAtFirst) {
            super.add(0, element)
            headerWeaks.add(0, WeakReference(element))
        } else {
            super.add(headerCount(), element)
            headerWeaks.add(WeakReference(element))
        }
    }

    fun clearHeaders() {
        pruneDeadReferences()
        headerWeaks.forEach {
            if (null != it.get()) {
                super.remove(it.get()!!)
            }
        }
        headerWeaks.clear()
    }

    fun clearData() {
        // Removes the range from the end of the headers up to the first footer, so headers and
        // footers stay.
        super.removeRange(headerCount(), dataSize() - footerCount())
    }


    private val footerWeaks = ArrayList<WeakReference<E>>()


    override fun removeAt(index: Int): E {

        return removeRaw(index)
    }

    fun removeRaw(index: Int): E {

        return super.removeAt(index)
    }

    override val size: Int
        get() = dataSize()

    fun footerCount(): Int {
        pruneDeadReferences()
        return footerWeaks.size
    }

    fun headerCount(): Int {

        pruneDeadReferences()
        return headerWeaks.size

    }

    /**
     * 底层列表的实际长度（含header和footer）
     */
    fun dataSize() = super.size
}
