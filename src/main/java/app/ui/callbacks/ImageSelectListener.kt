package app.ui.callbacks

import com.kotlin.model.Image

/**
 * Interface for handling image selection events.
 */
interface ImageSelectListener {
    /**
     * Single callback carrying the selected image to the implementing listener.
     */
    fun onImageSelected(image: Image)
}
