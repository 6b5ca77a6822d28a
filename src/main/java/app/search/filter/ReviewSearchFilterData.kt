/*
 * Holds the review-tab search filters and flattens them into a string query map, adding the gender
 * as sex and an optional single-treatment flag. Pairs are built in order and merged with
 * volatileFilter's REVIEW-tab pairs. They are then copied into a mutable map so the flag can be
 * set afterwards.
 */
package app.search.filter

import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.GenderAll
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

data class ReviewSearchFilterData(
    val q: String,
    val treatmentCategoryTag: List<Tag>,
    val location: List<Code>,
    val gender: GenderAll,
    val sort: SortTypeTotalSearch,
    val replaceAlias: Boolean,
    val volatileFilter: SearchFilterData2,
    val region: List<Long>,
) : SearchQueryProvider {

    override fun toQueryMap(): Map<String, String> {
        // toMap keeps the last value for a repeated key, so later pairs, including
        // volatileFilter's and region, override earlier pairs with the same key.
        val result = mutableListOf<Pair<String, String>>().apply {
            add(SearchParam.q.name to q)
            add(SearchParam.treatmentCategoryTagIdList.name to treatmentCategoryTag.joinToString(",") { it.id.toString() })
            add(SearchParam.sigunguFilter.name to location.filter { it.codeType == CodeType.SIGUNGU_FILTER }.joinToString(",") { it.code })
            add(SearchParam.sc.name to location.filter { it.codeType == CodeType.SUBWAY }.joinToString(",") { it.code })
            add(SearchParam.sex.name to gender.queryName)
            add(SearchParam.sort.name to sort.sortQuery)
            add(SearchParam.asc.name to sort.asc)
            add(SearchParam.replaceAlias.name to replaceAlias.toString())
            add(SearchParam.cname.name to resolveCname(q, treatmentCategoryTag, location, volatileFilter))
            add(SearchParam.keyword.name to resolveKeyword(q, volatileFilter))
            addAll(volatileFilter.toQueryPairs(SearchTabType.REVIEW))
            add(SearchParam.regionFilterIdList.name to region.joinToString())
        }.toMap().toMutableMap()

        // The flag is written only when singleTreatment is non-null. Because it is set last, it
        // replaces any isSingleTreatment value that came from volatileFilter's pairs.
        volatileFilter.singleTreatment?.let {
            result[SearchParam.isSingleTreatment.name] = it.toString()
        }

        return result
    }
}
