package ui.listener

fun interface BeforeAfterClickListener {
    /**
     * Reports the list position of the clicked item.
     */
    fun onItemClick(position: Int)
}
