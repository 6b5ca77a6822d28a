package ui.view

/**
 * A single-listener view whose callback receives one Int value.
 */
interface IntCallbackView {

    fun setOnIntListener(listener: (Int) -> Unit)
}
