/*
 * Loads the event tab of the search screen page by page and publishes the results to the view as
 * one-shot LiveData events. Both refresh and load-more go through loadSearchPage. It zips four
 * requests on the IO scheduler: the keyword alias, a page of event results, ad pages and
 * recommended events. It then handles them together on the main thread. The first page stores the
 * recommended events in promotedEventList and splices them into the results, and later pages drop
 * any result already shown as promoted, so the first page must load before the rest. Clicks are
 * logged and then routed by event version.
 */
package com.kotlin.search.viewmodel

import app.analytics5.AmplitudeLogger
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.event.normal.data.model.EventSearchType
import com.kotlin.extension.subscribeQuadruple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.Quadruple
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.search.model.SearchEventData
import com.kotlin.search.value.SearchTabType
import app.search.filter.SearchQueryProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import app.state2.OneShot
import logging.Logger2

class EventSearchViewModel(globalSearchViewModel: GlobalSearchViewModel) :
    BaseSearchViewModel(globalSearchViewModel) {
    
    /**
     * Receives the type and id of clicked events whose version is 1; eventClickV2 below receives
     * version 2 clicks.
     */
    val eventClickV1: LiveData<OneShot<Pair<EventType, Long>>> = MutableLiveData()
    val eventClickV2: LiveData<OneShot<Pair<EventType, Long>>> = MutableLiveData()
    val queryLiveData: LiveData<OneShot<String>> = MutableLiveData()
    val filterLiveData: LiveData<OneShot<Boolean>> = MutableLiveData()
    val searchDataLiveData: LiveData<OneShot<SearchEventData>> = MutableLiveData()
    val eventListLiveData: LiveData<OneShot<List<Event>>> = MutableLiveData()
    val countLiveData: LiveData<OneShot<Int>> = MutableLiveData()
    /**
     * Recommended events from the latest first page, kept across load-more calls so that later
     * pages can drop duplicates of them.
     */
    private var promotedEventList = arrayListOf<Event>()
    
    private fun loadSearchPage(searchQuery: SearchQueryProvider, paginationModel: PagingModel) {
        val queries = searchQuery.toQueryMap()
        // Ad pages are filtered by treatment tags and treatments only when no tag filter is set;
        // when tags are set, the tag list sent is empty and treatments are null.
        val tagsId = if (globalViewModel.filterState.tags.isNullOrEmpty()) {
            globalViewModel.treatmentTags
        } else {
            listOf()
        }
        val treatmentId = if (globalViewModel.filterState.tags.isNullOrEmpty()) {
            globalViewModel.filterState.treatments
        } else {
            null
        }
        // Only the recommended-events request falls back to an empty list on error; a failure of
        // any of the other three requests fails the whole zip and ends in the ERROR status.
        Single.zip(
            repository.searchAlias(globalViewModel.keyword),
            repository.searchEvent(queries, paginationModel.toMap()),
            ApiServices.instance.pageService()
                .getAdPages(
                    EventSearchType.SEARCH,
                    globalViewModel.keyword,
                    tagsId.joinToString { it.id.toString() },
                    treatmentId?.joinToString { it.id.toString() }
                ),
            repository.searchNewRecommendsEvent(globalViewModel.getKeywordForEvent().value.orEmpty())
                .onErrorReturnItem(ResponseListModel(true, arrayListOf()))
        ) { alias, events, adPages, newRecommends ->
            Quadruple(alias, events, adPages, newRecommends)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeQuadruple({ quadruple ->
                setResult(quadruple.second)
                setStatus(PaginationStatus.IDLE)
                val searchAliasData = quadruple.first.data
                val searchResultData = quadruple.second.data
                // Ads are kept only under the rcmd sort; any other sort gets an empty list.
                val advertisementData = if (globalViewModel.getSortType(currentTabType) == SortTypeTotalSearch.rcmd) {
                    quadruple.third.data
                } else {
                    listOf()
                }
                if (paginationModel.isFirstPage) {
                    promotedEventList = quadruple.fourth.data
                    // Removes, in place, every result whose id matches a promoted event, so that
                    // no event appears twice.
                    searchResultData.removeAll { result -> promotedEventList.map { x -> x.id }.contains(result.id) }
                    // Promoted events are placed after the first two results
                    val promoteEvents = promotedEventList
                    // Example: results A, B, C, D with a promoted P whose id equals C's become A,
                    // B, D after removal and A, B, P, D after insertion; a single result A becomes
                    // A, P.
                    if (searchResultData.size >= 2) {
                        searchResultData.addAll(2, promoteEvents)
                    } else {
                        searchResultData.addAll(promoteEvents)
                    }
                    // Set to true only when the keyword has a non-blank alias and sub-types are
                    // included.
                    setInitialLoadDone(
                        !searchAliasData.alias.isNullOrBlank() && globalViewModel.isIncludeSubTypes
                    )
                    queryLiveData.updateValue(OneShot(
                            globalViewModel.keyword
                        )
                    )
                    filterLiveData.updateValue(OneShot(
                            globalViewModel.isIncludeSubTypes
                        )
                    )
                    searchDataLiveData.updateValue(
                        OneShot(SearchEventData(searchAliasData, searchResultData, advertisementData))
                    )
                    refreshEvent.updateValue(OneShot(Unit))
                    // Pairs the "nothing to show" flag (no results and no ads) with the
                    // initial-load flag set just above.
                    pairEvent.updateValue(
                        OneShot((searchResultData.isEmpty() && advertisementData.isEmpty())
                            to isInitialLoadDone())
                    )
                    trackSearch(quadruple.second.recordsFiltered,
                        isInitialLoadDone(), globalViewModel.isKeepingSearchState
                    )
                } else {
                    // Later pages only remove duplicates of the stored promoted list; no promoted
                    // events are inserted.
                    searchResultData.removeAll { result -> promotedEventList.map { x -> x.id }.contains(result.id) }
                    eventListLiveData.updateValue(OneShot(searchResultData)
                    )
                }
            }) {
                // On failure only the status changes, and no result LiveData is updated.
                setStatus(PaginationStatus.ERROR)
            }.addTo(taskGroup)
    }
    
    override val currentTabType: SearchTabType
        get() = SearchTabType.EVENT
    
    /**
     * Runs the base-class step first, then loads the page with the event tab's query; startRefresh
     * follows the same order.
     */
    override fun doOnLoadMore(paginationModel: PagingModel) {
        super.doOnLoadMore(paginationModel)
        loadSearchPage(getTabFlow(currentTabType), paginationModel)
    }
    
    override fun startRefresh(paginationModel: PagingModel) {
        super.startRefresh(paginationModel)
        loadSearchPage(getTabFlow(currentTabType), paginationModel)
    }
    
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
    
    /**
     * Logs the click to analytics and Firebase with its position, then emits the type and id on
     * the stream that matches the event's version; a version other than 1 or 2 is only logged.
     */
    val eventClickListener = { event: Event, position: Int ->
        AmplitudeLogger.trackEventOnSearch(
            event.amplitudeService.getEvent(position, globalSearchViewModel.keyword)
        )
        
        logItemClick(event.toFirebaseClickItem(position))
        Logger2.log("click event: "+ event.version)
        if (event.version == 1) {
            eventClickV1.updateValue(OneShot(event.eventType to event.id))
        } else if (event.version == 2) {
            eventClickV2.updateValue(OneShot(event.eventType to event.id))
        }
    }
    
    companion object
}
