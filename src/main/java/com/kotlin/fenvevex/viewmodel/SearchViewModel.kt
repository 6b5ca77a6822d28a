/*
 * Runs the combined "all" search tab and turns clicks on its result items into navigation events.
 * A refresh zips three requests (alias lookup, full search, feature surveys) and publishes the
 * outcome to LiveData on the main thread. Each click lambda logs the item to JpEventTracker, and
 * most also log to Firebase, before emitting an id or criteria wrapped in OneShot for the screen
 * to consume. fenveVexManager is shared with the filter screen: its keyword feeds tracking and the
 * alias request, its ready flag gates alias handling, and its pending flag is set on tab switches
 * and later passed to trackSearch.
 */
package com.kotlin.fenvevex.viewmodel

import app.analytics5.JpEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.community.data.model.response.Community
import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeTriple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.http.ApiServices
import com.kotlin.hospital.v2.data.model.enumeration.HospitalType
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.TotalSearchApiModel
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.SearchAlias
import filter.fenvevex.JpFilterRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import logging.Logger2
import app.search.model.HospitalDetailCriteria
import app.search.model.JPEventDetailCriteria
import app.search.model.FenveVexAllData
import app.search.model.FenveVexTypedTitle
import app.search.model.TypedTitle
import app.fenvevex.SearchFilter
import app.state2.OneShot
import java.util.Locale

/**
 * Only the base class defines the search API, pagination, disposables and tracking helpers used
 * here; this subclass adds the all-tab result handling and the click routing.
 */
class SearchViewModel(
    fenveVexManager: SearchFilterViewModel,
) : BaseSearchViewModel(fenveVexManager) {

    /**
     * Fixes the tab used to build the request in startRefresh and reported by the base class.
     */
    override val tabType: SearchTab
        get() = SearchTab.ALL

    /**
     * Navigation targets are OneShot-wrapped so a re-subscribing observer does not repeat a
     * navigation it has already handled.
     */
    val videoId: LiveData<OneShot<Long>> = MutableLiveData()
    val hospitalDetail: LiveData<OneShot<HospitalDetailCriteria>> = MutableLiveData()
    val surveyPosition: LiveData<OneShot<Int>> = MutableLiveData()
    val doctorId: LiveData<OneShot<Long>> = MutableLiveData()
    val nonEntranceHospitalId: LiveData<OneShot<Long>> = MutableLiveData()
    val entranceHospitalId: LiveData<OneShot<Long>> = MutableLiveData()
    val communityId: LiveData<OneShot<Long>> = MutableLiveData()
    val eventVersion1: LiveData<OneShot<JPEventDetailCriteria>> = MutableLiveData()
    val eventVersion2: LiveData<OneShot<JPEventDetailCriteria>> = MutableLiveData()
    val reviewId: LiveData<OneShot<Long>> = MutableLiveData()
    val keyword: LiveData<OneShot<String>> = MutableLiveData()
    val aliasSearch: LiveData<OneShot<Boolean>> = MutableLiveData()
    /**
     * Unlike the navigation streams, searchResult holds plain data, so a new observer receives the
     * latest result again.
     */
    val searchResult: LiveData<FenveVexAllData> = MutableLiveData()
    val searchType: LiveData<OneShot<SearchTab>> = MutableLiveData()

    /**
     * Changing the search type marks the filter manager as pending; that flag is later passed to
     * trackSearch.
     */
    val onSearchTypeChanged: (TypedTitle) -> Unit = {
        searchType.updateValue(OneShot(it.type))
        fenveVexManager.pending = true
    }

    val onHospitalSelected: (FenveVexTypedTitle) -> Unit = {
        searchType.updateValue(OneShot(it.type))
        fenveVexManager.pending = true
    }

    /**
     * The page index is ignored and the tab always switches to REVIEW.
     */
    val onPageSelected: (Int) -> Unit = {
        searchType.updateValue(OneShot(SearchTab.REVIEW))
        fenveVexManager.pending = true
    }

    /**
     * Firebase receives (position, index) in the reverse of the lambda's (index, position) order.
     */
    val reviewAction: (Review, Int, Int) -> Unit = { item, index, position ->
        JpEventTracker.trackClickReviewOnSearch(item.getAmplitudeService().getReview(position, fenveVexManager.keyword,
            regions = JpFilterRepository.getSelectedRegionList()))
        logEvent(item.toFirebaseClickItem(position, index))
        reviewId.updateValue(OneShot(item.id))
    }

    /**
     * Both event versions are tracked, but only version 1 or 2 leads to a navigation; any other
     * version is logged and dropped.
     */
    val eventAction: (Event, Int, Int) -> Unit = { item, index, position ->
        JpEventTracker.trackClickEventOnSearch(item.amplitudeService.getEvent(position,
            fenveVexManager.keyword,
            selectedRegion = JpFilterRepository.getSelectedRegionList()))
        logEvent(item.toFirebaseClickItem(position, index))
        Logger2.debug("click event: ${item.version}")
        if (item.version == 1) {
            eventVersion1.updateValue(OneShot(JPEventDetailCriteria(item.eventType, item.id)))
        } else if (item.version == 2) {
            eventVersion2.updateValue(OneShot(JPEventDetailCriteria(item.eventType, item.id)))
        }
    }

    val communityAction: (Community, Int, Int) -> Unit = { item, index, position ->
        JpEventTracker.trackClickDocumentOnSearch(item.createUiModel().getCommunity(fenveVexManager.keyword, position))
        logEvent(item.toFirebaseClickItem(position, index))
        communityId.updateValue(OneShot(item.id))
    }

    /**
     * Routing depends on country and entrance type together: a Japanese ENTRANCE hospital goes to
     * entranceHospitalId, and a Japanese NON_ENTRANCE one goes to nonEntranceHospitalId. Every
     * other hospital, including a Japanese one with any other type, falls through to the generic
     * hospitalDetail.
     */
    private fun selectHospital(item: Hospital) {
        if (item.country == Locale.JAPAN.country && item.entranceType == HospitalType.ENTRANCE) {
            entranceHospitalId.updateValue(OneShot(item.id))
        } else if (item.country == Locale.JAPAN.country && item.entranceType == HospitalType.NON_ENTRANCE) {
            nonEntranceHospitalId.updateValue(OneShot(item.id))
        } else {
            hospitalDetail.updateValue(OneShot(HospitalDetailCriteria(item.id)))
        }
    }

    val hospitalAction: (Hospital, Int, Int) -> Unit = { item, index, position ->
        JpEventTracker.trackClickHospitalOnSearch(item.amplitudeService.getHospital(fenveVexManager.keyword,
            position,
            searchRegionList = JpFilterRepository.getSelectedRegionList()))
        logEvent(item.toFirebaseClickItem(position, index))
        selectHospital(item)
    }

    val doctorAction: (Doctor, Int, Int) -> Unit = { item, index, position ->
        JpEventTracker.trackClickDoctorOnSearch(item.getAmplitudeService().getDoctor(position,
            fenveVexManager.keyword, selectedRegion = JpFilterRepository.getSelectedRegionList()))
        logEvent(item.toFirebaseClickItem(position, index))
        doctorId.updateValue(OneShot(item.id))
    }

    /**
     * The boolean chooses between the template's positive and negative action, and either can be
     * null. The answer carries the current all-tab query as a LinkedHashMap, and the answered row
     * index is then emitted.
     */
    val surveyAction: (FeatureSurvey, Int, Boolean) -> Unit = { item, index, positive ->
        val action = if (positive) {
            item.surveyTemplate.positiveAction?.action
        } else {
            item.surveyTemplate.negativeAction?.action
        }
        submitFeatureSurvey(item.id, SurveyAnswerRequest(action, LinkedHashMap<String, Any>(fenveVexManager.createSearchRequest(SearchTab.ALL).toQueryMap())))
        surveyPosition.updateValue(OneShot(index))
    }

    /**
     * Index and position are ignored, and this is the only click with no Firebase log.
     */
    val videoAction: (VideoModel, Int, Int) -> Unit = { item, _, _ ->
        JpEventTracker.trackClickVideoOnSearch(item.amplitudeService.getGangunTv(regions = JpFilterRepository.getSelectedRegionList()))
        videoId.updateValue(OneShot(item.id))
    }

    private fun loadSearchResults(filter: SearchFilter) {
        val query = filter.toQueryMap()
        // The keyword shown to the user comes from the filter query, with an empty fallback, while
        // the alias request uses fenveVexManager.keyword.
        val word = query[SearchParam.keyword.name] as String? ?: ""
        // zip emits only after all three succeed. A survey failure is turned into an empty
        // successful response so it cannot fail the zip, but a failure of the alias or search
        // request goes to the error branch.
        Single.zip(
            searchApi.searchAlias(fenveVexManager.keyword),
            searchApi.searchAll(query),
            ApiServices.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search).onErrorReturnItem(ResponseModel(true, emptyList())),
            { r1: ResponseModel<SearchAlias>, r2: ResponseModel<TotalSearchApiModel>, r3: ResponseModel<List<FeatureSurvey>> -> Triple(r1, r2, r3) })
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeTriple({ (r1set, r2set, r3set) ->
                setResultModel(r2set)
                // Pagination returns to IDLE before any LiveData is updated.
                setPaginationStatus(PaginationStatus.IDLE)
                val alias = r1set.data
                // community holds the whole search payload; when it is empty, hospital (the survey
                // list) is set to null.
                val community = r2set.data
                // Surveys are only shown when the search returned results
                val hospital = if (community.isEmpty()) {
                    null
                } else {
                    r3set.data
                }
                // total comes from recordsFiltered and feeds both the displayed result and
                // trackSearch.
                val total = r2set.data.recordsFiltered
                // An alias counts as applied only when it is non-blank and fenveVexManager is ready;
                // a blank alias never marks the search as aliased.
                val applied = !alias.alias.isNullOrBlank() && fenveVexManager.ready
                // isAliasApplied is stored first so that searchFlags and trackSearch below read
                // the current value.
                isAliasApplied = applied
                keyword.updateValue(OneShot(word))
                aliasSearch.updateValue(OneShot(applied))
                searchResult.updateValue(FenveVexAllData(alias, total, community, hospital))
                refreshEvents.updateValue(OneShot(Unit))
                // Emits the pair (no results, alias applied).
                searchFlags.updateValue(OneShot(community.isEmpty() to isAliasApplied))
                trackSearch(total, isAliasApplied, fenveVexManager.pending)
            }, {
                // Only the pagination status records a failure; the previous results stay
                // published.
                setPaginationStatus(PaginationStatus.ERROR)
            }).addTo(searchRequestDisposables)
    }

    /**
     * The base refresh runs before the new zipped request is started for this tab.
     */
    override fun startRefresh(pagingModel: PagingModel) {
        super.startRefresh(pagingModel)
        loadSearchResults(createTabRequest(tabType))
    }
}
