/*
 * Wraps the question-answer list, which Gson maps to the JSON key faQList.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventQna(
    @SerializedName("faQList")
    @Expose
    val qnaList: List<QuestionAnswer>?,
)
