/*
 * One piece of equipment with a name, an image and a description, each nullable.
 */
package model

import com.google.gson.annotations.Expose

data class Equipment(
    @Expose
    val name: String?,
    @Expose
    val image: String?,
    @Expose
    val description: String?,
)
