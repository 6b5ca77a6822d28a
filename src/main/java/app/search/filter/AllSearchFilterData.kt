/*
 * Turns the integrated-search filter state into a flat string map for the ALL tab. toQueryMap
 * collects name/value pairs keyed by SearchParam names and gets cname and keyword from
 * resolveCname and resolveKeyword. It then appends the ALL-tab pairs from volatileFilter and
 * converts with toMap, where a later duplicate key replaces an earlier one.
 */
package app.search.filter

import com.kotlin.enumeration.CodeType
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

/**
 * 통합검색 필터스테이트
 * @param q 현재 검색입력값
 * @param location 선택시군구, 지하철
 * @param treatmentCategoryTag 선택카테고리
 * @param volatileFilter 임시필터 상태 정규화
 * */
data class AllSearchFilterData(
    val q: String,
    val treatmentCategoryTag: List<Tag>,
    val location: List<Code>,
    val replaceAlias: Boolean,
    val volatileFilter: SearchFilterData2,
    val region: List<Long>,
) : SearchQueryProvider {
    override fun toQueryMap(): Map<String, String> {
        val map = mutableListOf<Pair<String, String>>()
        map += SearchParam.q.name to q
        // Tag ids are joined with commas, so ids 4 and 9 give "4,9". An empty list still sends the
        // key with an empty value.
        map += SearchParam.treatmentCategoryTagIdList.name to treatmentCategoryTag.joinToString(
            separator = ",",
            transform = { it.id.toString() }
        )
        // For location [SIGUNGU_FILTER A1, SUBWAY S9, SIGUNGU_FILTER A2], sigunguFilter gets
        // "A1,A2" and sc gets "S9". Codes of any other type go to neither.
        map += SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }
            .joinToString(separator = ",", transform = { it.code })
        map += SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }
            .joinToString(separator = ",", transform = { it.code })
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
        map += volatileFilter.toQueryPairs(tabType = SearchTabType.ALL)
        // With no arguments, joinToString separates with a comma and a space, so region [3, 7]
        // gives "3, 7".
        map += SearchParam.regionFilterIdList.name to region.joinToString()
        return map.toMap()
    }
}
