/*
 * Registers a position-click listener and a toggle listener receiving an Int and a Boolean.
 */
package ui.view

interface PositionToggleView {

    fun setOnPositionClickListener(listener: (Int) -> Unit)

    fun setOnToggleListener(listener: (Int, Boolean) -> Unit)
}
