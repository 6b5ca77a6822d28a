/*
 * Turns the doctor search form's state into an ordered string map of query parameters. toQueryMap
 * writes the fixed fields first, then merges the volatile filter's doctor-tab parameters, then
 * sets the region list, so a later step replaces any key an earlier step already wrote.
 */
package fenvevex

import app.fenvevex.JPVolatileFilterData
import app.fenvevex.SearchFilter
import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag

data class JPDoctorSearchFilterData(
    val q: String,
    val opTag: List<Tag>,
    val location: List<Code>,
    val supportingLang: List<String>,
    val sort: SortTypeTotalSearch,
    val replaceAlias: Boolean,
    val volatileFilter: JPVolatileFilterData,
    val region: List<Long>
) : SearchFilter {
    /**
     * Every fixed key is always present, and an empty list gives an empty string. Location codes
     * are split by type: sigungu A and C with subway B give sigunguFilter "A,C" and sc "B". Codes
     * of any other type appear in neither key.
     */
    override fun toQueryMap(): Map<String, String> = linkedMapOf(
        SearchParam.q.name to q,
        SearchParam.treatmentCategoryTagIdList.name to opTag.joinToString(",") { it.id.toString() },
        SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }
            .joinToString(",") { it.code },
        SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }.joinToString(",") { it.code },
        SearchParam.supportingLang.name to supportingLang.joinToString(","),
        SearchParam.sort.name to sort.sortQuery,
        SearchParam.asc.name to sort.asc.toString(),
        SearchParam.replaceAlias.name to replaceAlias.toString(),
        SearchParam.cname.name to buildCname(q, opTag, location, volatileFilter),
        SearchParam.keyword.name to buildKeyword(q, volatileFilter),
    )
        .apply { putAll(volatileFilter.toQueryParams(SearchTab.DOCTOR)) }
        .apply { put(SearchParam.regionFilterIdList.name, region.joinToString()) }
}
