/*
 * Groups a search alias with its reviews and an optional, nullable list of feature surveys.
 */
package com.kotlin.search.model

import com.kotlin.model.Review
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class SearchReviewData(val searchAlias: SearchAlias, val data: List<Review>, val survey: List<FeatureSurvey>?)
