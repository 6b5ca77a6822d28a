/*
 * Defines the query-map contract for search filters, plus shared helpers that derive the cname and
 * keyword values that implementations put into their maps.
 */
package app.search.filter

import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag

interface SearchQueryProvider {
    /**
     * 쿼리 맵을 생성합니다.
     */
    fun toQueryMap(): Map<String, String>

    /**
     * cname 값을 생성합니다. 시술, 지역, 키워드, 카테고리 태그 순으로 우선합니다.
     */
    fun resolveCname(
        query: String,
        treatmentCategoryTags: List<Tag>,
        locations: List<Code>,
        volatileData: SearchFilterData2,
    ): String {
        // Stays empty when no branch matches, and a null id counts as 0, so it is skipped.
        // Example: with no treatments or locations, a null doctorId and a hospitalId of 5, the
        // result is analyticsKeyword, or an empty string if that is null.
        var cname = ""
        val treatments = volatileData.treatments
        if (!treatments.isNullOrEmpty()) {
            cname = treatments.first().name
        } else if (locations.isNotEmpty()) {
            cname = locations.first().codeName
        } else if ((volatileData.doctorId ?: 0L) > 0L) {
            cname = volatileData.analyticsKeyword.orEmpty()
        } else if ((volatileData.hospitalId ?: 0L) > 0L) {
            cname = volatileData.analyticsKeyword.orEmpty()
        } else if (treatmentCategoryTags.isNotEmpty()) {
            cname = treatmentCategoryTags.first().name
        }
        return cname
    }

    /**
     * 검색 키워드를 결정합니다.
     */
    fun resolveKeyword(query: String, volatileFilterData: SearchFilterData2): String {
        // A null or blank analyticsKeyword, such as "  ", falls back to the raw query.
        return volatileFilterData.analyticsKeyword?.takeIf { it.isNotBlank() } ?: query
    }

}
