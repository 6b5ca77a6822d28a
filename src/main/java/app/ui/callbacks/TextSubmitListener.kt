/*
 * Callback interface that receives a single submitted String.
 */
package app.ui.callbacks

interface TextSubmitListener {
    fun onTextSubmitted(text:String)
}
