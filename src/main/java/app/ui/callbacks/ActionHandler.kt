package app.ui.callbacks

fun interface ActionHandler {
    /**
     * Single no-argument callback: the bound view was acted on.
     */
    fun onAction()
}
