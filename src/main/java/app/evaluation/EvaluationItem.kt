package app.evaluation

import com.google.gson.annotations.Expose
import com.kotlin.evaluation.data.model.enumeration.EvaluationType
import com.kotlin.evaluation.data.model.enumeration.PhotoCategory

/**
 * Items within a group are ordered by seq. When omitted, required defaults to true and maxCount
 * and maxLength each default to 100.
 */
data class EvaluationItem(
    @Expose
    val id: Long,
    @Expose
    val title: String,
    @Expose
    val seq: Int,
    @Expose
    val type: EvaluationType,
    @Expose
    val answerList: List<String>? = null,
    @Expose
    val description: String? = null,
    @Expose
    val placeholder: String? = null,
    @Expose
    val required: Boolean = true,
    @Expose
    val photoType: PhotoCategory,
    @Expose
    val maxCount: Int = 100,
    @Expose
    val maxLength: Int = 100
)
