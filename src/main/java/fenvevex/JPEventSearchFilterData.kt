/*
 * Builds the ordered query-parameter map for the event search tab from the form's state. It writes
 * fixed fields, then the volatile filter's event-tab parameters, then region, and finally two
 * optional groups: cost limits and a hospital badge filter.
 */
package fenvevex

import app.fenvevex.JPVolatileFilterData
import app.fenvevex.SearchFilter
import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.fenvevex.value.JPCostRange
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag

data class JPEventSearchFilterData(
    val q: String,
    val treatmentCategoryTag: List<Tag>,
    val location: List<Code>,
    val costRange: JPCostRange,
    val sort: SortTypeTotalSearch,
    val replaceAlias: Boolean,
    val volatileFilter: JPVolatileFilterData,
    val region: List<Long>,
    val cctvFilterOn: Boolean
) : SearchFilter {
    /**
     * Region is put after the volatile parameters, so its value wins if both use that key.
     */
    override fun toQueryMap(): Map<String, String> = linkedMapOf(
        SearchParam.q.name to q,
        SearchParam.treatmentCategoryTagIdList.name to treatmentCategoryTag.joinToString(",") { it.id.toString() },
        SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }
            .joinToString(",") { it.code },
        SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }.joinToString(",") { it.code },
        SearchParam.sort.name to sort.sortQuery,
        SearchParam.asc.name to sort.asc,
        SearchParam.replaceAlias.name to replaceAlias.toString(),
        SearchParam.cname.name to buildCname(q, treatmentCategoryTag, location, volatileFilter),
        SearchParam.keyword.name to buildKeyword(q, volatileFilter),
    ).apply { putAll(volatileFilter.toQueryParams(SearchTab.EVENT)) }
        .apply { put(SearchParam.regionFilterIdList.name, region.joinToString()) }
        .apply {
            // Both cost limits are added together or not at all. An invalid range leaves the keys
            // out rather than sending them empty.
            if (costRange.isValid) putAll(mapOf(SearchParam.costLowLimit.name to costRange.start.toString(),
                SearchParam.costUpLimit.name to costRange.end.toString()))
        }
        .apply {
            // Only the on state adds this key, with a fixed code. When the flag is off, no badge
            // parameter is sent.
            if (cctvFilterOn) put(SearchParam.hospitalBadgeCodeList.name, "HB01")
        }
}
