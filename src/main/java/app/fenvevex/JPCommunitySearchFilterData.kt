/*
 * Builds the community-tab search query from the text, tags, sort and volatile filter. The sort
 * becomes two parameters, its query and its asc flag. cname gets an empty location list.
 */
package app.fenvevex

import androidx.compose.runtime.internal.StabilityInferred
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.treatment.Tag

@StabilityInferred(parameters = 0)
data class JPCommunitySearchFilterData(
    val q: String,
    val opTag: List<Tag>,
    val sort: SortTypeTotalSearch,
    val replaceAlias: Boolean,
    val volatileFilter: JPVolatileFilterData,
) : SearchFilter {

    /**
     * An empty tag list still sends the tag key with an empty value, and the volatile pairs come
     * last, so they win on duplicate keys.
     */
    override fun toQueryMap(): Map<String, String> {
        return mapOf(
            SearchParam.q.name to q,
            SearchParam.treatmentCategoryTagIdList.name to opTag.joinToString(",") { it.id.toString() },
            SearchParam.sort.name to sort.sortQuery,
            SearchParam.asc.name to sort.asc.toString(),
            SearchParam.replaceAlias.name to replaceAlias.toString(),
            SearchParam.cname.name to buildCname(q, opTag, emptyList(), volatileFilter),
            SearchParam.keyword.name to buildKeyword(q, volatileFilter),
            *volatileFilter.toQueryParams(SearchTab.COMMUNITY)
        )
    }
}
