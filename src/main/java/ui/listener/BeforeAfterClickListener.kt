package ui.listener

/**
 * Told the position of the badge clicked in a badge stack.
 */
fun interface BeforeAfterClickListener {
    fun onItemClick(position: Int)
}
