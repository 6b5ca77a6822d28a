/*
 * Holds two nullable image strings: a title image and a card image.
 */
package model

import com.google.gson.annotations.Expose

data class Images(
    @Expose
    val titleImage: String?,
    @Expose
    val cardImage: String?,
)
