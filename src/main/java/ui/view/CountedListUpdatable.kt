/*
 * Adds getItemCount to ListUpdatable's replace and append operations for the same DATA.
 */
package ui.view

interface CountedListUpdatable<DATA> : ListUpdatable<DATA> {

    fun getItemCount(): Int
}
