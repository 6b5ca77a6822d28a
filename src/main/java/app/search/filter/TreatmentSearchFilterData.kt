/*
 * Builds the query map for the treatment-evaluation search tab, in the same order as the event
 * filter. It writes the fixed parameters, merges the volatile filter's pairs for the evaluation
 * tab, and then sets region, so that key overrides a same-named volatile pair. Instead of cost and
 * badge entries, it adds gender and, behind a remote config flag, a single-treatment flag.
 */
package app.search.filter

import app.analytics2.RemoteConfigStore
import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.GenderAll
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType

class TreatmentSearchFilterData(
    private val q: String,
    private val treatmentCategoryTag: List<Tag>,
    private val location: List<Code>,
    private val gender: GenderAll,
    private val sort: SortTypeTotalSearch,
    private val replaceAlias: Boolean,
    val volatileFilter: SearchFilterData2,
    private val region: List<Long>,
) : SearchQueryProvider {
    override fun toQueryMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map[SearchParam.q.name] = this.q
        map[SearchParam.treatmentCategoryTagIdList.name] = this.treatmentCategoryTag.joinToString(",") { it.id.toString() }
        map[SearchParam.sigunguFilter.name] = this.location.filter {
            it.codeType == CodeType.SIGUNGU_FILTER
        }.joinToString(",") { it.code }
        map[SearchParam.sc.name] = this.location.filter {
            it.codeType == CodeType.SUBWAY
        }.joinToString(",") { it.code }
        map[SearchParam.sex.name] = this.gender.queryName
        map[SearchParam.sort.name] = this.sort.sortQuery
        map[SearchParam.asc.name] = this.sort.asc
        map[SearchParam.replaceAlias.name] = this.replaceAlias.toString()
        // cname and keyword are set before the volatile pairs are merged, so a volatile pair with
        // the same key would replace them.
        map[SearchParam.cname.name] =
            resolveCname(q, treatmentCategoryTag, location, volatileFilter)
        map[SearchParam.keyword.name] = resolveKeyword(q, volatileFilter)

        map.putAll(volatileFilter.toQueryPairs(SearchTabType.EVALUATION))
        map[SearchParam.regionFilterIdList.name] = this.region.joinToString()
        // hasSingleTreatment is written only when the remote flag is on and the volatile filter
        // holds a non-null value; if either condition fails, the key is absent.
        if (RemoteConfigStore.abEvalSingleTreatmentFilter) {
            volatileFilter.singleTreatment?.let {
                map[SearchParam.hasSingleTreatment.name] = it.toString()
            }
        }
        return map
    }
}
