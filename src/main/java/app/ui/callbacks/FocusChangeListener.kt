package app.ui.callbacks

interface FocusChangeListener {
    /**
     * Single callback carrying whether the bound view now has focus (or is on).
     */
    fun onFocusChanged(focused: Boolean)
}
