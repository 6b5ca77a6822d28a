/*
 * Groups selected treatment tags and free-form treatments under one tag type, with an optional
 * operation type that defaults to null.
 */
package com.kotlin.model

import com.kotlin.enumeration.EvaluateOperationType
import com.kotlin.enumeration.TagType
import com.kotlin.model.treatment.ITreatment
import com.kotlin.model.treatment.Treatment

data class EvalTag(
    val tagList: ArrayList<ITreatment>,
    val freeTagList: ArrayList<Treatment>,
    val tagType: TagType,
    val evaluateOperationType: EvaluateOperationType? = null,
)
