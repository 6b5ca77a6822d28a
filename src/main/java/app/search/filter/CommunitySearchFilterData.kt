/*
 * Builds the community-tab query map on the same pattern as AllSearchFilterData, but with sort and
 * without location or region. toQueryMap collects pairs in order and gets cname and keyword from
 * resolveCname and resolveKeyword. It then appends the COMMUNITY pairs from volatileFilter and
 * converts with toMap, so a repeated key keeps its last value.
 */
package app.search.filter

import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.model.treatment.Tag
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

/**
 * 커뮤니티 검색 필터스테이트
 * [AllSearchFilterData]
 * @param sort 정렬 타입
 * */
data class CommunitySearchFilterData(
    val q: String,
    val treatmentCategoryTag: List<Tag>,
    val sort: SortTypeTotalSearch,
    val replaceAlias: Boolean,
    val volatileFilter: SearchFilterData2,
) : SearchQueryProvider {
    override fun toQueryMap(): Map<String, String> {
        val map = mutableListOf<Pair<String, String>>()
        map += SearchParam.q.name to q
        map += SearchParam.treatmentCategoryTagIdList.name to treatmentCategoryTag.joinToString(
            separator = ",",
            transform = { it.id.toString() }
        )
        // One sort value supplies two parameters: its sortQuery under sort and its asc under asc.
        map += SearchParam.sort.name to sort.sortQuery
        map += SearchParam.asc.name to sort.asc
        map += SearchParam.replaceAlias.name to replaceAlias.toString()
        // This state holds no locations, so an empty list is passed. resolveCname receives only q,
        // the tags and volatileFilter here.
        map += SearchParam.cname.name to resolveCname(
            query = q,
            treatmentCategoryTags = treatmentCategoryTag,
            locations = emptyList(),
            volatileData = volatileFilter
        )
        map += SearchParam.keyword.name to resolveKeyword(
            query = q,
            volatileFilterData = volatileFilter
        )
        map += volatileFilter.toQueryPairs(tabType = SearchTabType.COMMUNITY)
        return map.toMap()
    }
}
