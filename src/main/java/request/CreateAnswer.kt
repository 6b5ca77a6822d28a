/*
 * Gson request body carrying an answer's text for one question.
 */
package request

import com.google.gson.annotations.Expose

data class CreateAnswer(
    @Expose
    val questionId: Long,

    @Expose
    val text: String
)
