/*
 * Holds a Gson-read list response whose evaluations arrive under newEvaluationValueList. A field
 * missing from the JSON leaves a null id or an empty list.
 */
package app.evaluation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation

data class NonSurgicalEvaluationListResponse(
    @Expose
    val id: Long? = null,
    @SerializedName("newEvaluationValueList")
    @Expose
    val evaluationList: ArrayList<NonSurgicalEvaluation> = arrayListOf(),
    @Expose
    val treatmentIdList: ArrayList<Long> = arrayListOf()

)
