/*
 * Gson-exposed survey record that pairs a numeric id with its template.
 */
package com.kotlin.model.featuresurvey

import com.google.gson.annotations.Expose

data class FeatureSurvey(
    @Expose
    val id: Long,
    @Expose
    val surveyTemplate: SurveyTemplate
)
