package ui.listener

interface BeforeAfterClickListener {
    /**
     * Single callback carrying the position of the clicked item.
     */
    fun onItemClick(position: Int)
}
