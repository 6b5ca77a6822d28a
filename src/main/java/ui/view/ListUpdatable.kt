/*
 * Lets callers either replace the DATA items or append more.
 */
package ui.view

interface ListUpdatable<DATA> {

    fun replaceItems(items: List<DATA>)

    fun appendItems(items: List<DATA>)
}
