package app.ui.callbacks

interface EditorListener {
    /**
     * Single callback receiving the text the user finished editing.
     */
    fun onSubmitted(text: String)
}
