/*
 * Request body that pairs a consultation id with its non-surgical evaluations and treatment ids
 * for Gson serialization.
 */
package evaluation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation

data class NonSurgicalEvaluationListRequest(
    @Expose
    private val consultationId: Int,
    @SerializedName("newEvaluationValueList")
    @Expose
    private val evaluationList: List<NonSurgicalEvaluation>,
    @Expose
    private val treatmentIdList: List<Long>
)
