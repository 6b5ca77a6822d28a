/*
 * Bundles review search results with their search alias and a survey list that may be null.
 */
package app.search.model

import com.kotlin.model.Review
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class FenveVexReviewData(
    val searchAlias: SearchAlias,
    val data: List<Review>,
    val survey: List<FeatureSurvey>?
)
