/*
 * Groups hospital search results with a keyword that may be null, the search alias and a survey
 * list that may be null.
 */
package app.search.model

import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.SearchAlias

data class FenveVexHospitalData(
    val keyword : String?,
    val searchAlias: SearchAlias,
    val data : List<Hospital>,
    val survey : List<FeatureSurvey>?
)
