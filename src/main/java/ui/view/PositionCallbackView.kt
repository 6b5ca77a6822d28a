/*
 * Registers one listener that is handed an Int position.
 */
package ui.view

interface PositionCallbackView {

    fun setOnPositionListener(listener: (Int) -> Unit)
}
