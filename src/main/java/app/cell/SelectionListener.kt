package app.cell

interface SelectionListener {
    /**
     * Single callback carrying whether the bound control is now selected.
     */
    fun onSelectionChanged(selected: Boolean)
}
