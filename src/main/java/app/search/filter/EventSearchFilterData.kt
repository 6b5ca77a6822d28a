/*
 * Turns the event-tab search state into a flat string query map for the search request. It writes
 * the fixed parameters first, then merges the volatile filter's pairs for the event tab. It then
 * writes the region, cost, badge and purchasable entries, so those later keys replace any
 * same-named pair from the volatile filter.
 */
package app.search.filter

import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag
import com.kotlin.search.value.CostRange
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

data class EventSearchFilterData(
    private val q: String,
    private val treatmentCategoryTag: List<Tag>,
    private val location: List<Code>,
    private val costRange: CostRange,
    private val sort: SortTypeTotalSearch,
    private val replaceAlias: Boolean,
    private val volatileFilter: SearchFilterData2,
    private val region: List<Long>,
    private val cctvFilterOn: Boolean,
    private val purchasableFilterOn: Boolean,
) : SearchQueryProvider {
    override fun toQueryMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map[SearchParam.q.name] = this.q
        map[SearchParam.treatmentCategoryTagIdList.name] = this.treatmentCategoryTag.joinToString(",") { it.id.toString() }
        // Location codes are split by type: sigungu-filter codes go here and subway codes go into
        // sc, while codes of any other type are dropped. An empty result still writes the key,
        // with an empty string.
        map[SearchParam.sigunguFilter.name] = this.location.filter {
            it.codeType == CodeType.SIGUNGU_FILTER
        }.joinToString(",") { it.code }
        map[SearchParam.sc.name] = this.location.filter {
            it.codeType == CodeType.SUBWAY
        }.joinToString(",") { it.code }
        map[SearchParam.sort.name] = this.sort.sortQuery
        map[SearchParam.asc.name] = this.sort.asc
        map[SearchParam.replaceAlias.name] = this.replaceAlias.toString()
        map[SearchParam.cname.name] = resolveCname(q, treatmentCategoryTag, location, volatileFilter)
        map[SearchParam.keyword.name] = resolveKeyword(q, volatileFilter)

        map.putAll(volatileFilter.toQueryPairs(SearchTabType.EVENT))
        // Uses joinToString's default separator, a comma plus a space, so ids 3 and 7 become "3,
        // 7".
        map[SearchParam.regionFilterIdList.name] = this.region.joinToString()
        // Both cost limits are sent only for a valid range; otherwise neither key is present.
        if (this.costRange.isValid) {
            map[SearchParam.costLowLimit.name] = this.costRange.start.toString()
            map[SearchParam.costUpLimit.name] = this.costRange.end.toString()
        }
        if (this.cctvFilterOn) {
            map[SearchParam.hospitalBadgeCodeList.name] = "HB01"
        }
        if (this.purchasableFilterOn) {
            map[SearchParam.isPurchasable.name] = "true"
        }
        return map
    }
}
