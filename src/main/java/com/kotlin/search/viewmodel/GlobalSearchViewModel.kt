/*
 * Supplies the global search screen's tab list, its keyword-clear observable, its string selectors
 * and its handlers for concern and treatment-distribution filter requests. A concern filter fetch
 * goes through ConcernFilterRequest and ends in either the success or the error handler. Every
 * path through those two handlers marks the search as triggered and forces a refresh. The handlers
 * change shared filter and keyword state held by the base view model.
 */
package com.kotlin.search.viewmodel

import app.analytics2.RemoteConfigStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.http.SearchApi
import com.kotlin.http.SearchService
import com.kotlin.home.data.model.response.ConcernSearchFilter
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.ConcernTreatmentFilterState
import com.kotlin.search.model.SearchFilterData
import com.kotlin.search.model.SearchFilterDataForTreatmentCategory
import com.kotlin.search.model.SearchTreatmentFilterGroupItem
import com.kotlin.search.value.SearchTabType
import app.state2.OneShot
import kotlinx.coroutines.CoroutineScope

class GlobalSearchViewModel(
    tabViewModels: Lazy<List<BaseSearchViewModel>>,
    searchRepository: SearchService,
    searchApi: SearchApi,
) : SearchViewModelBase(tabViewModels, searchRepository, searchApi) {
    /**
     * Emits a single list. Under CONTROL the result is ALL, REVIEW, EVENT, COMMUNITY, HOSPITAL,
     * DOCTOR (six tabs). Otherwise there are seven tabs, with EVALUATION and REVIEW in indexes 1
     * and 2 and their order set by the order group.
     */
    val pagerData: LiveData<List<SearchTabType>> = liveData {
        val tabs = mutableListOf(SearchTabType.ALL, SearchTabType.EVENT, SearchTabType.COMMUNITY, SearchTabType.HOSPITAL, SearchTabType.DOCTOR)
        // The review and evaluation tabs are placed right after the "all" tab, in an order chosen by remote config
        if (RemoteConfigStore.evaluationSearchState.effectiveState == MultiWayAbVariant.CONTROL) {
            tabs.add(1, SearchTabType.REVIEW)
        } else {
            if (RemoteConfigStore.evaluationSearchOrderGroup == MultiWayAbVariant.A) {
                tabs.add(1, SearchTabType.EVALUATION)
                tabs.add(2, SearchTabType.REVIEW)
            } else {
                tabs.add(1, SearchTabType.REVIEW)
                tabs.add(2, SearchTabType.EVALUATION)
            }
        }
        emit(tabs)
    }

    /**
     * Starts as false. Every setValue call, even one that repeats the current value, stores the
     * value first and then calls onKeywordCleared.
     */
    inner class ObservableBooleanLiveData : MutableLiveData<Boolean>(false) {
        override fun setValue(value: Boolean) {
            super.setValue(value)
            onKeywordCleared()
        }
    }

    /**
     * Function objects that turn an item into its display text or id text, for example as the
     * transform passed to joinToString.
     */
    object TagIdSelector : (Tag) -> CharSequence {
        override fun invoke(old: Tag): CharSequence {
            return old.id.toString()
        }
    }

    object TagNameSelector : (Tag) -> CharSequence {
        override fun invoke(old: Tag): CharSequence {
            return old.name
        }
    }

    object GroupItemNameSelector : (SearchTreatmentFilterGroupItem) -> CharSequence {
        override fun invoke(old: SearchTreatmentFilterGroupItem): CharSequence {
            return old.name
        }
    }

    inner class ConcernFilterRequest(private val concernSearchFilter: ConcernSearchFilter) {
        suspend operator fun invoke(scope: CoroutineScope): SearchFilterData {
            // The scope argument is not used here. The request depends only on the concern's
            // searchFilterId.
            return searchRepository.getSearchFilter(concernSearchFilter.searchFilterId)
        }
    }

    inner class ConcernFilterSuccessHandler(private val concernSearchFilter: ConcernSearchFilter) {
        suspend operator fun invoke(data: SearchFilterData) {
            // A null or empty child list falls back to a plain keyword search by the concern's
            // name.
            if (!data.childSearchFilterList.isNullOrEmpty()) {
                // The first child is preselected only when setConcernFilter returns true. If it
                // returns false, no keyword or treatment is set, but the search is still triggered
                // and refreshed below.
                if (setConcernFilter(ConcernTreatmentFilterState.generate(data))) {
                    // Preselect the first child filter as the treatment filter
                    data.childSearchFilterList.firstOrNull()?.let { childFilter ->
                        filterState.setSelectedTreatments(setOf(Treatment(childFilter.originId, childFilter.name, childFilter.name, null)))
                        filterState.setTreatmentSelected(true)
                        setSingleTreatmentFilter(true)
                        filterState.setSelectedTreatmentName(childFilter.name)
                        getKeywordText().updateValue(childFilter.name)
                        getTreatmentGroupFilterLiveData().updateValue(OneShot(Unit))
                    }
                }
            } else {
                setKeyword(concernSearchFilter.name)
            }
            searchTriggered.updateValue(true)
            forceRefresh()
        }
    }

    inner class ConcernFilterErrorHandler(private val concernSearchFilter: ConcernSearchFilter) {
        suspend operator fun invoke(throwable: Throwable) {
            // Uses the same fallback as an empty child list: the search runs on the concern's name
            // as the keyword.
            setKeyword(concernSearchFilter.name)
            searchTriggered.updateValue(true)
            forceRefresh()
        }
    }

    inner class TreatmentDistributionSuccessHandler {
        suspend operator fun invoke(value: SearchFilterDataForTreatmentCategory) {
            val treatmentDistribution = value.treatmentDistribution
            // An empty distribution leaves the current treatment groups as they are. The refresh
            // flag is still set either way.
            if (treatmentDistribution.isNotEmpty()) {
                applyTreatmentGroups(treatmentDistribution)
            }
            pendingTreatmentRefresh = true
        }
    }

    inner class TreatmentDistributionErrorHandler {
        suspend operator fun invoke(throwable: Throwable) {
            // Clears the treatment groups. Unlike the success path, this does not set
            // pendingTreatmentRefresh.
            applyTreatmentGroups(listOf())
        }
    }

    object TreatmentNameSelector : (Treatment) -> CharSequence {
        override fun invoke(old: Treatment): CharSequence {
            return old.name
        }
    }
}
