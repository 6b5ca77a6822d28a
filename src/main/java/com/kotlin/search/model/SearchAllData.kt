/*
 * Bundles a search alias, the filtered result total, the full search response and survey data,
 * which may be null.
 */
package com.kotlin.search.model

import com.kotlin.model.TotalSearchApiModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class SearchAllData(
    val searchAlias: SearchAlias,
    val totalResultFiltered: Long,
    val searchData: TotalSearchApiModel,
    val surveyData: List<FeatureSurvey>?
)
