/*
 * Builds the doctor-tab query map: the ALL-tab parameters plus supportingLang, sort and asc.
 * toQueryMap appends pairs in a fixed order and gets cname and keyword from resolveCname and
 * resolveKeyword. It then adds the DOCTOR pairs from volatileFilter and region, and converts with
 * toMap, so for a repeated key only the last value survives.
 */
package app.search.filter

import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

/**
 * 의료진 검색 필터스테이트
 * @param sort 정렬
 * @param supportingLang 소통가능언어 필터
 * [AllSearchFilterData]
 * */
data class DoctorSearchFilterData(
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
        val map = mutableListOf<Pair<String, String>>()
        map += SearchParam.q.name to q
        map += SearchParam.treatmentCategoryTagIdList.name to treatmentCategoryTag.joinToString(
            separator = ",",
            transform = { it.id.toString() }
        )
        // For location [SIGUNGU_FILTER A1, SUBWAY S9], sigunguFilter gets "A1" and sc gets "S9".
        // Codes of other types go to neither.
        map += SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }
            .joinToString(separator = ",", transform = { it.code })
        map += SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }
            .joinToString(separator = ",", transform = { it.code })
        // Languages are joined by commas as given, so ["en", "ja"] gives "en,ja". An empty list
        // sends an empty value.
        map += SearchParam.supportingLang.name to supportingLang.joinToString(separator = ",")
        // Both sort and asc come from the single sort value.
        map += SearchParam.sort.name to sort.sortQuery
        map += SearchParam.asc.name to sort.asc
        map += SearchParam.replaceAlias.name to replaceAlias.toString()
        map += SearchParam.cname.name to resolveCname(
            query = q,
            treatmentCategoryTags = treatmentCategoryTag,
            locations = location,
            volatileData = volatileFilter
        )
        map += SearchParam.keyword.name to resolveKeyword(
            query = q,
            volatileFilterData = volatileFilter
        )
        map += volatileFilter.toQueryPairs(tabType = SearchTabType.DOCTOR)
        // joinToString without arguments uses a comma and a space, so region [3, 7] gives "3, 7".
        map += SearchParam.regionFilterIdList.name to region.joinToString()
        return map.toMap()
    }
}
