/*
 * Holds the hospital tab's search criteria and flattens them into a string-to-string query map,
 * with one entry per SearchParam name and list values joined with commas.
 */
package app.fenvevex

import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag

data class JPHospitalSearchFilterData(
    val q: String,
    val opTag: List<Tag>,
    val location: List<Code>,
    val supportingLang: List<String>,
    val sort: SortTypeTotalSearch,
    val replaceAlias: Boolean,
    val volatileFilter: JPVolatileFilterData,
    val region: List<Long>,
) : SearchFilter {

    override fun toQueryMap(): Map<String, String> {
        // Location codes are split by codeType into sigunguFilter and sc, and codes of any other
        // type are dropped. Empty lists give empty strings rather than missing keys. Because mapOf
        // keeps the last value for a repeated key, pairs spread from volatileFilter replace any
        // earlier entry with the same name. regionFilterIdList comes after them, so it wins over
        // theirs and uses the default ", " separator, turning [1, 2] into "1, 2".
        return mapOf(
            SearchParam.q.name to q,
            SearchParam.treatmentCategoryTagIdList.name to opTag.joinToString(",") { it.id.toString() },
            SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }.joinToString(",") { it.code },
            SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }.joinToString(",") { it.code },
            SearchParam.supportingLang.name to supportingLang.joinToString(","),
            SearchParam.sort.name to sort.sortQuery,
            SearchParam.asc.name to sort.asc.toString(),
            SearchParam.replaceAlias.name to "$replaceAlias",
            SearchParam.cname.name to buildCname(q, opTag, location, volatileFilter),
            SearchParam.keyword.name to buildKeyword(q, volatileFilter),
            *volatileFilter.toQueryParams(SearchTab.HOSPITAL),
            SearchParam.regionFilterIdList.name to region.joinToString(),
        )
    }
}
