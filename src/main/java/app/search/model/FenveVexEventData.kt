/*
 * Carries event search results, with advertisement events kept in a separate list, plus the search
 * alias and a survey list that may be null.
 */
package app.search.model

import com.kotlin.model.Event
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class FenveVexEventData(
    val searchAlias: SearchAlias,
    val data : List<Event>,
    val advertisement : List<Event>,
    val survey : List<FeatureSurvey>?
)
