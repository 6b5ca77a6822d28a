/*
 * Bundles doctor search results with their search alias and a survey list that may be null.
 */
package app.search.model

import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.search.SearchAlias

data class FenveVexDoctorData(
    val searchAlias: SearchAlias ,val data : List<Doctor>, val survey : List<FeatureSurvey>?
)
