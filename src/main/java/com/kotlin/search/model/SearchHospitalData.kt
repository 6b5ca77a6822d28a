/*
 * Holds hospital search results with their alias, a nullable survey list and a nullable keyword.
 */
package com.kotlin.search.model

import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.SearchAlias

data class SearchHospitalData(
    val keyword: String?,
    val searchAlias: SearchAlias,
    val data: List<Hospital>,
    val survey: List<FeatureSurvey>?
)
