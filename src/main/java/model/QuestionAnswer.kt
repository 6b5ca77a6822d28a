/*
 * A Gson-exposed pair of a nullable question and answer.
 */
package model

import com.google.gson.annotations.Expose

data class QuestionAnswer (

    @Expose
    val question: String?,

    @Expose
    val answer: String?

)
