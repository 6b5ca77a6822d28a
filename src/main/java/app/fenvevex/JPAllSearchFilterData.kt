/*
 * Holds the all-tab search inputs and turns them into the query map sent with a search. Locations
 * are split by code type into the sigungu and subway parameters, and tags become a comma-joined
 * list of ids. The volatile filter adds its own pairs for the ALL tab.
 */
package app.fenvevex

import androidx.compose.runtime.internal.StabilityInferred
import com.kotlin.enumeration.CodeType
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag

@StabilityInferred(parameters = 0)
data class JPAllSearchFilterData(
    val q: String,
    val opTag: List<Tag>,
    val location: List<Code>,
    val replaceAlias: Boolean,
    val volatileFilter: JPVolatileFilterData,
    val region: List<Long>,
) : SearchFilter {

    override fun toQueryMap(): Map<String, String> {
        // In mapOf a later pair replaces an earlier one with the same key, so spread volatile
        // pairs override the fixed entries above them. Empty lists still produce their keys, with
        // empty strings as values.
        return mapOf(
            SearchParam.q.name to q,
            SearchParam.treatmentCategoryTagIdList.name to opTag.joinToString(",") { it.id.toString() },
            SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }
                .joinToString(",") { it.code },
            SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }
                .joinToString(",") { it.code },
            SearchParam.replaceAlias.name to replaceAlias.toString(),
            SearchParam.cname.name to buildCname(q, opTag, location, volatileFilter),
            SearchParam.keyword.name to buildKeyword(q, volatileFilter),
            *volatileFilter.toQueryParams(SearchTab.ALL),
            SearchParam.regionFilterIdList.name to region.joinToString(),
        )
    }
}
