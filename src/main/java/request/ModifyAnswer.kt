/*
 * Gson request body carrying replacement text for an existing answer.
 */
package request

import com.google.gson.annotations.Expose

data class ModifyAnswer(
    @Expose
    val text: String
)
