/*
 * Wraps the precautions text, which Gson maps to the JSON key sideEffect.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventPrecautions(
    @SerializedName("sideEffect")
    @Expose
    val precautions: String?,
)
