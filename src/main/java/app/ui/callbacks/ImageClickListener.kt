/*
 * Single-method callback, usable as a lambda, that is handed an Image.
 */
package app.ui.callbacks

import com.kotlin.model.Image

fun interface ImageClickListener {
    fun onImageClicked(image: Image)
}
