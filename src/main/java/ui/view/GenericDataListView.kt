/*
 * Replaces or appends DATA items and reads one by position, possibly null.
 */
package ui.view

interface GenericDataListView<DATA> {

    fun replaceItems(items: List<DATA>)

    fun getData(position: Int): DATA?

    fun appendItems(items: List<DATA>)
}
