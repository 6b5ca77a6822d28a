package app.evaluation

import com.google.gson.annotations.Expose
import com.kotlin.evaluation.data.model.enumeration.EvaluationType
import com.kotlin.evaluation.data.model.enumeration.PhotoCategory

/**
 * Items within a group are ordered by seq. When omitted, required defaults to true and maxCount
 * and maxLength each default to 100. Every field has a default, so Gson builds the item through the
 * no-argument constructor and keeps these defaults.
 */
data class EvaluationItem(
    @Expose
    val id: Long = 0,
    @Expose
    val title: String = "",
    @Expose
    val seq: Int = 0,
    @Expose
    val type: EvaluationType = EvaluationType.TEXT,
    @Expose
    val answerList: List<String>? = null,
    @Expose
    val description: String? = null,
    @Expose
    val placeholder: String? = null,
    @Expose
    val required: Boolean = true,
    @Expose
    val photoType: PhotoCategory = PhotoCategory.UNKNOWN,
    @Expose
    val maxCount: Int = 100,
    @Expose
    val maxLength: Int = 100
)
