/*
 * Declares the query-map contract for search filters and supplies the shared rules that derive the
 * cname and keyword parameters from a filter's values.
 */
package app.fenvevex

import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag

interface SearchFilter {
    fun toQueryMap(): Map<String, String>

    // Picks the category name: first treatment, else first location, else the
    // analytics keyword for a doctor/hospital filter, else the first treatment tag.
    fun buildCname(
        q: String,
        treatmentCategoryTag: List<Tag>,
        location: List<Code>,
        volatileData: JPVolatileFilterData,
    ): String {
        // takeIf drops an empty treatment list, so the check falls through to location. For
        // example, with no treatments, no location, doctorId 5 and a null analyticsKeyword, the
        // result is "" and the tags are never checked.
        return volatileData.getTreatmentList()?.takeIf {
            it.any()
        }?.first()?.name ?: if (location.any()) {
            location.first().codeName
        } else {
            val doctorId = volatileData.doctorId
            val hospitalId = volatileData.hospitalId
            if (doctorId != null && doctorId > 0) {
                volatileData.analyticsKeyword ?: return ""
            } else if (hospitalId != null && hospitalId > 0) {
                volatileData.analyticsKeyword ?: return ""
            } else if (treatmentCategoryTag.any())
                treatmentCategoryTag.first().name
            else
                ""
        }
    }

    fun buildKeyword(
        q: String,
        volatileFilterData: JPVolatileFilterData,
    ): String {
        // q is kept unless analyticsKeyword has non-whitespace text, so q "nose" with keyword " "
        // stays "nose".
        var result = q

        if (volatileFilterData.analyticsKeyword?.isNotBlank() == true) {
            result = volatileFilterData.analyticsKeyword!!
        }
        return result
    }
}
