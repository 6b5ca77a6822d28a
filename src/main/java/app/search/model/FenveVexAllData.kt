/*
 * Holds one combined search response: its alias, a filtered total count, the full search payload
 * and a survey list that may be null.
 */
package app.search.model

import com.kotlin.model.TotalSearchApiModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class FenveVexAllData(
    val searchAlias: SearchAlias,
    val totalResultFiltered: Long,
    val searchData: TotalSearchApiModel,
    val surveyData: List<FeatureSurvey>?
)
