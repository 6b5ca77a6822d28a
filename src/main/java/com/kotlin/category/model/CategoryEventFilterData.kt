/*
 * Turns the category screen's chosen tags, sort, badges and regions into a search query map.
 * toQueryMap writes fixed keys in order, with empty strings where no value is set. It then appends
 * the pairs from a fresh SearchFilterData2 for the EVENT tab. When a key repeats, mapOf keeps the
 * value added last.
 */
package com.kotlin.category.model

import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

import app.search.filter.SearchFilterData2
import app.search.filter.SearchQueryProvider

data class CategoryEventFilterData(
    val opTag: List<String>,
    val opSubTag: List<String>,
    val operationTag: List<String>,
    val sort: SortTypeTotalSearch,
    val hospitalBadgeCodeList: List<String>,
    val replaceAliasEnabled: Boolean,
    val region: List<Long>,
) : SearchQueryProvider {
    override fun toQueryMap(): Map<String, String> {
        val searchData = SearchFilterData2()
        return mapOf(
            *mutableListOf<Pair<String, String>>().also {
                it.add(SearchParam.q.name to "")
                // List filters are comma-joined; an empty list gives an empty string.
                it.add(SearchParam.opTagList.name to opTag.joinToString(","))
                it.add(SearchParam.opSubTagList.name to opSubTag.joinToString(","))
                it.add(SearchParam.operationTag.name to operationTag.joinToString(","))
                it.add(SearchParam.sigunguFilter.name to "")
                it.add(SearchParam.sc.name to "")
                it.add(SearchParam.sort.name to sort.sortQuery)
                it.add(SearchParam.asc.name to sort.asc.toString())
                it.add(SearchParam.replaceAlias.name to replaceAliasEnabled.toString())
                it.add(SearchParam.cname.name to "")
                // The keyword is resolved from an empty query against the same filter object whose
                // pairs are appended below.
                it.add(SearchParam.keyword.name to resolveKeyword("", searchData))
                // joinToString with no separator argument uses ", ", so region ids 1 and 2 become
                // "1, 2", unlike the "," used for the tag lists.
                it.add(SearchParam.regionFilterIdList.name to region.joinToString())
                it.add(SearchParam.hospitalBadgeCodeList.name to hospitalBadgeCodeList.joinToString(","))
                it.addAll(searchData.toQueryPairs(SearchTabType.EVENT))
            }.toTypedArray()
        )
    }
}
