/*
 * Holds the hospital-tab search filters and turns them into a flat string query map. toQueryMap
 * lays out the pairs in a fixed order, takes cname and keyword from the SearchQueryProvider
 * defaults, and merges volatileFilter's pairs for the HOSPITAL tab.
 */
package app.search.filter

import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

data class HospitalSearchFilterData(
    val q: String,
    val treatmentCategoryTag: List<Tag>,
    val location: List<Code>,
    val supportingLang: List<String>,
    val sort: SortTypeTotalSearch,
    val replaceAlias: Boolean,
    val volatileFilter: SearchFilterData2,
    val region: List<Long>,
) : SearchQueryProvider {

    override fun toQueryMap(): Map<String, String> {
        // Pairs go into a list before toMap, and toMap keeps the last value for a repeated key, so
        // volatileFilter and region pairs override earlier pairs with the same key.
        return mutableListOf<Pair<String, String>>().apply {
            add(SearchParam.q.name to q)
            add(SearchParam.treatmentCategoryTagIdList.name to treatmentCategoryTag.joinToString(",") { it.id.toString() })
            // Only SIGUNGU_FILTER codes go here and only SUBWAY codes go into sc. Other code types
            // are dropped, and an empty match still sends the key with an empty value.
            add(SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }.joinToString(",") { it.code })
            add(SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }.joinToString(",") { it.code })
            add(SearchParam.supportingLang.name to supportingLang.joinToString(","))
            add(SearchParam.sort.name to sort.sortQuery)
            add(SearchParam.asc.name to sort.asc)
            add(SearchParam.replaceAlias.name to replaceAlias.toString())
            add(SearchParam.cname.name to resolveCname(q, treatmentCategoryTag, location, volatileFilter))
            add(SearchParam.keyword.name to resolveKeyword(q, volatileFilter))
            addAll(volatileFilter.toQueryPairs(SearchTabType.HOSPITAL))
            add(SearchParam.regionFilterIdList.name to region.joinToString())
        }.toMap()
    }
}
