package app.cell

/**
 * Told the new selected state of a design-system toggle.
 */
fun interface SelectionListener {
    fun onSelectionChanged(state: Boolean)
}
