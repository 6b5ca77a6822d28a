/*
 * Pairs community search results with their search alias and a survey list that may be null.
 */
package app.search.model

import com.kotlin.community.data.model.response.Community
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class FenveVexCommunityData(
    val searchAlias: SearchAlias , val data : List<Community>, val survey : List<FeatureSurvey>?
)
