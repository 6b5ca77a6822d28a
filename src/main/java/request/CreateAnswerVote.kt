/*
 * Gson request body holding the helpful-vote type for an answer.
 */
package request

import com.google.gson.annotations.Expose
import com.kotlin.hospital.treatmentproduct.response.HelpfulVote

data class CreateAnswerVote(
    @Expose
    val type: HelpfulVote
)
