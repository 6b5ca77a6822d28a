/*
 * Holds doctor search results with their search alias and a survey list that may be null.
 */
package com.kotlin.search.model

import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class SearchDoctorData(
    val searchAlias: SearchAlias,
    val data: List<Doctor>,
    val survey: List<FeatureSurvey>?
)
