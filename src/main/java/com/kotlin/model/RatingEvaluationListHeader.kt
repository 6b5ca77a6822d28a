/*
 * Holds header values for a rating evaluation list: evaluation info, total count, average rating,
 * hospital name, sort type, optional category and detail flag.
 */
package com.kotlin.model

import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.evaluation.data.model.enumeration.SortTypeEval
import com.kotlin.model.evaluation.EvaluationInfo

data class RatingEvaluationListHeader(
    val evaluationInfo: EvaluationInfo,
    val totalCnt: Long,
    val ratingAvg: Float,
    val hospitalName: String,
    val sortType: SortTypeEval,
    val category: EvalProcess?,
    val isDetail: Boolean
)
