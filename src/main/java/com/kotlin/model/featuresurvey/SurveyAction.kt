/*
 * One survey choice: an action code that SurveyTemplate matches on, plus its display text.
 */
package com.kotlin.model.featuresurvey

import com.google.gson.annotations.Expose

data class SurveyAction(
    @Expose
    val action: String,
    @Expose
    val display: String
)
