/*
 * Builds the review tab's query map the same way as the hospital filter, but sends gender instead
 * of supported languages and adds an optional single-treatment flag.
 */
package app.fenvevex

import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.GenderAll
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag

data class JPReviewSearchFilterData(
    val q: String,
    val opTag: List<Tag>,
    val location: List<Code>,
    val gender: GenderAll,
    val sort: SortTypeTotalSearch,
    val replaceAlias: Boolean,
    val volatileFilter: JPVolatileFilterData,
    val region: List<Long>,
) : SearchFilter {

    override fun toQueryMap(): Map<String, String> {
        // A mutable map is used so isSingleTreatment can be added after construction. Region ids
        // are joined with the default ", " separator, so [3, 7] becomes "3, 7".
        val map = mutableMapOf(
            SearchParam.q.name to q,
            SearchParam.treatmentCategoryTagIdList.name to opTag.joinToString(",") { it.id.toString() },
            SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }.joinToString(",") { it.code },
            SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }.joinToString(",") { it.code },
            SearchParam.sex.name to gender.queryName,
            SearchParam.sort.name to sort.sortQuery,
            SearchParam.asc.name to sort.asc.toString(),
            SearchParam.replaceAlias.name to "$replaceAlias",
            SearchParam.cname.name to buildCname(q, opTag, location, volatileFilter),
            SearchParam.keyword.name to buildKeyword(q, volatileFilter),
            *volatileFilter.toQueryParams(SearchTab.REVIEW),
            SearchParam.regionFilterIdList.name to region.joinToString(),
        )
        // The flag is sent only when it is non-null. A null leaves the key out entirely instead of
        // sending an empty value. Because it is written last, it replaces any entry of the same
        // name from the volatile params.
        volatileFilter.isSingleTreatment?.let {
            map[SearchParam.isSingleTreatment.name] = it.toString()
        }
        return map
    }
}
