/*
 * Reports a visible count and a separate overall count as Ints.
 */
package ui.view

interface CountView {

    fun getVisibleCount(): Int

    fun getCount(): Int
}
