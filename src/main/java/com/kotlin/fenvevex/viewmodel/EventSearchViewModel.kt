/*
 * Runs the event tab's search and publishes the results to the screen. A refresh or a load-more
 * builds the event tab request and zips four calls: the alias lookup, the event search, the ad
 * pages and the feature surveys. The combined result is handled on the main thread. A first page
 * publishes the keyword, filter state, full search result, flags and tracking. Later pages publish
 * only their events. Click and survey handlers log what the user did, then route it to LiveData
 * fields that the screen observes.
 */
package com.kotlin.fenvevex.viewmodel

import io.reactivex.rxkotlin.addTo
import app.analytics5.JpEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.event.normal.data.model.EventSearchType
import com.kotlin.extension.subscribeQuadruple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.http.ApiServices
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.localmodel.Quadruple
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import io.reactivex.Single
import logging.Logger2
import app.fenvevex.SearchFilter
import app.search.model.FenveVexEventData
import app.state2.OneShot

class EventSearchViewModel(fenveVexManager: SearchFilterViewModel) : BaseSearchViewModel(fenveVexManager) {

    /**
     * The two fields carry the clicked event's type and id; the event's version field picks which
     * one fires, and any version other than 1 or 2 fires neither.
     */
    val versionOneClickEvent: LiveData<OneShot<Pair<EventType, Long>>> = MutableLiveData()
    val versionTwoClickEvent: LiveData<OneShot<Pair<EventType, Long>>> = MutableLiveData()

    val queryText: LiveData<OneShot<String>> = MutableLiveData()
    val filterOn: LiveData<OneShot<Boolean>> = MutableLiveData()
    val searchResult: LiveData<OneShot<FenveVexEventData>> = MutableLiveData()
    val eventList: LiveData<OneShot<List<Event>>> = MutableLiveData()

    val surveyAnswerIndex: LiveData<OneShot<Int>> = MutableLiveData()

    override val tabType: SearchTab get() = SearchTab.EVENT

    override fun startRefresh(pagingModel: PagingModel) {
        super.startRefresh(pagingModel)
        loadEvents(createTabRequest(tabType), pagingModel)
    }

    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)
        loadEvents(createTabRequest(tabType), pagingModel)
    }

    private fun loadEvents(filter: SearchFilter, model: PagingModel) {
        val query = filter.toQueryMap()
        // The condition's treatment group list decides the ad-page filters: when it is null or
        // empty, the manager's tags and treatment list are sent, otherwise tags become an empty
        // list (joined to an empty string) and treatments is null.
        val tags = if (fenveVexManager.condition.treatmentIdListForTreatmentGroupFilter.isNullOrEmpty()) fenveVexManager.tags else emptyList()
        val treatments =
            if (fenveVexManager.condition.treatmentIdListForTreatmentGroupFilter.isNullOrEmpty()) fenveVexManager.condition.getTreatmentList() else null

        // zip emits only once all four calls succeed. The survey call falls back to an empty list
        // on error, but a failure of any other call reaches the second lambda and sets ERROR.
        val disposable = Single.zip(
            searchApi.searchAlias(fenveVexManager.keyword),
            searchApi.searchEvent(query, model.toMap()),
            ApiServices.instance.pageService().getAdPages(
                EventSearchType.SEARCH,
                fenveVexManager.keyword,
                tags.joinToString { it.id.toString() },
                treatments?.joinToString { it.id.toString() }
            ),
            ApiServices.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search)
                .onErrorReturnItem(ResponseModel(emptyList()))
        ) { alias, events, rcmd, featureSurveys ->
            Quadruple(alias, events, rcmd, featureSurveys)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeQuadruple({ data ->
                setResultModel(data.second)
                setPaginationStatus(PaginationStatus.IDLE)

                val alias = data.first.data
                val events = data.second.data
                // Ad recommendations are kept only under the rcmd sort; under any other sort the
                // fetched ad response is dropped.
                val rcmd = if (fenveVexManager.getSortType(
                        tabType
                    ) == SortTypeTotalSearch.rcmd
                ) {
                    data.third.data
                } else {
                    emptyList()
                }
                // With no events and no recommendations, nothing is listed, so no survey is
                // offered.
                val featureSurvey = if (events.isEmpty() && rcmd.isEmpty()) {
                    null
                } else {
                    data.fourth.data
                }
                if (model.isFirstPage) {
                    // Both parts must hold: a non-blank alias while the manager is not ready still
                    // gives false.
                    isAliasApplied = (
                        !alias.alias.isNullOrBlank() && fenveVexManager.ready
                    )
                    queryText.updateValue(OneShot(fenveVexManager.keyword))
                    filterOn.updateValue(OneShot(fenveVexManager.ready))
                    searchResult.updateValue(OneShot(FenveVexEventData(alias, events, rcmd, featureSurvey)))
                    refreshEvents.updateValue(OneShot(Unit))
                    // The pair is (no results at all, alias applied). It reads isAliasApplied, so
                    // it must stay after isAliasApplied is set.
                    searchFlags.updateValue(OneShot((events.isEmpty() && rcmd.isEmpty()) to isAliasApplied))
                    trackSearch(data.second.recordsFiltered, isAliasApplied, fenveVexManager.pending)
                } else {
                    // Only this page's events are emitted, not the accumulated list.
                    eventList.updateValue(OneShot(events))
                }
            }, { setPaginationStatus(PaginationStatus.ERROR) })
        // The request is kept in searchRequestDisposables alongside the other search requests.
        disposable.addTo(searchRequestDisposables)
    }

    val eventClickHandler: (data: Event, position: Int) -> Unit = { data, position ->
        JpEventTracker.trackClickEventOnSearch(event = data.amplitudeService.getEvent(position, fenveVexManager.keyword))
        logEvent(data.toFirebaseClickItem(position = position))
        Logger2.log("click event: ${data.version}")
        if (data.version == 1) {
            versionOneClickEvent.updateValue(OneShot(data.eventType to data.id))
        } else if (data.version == 2) {
            versionTwoClickEvent.updateValue(OneShot(data.eventType to data.id))
        }
    }

    /**
     * A true answer takes the positive action and a false one the negative; either may be null
     * when the template lacks it. The request copies the event tab's current query map into a
     * LinkedHashMap, and the answered position is posted afterwards.
     */
    val surveyAnswerHandler: (surveyData: FeatureSurvey, position: Int, answer: Boolean) -> Unit =
        { surveyData: FeatureSurvey, position: Int, answer: Boolean ->
            val action =
                if (answer) surveyData.surveyTemplate.positiveAction?.action else surveyData.surveyTemplate.negativeAction?.action
            submitFeatureSurvey(surveyData.id, SurveyAnswerRequest(action, LinkedHashMap<String, Any>(fenveVexManager.createSearchRequest(SearchTab.EVENT).toQueryMap())))
            surveyAnswerIndex.updateValue(OneShot(position))
        }
}
