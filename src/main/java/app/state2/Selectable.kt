/*
 * Lets implementers flip their selection flag through a default toggle.
 */
package app.state2

interface Selectable {
    var isSelected: Boolean

    fun toggle() {
        isSelected = !isSelected
    }
}
