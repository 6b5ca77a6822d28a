/*
 * Registers a single callback that receives an Int value.
 */
package ui.view

interface IntCallbackView {

    fun setCallback(listener: (Int) -> Unit)
}
