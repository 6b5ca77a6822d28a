/*
 * Turns the GlobalSearchViewModel's keyword, filters, sort and origin into one SearchResult for a
 * given tab. Most filters are gated by isFilterVisible for that tab, so the same state reports
 * differently per tab. A hidden location filter gives empty lists, and hidden treatment groups are
 * left out. A hidden cost filter, gender, language or single-treatment filter gives null.
 */
package app.search5

import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.enumeration.CodeType
import com.kotlin.search.value.SearchFilterType
import com.kotlin.search.value.SearchTabType
import com.kotlin.search.viewmodel.GlobalSearchViewModel
import filter.fenvevex.JpFilterRepository

/**
 * The complete-search event of the total search, built from the global search state. Filters the
 * tab does not show are sent as null.
 */
class SearchUrlBuilder(private val globalSearchViewModel: GlobalSearchViewModel) {

    /**
     * resultCount, autoAliasSearch and isFromClickMore pass straight through. Everything else is
     * read from the view model at call time.
     */
    fun build(tabType: SearchTabType, resultCount: Long, autoAliasSearch: String?, isFromClickMore: Boolean): SearchResult {
        val vm = globalSearchViewModel
        val filter = vm.filterState
        // A hidden location filter gives an empty list, so the four location lists below are empty
        // rather than null.
        val locations = if (vm.isFilterVisible(tabType, SearchFilterType.LOCATION)) vm.cityFilterList else listOf()
        // takeIf yields null when the range is invalid or the cost filter is hidden, and then both
        // cost bounds go out as null.
        val costRange = vm.costRange.takeIf { it.isValid && vm.isFilterVisible(tabType, SearchFilterType.COST) }
        // Chosen treatments first, then the treatment group items of the tabs that show them.
        val treatments = filter.treatments.orEmpty() +
            filter.treatmentItems.orEmpty().takeIf { vm.isFilterVisible(tabType, SearchFilterType.TREATMENT_GROUP) }.orEmpty().map { it.convertToTreatment() }
        // Arguments are positional, so their order must match SearchResult's constructor. The
        // keyword falls back from analyticsKeyword to the typed keyword, and the origin defaults
        // to TEXT. Locations are split by codeType into SIGUNGU_FILTER and SUBWAY, each as names
        // then codes, and other code types are dropped. Treatment ids and names become null when
        // empty, while the tag lists stay empty lists.
        return SearchResult(
            filter.analyticsKeyword ?: vm.keyword,
            resultCount,
            vm.searchOrigin ?: SearchOrigin.TEXT,
            filter.doctorId,
            filter.hospitalId,
            autoAliasSearch,
            vm.treatmentTags.map { it.id.toString() },
            vm.treatmentTags.map { it.name },
            treatments.map { it.id.toString() }.ifEmpty { null },
            treatments.map { it.name }.ifEmpty { null },
            locations.filter { it.codeType == CodeType.SIGUNGU_FILTER }.map { it.codeName },
            locations.filter { it.codeType == CodeType.SIGUNGU_FILTER }.map { it.code },
            locations.filter { it.codeType == CodeType.SUBWAY }.map { it.codeName },
            locations.filter { it.codeType == CodeType.SUBWAY }.map { it.code },
            if (vm.isFilterVisible(tabType, SearchFilterType.GENDER)) vm.genderFilter.queryName else null,
            if (vm.isFilterVisible(tabType, SearchFilterType.SUPPORT_LANG)) vm.languageFilterList else null,
            costRange?.start,
            costRange?.end,
            vm.getSortType(tabType).analyticsSortQuery,
            isFromClickMore,
            filter.singleTreatment.takeIf { vm.isFilterVisible(tabType, SearchFilterType.SINGLE_TREATMENT) },
            JpFilterRepository.getSelectedRegionList(),
        )
    }
}
