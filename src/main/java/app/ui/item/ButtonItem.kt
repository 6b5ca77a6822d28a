package app.ui.item

interface ButtonItem {
    /**
     * Single callback carrying the position of the chosen button.
     */
    fun onSelected(position: Int)
}
