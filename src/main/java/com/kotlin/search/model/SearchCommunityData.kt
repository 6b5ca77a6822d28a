/*
 * Groups community search results with their search alias; the survey list may be null, unlike the
 * results.
 */
package com.kotlin.search.model

import com.kotlin.community.data.model.response.Community
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class SearchCommunityData(
    val searchAlias: SearchAlias,
    val data: List<Community>,
    val survey: List<FeatureSurvey>?
)
