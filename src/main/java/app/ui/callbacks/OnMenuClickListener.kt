package app.ui.callbacks

interface OnMenuClickListener {
    /**
     * Single no-argument callback for a tap on a toolbar menu item.
     */
    fun onClick()
}
