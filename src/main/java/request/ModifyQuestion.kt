/*
 * Gson request body carrying replacement text for an existing question.
 */
package request

import com.google.gson.annotations.Expose

data class ModifyQuestion(
    @Expose
    val text: String
)
