/*
 * Pairs an evaluation with an optional translation and its status, kept together for UI binding.
 */
package com.kotlin.hospital.treatmentproduct.ui.binding

import com.kotlin.enumeration.TranslationStatus
import com.kotlin.model.Evaluation
import com.kotlin.model.locale.Translate

data class EvaluationWrapped(
    val evaluation: Evaluation,
    val translate: Translate?,
    val translateStatus: TranslationStatus?,
)
