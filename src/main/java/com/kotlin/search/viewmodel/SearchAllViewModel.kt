/*
 * Drives the all-results tab of search: one zipped request for alias, results and feature surveys
 * is turned into LiveData, and taps on result cards become analytics calls plus OneShot navigation
 * events. Each click handler is a lambda field that the UI binds to. Most handlers log to
 * Amplitude and Firebase, then post an id or criteria object. startRefresh calls search with the
 * ALL tab's query, and search posts status, keyword, data and refresh events on the main thread.
 * Tab-switch handlers set the global isKeepingSearchState flag, which a later search passes to
 * trackSearch.
 */
package com.kotlin.search.viewmodel

import app.analytics5.AmplitudeLogger
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.community.data.model.response.Community
import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeTriple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.hospital.v2.data.model.enumeration.HospitalType
import com.kotlin.http.ApiServices
import com.kotlin.model.Evaluation
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.search.OperationSummary
import com.kotlin.model.search.TreatmentSummaryVideo
import com.kotlin.search.model.EventDetailCriteria
import com.kotlin.search.model.HospitalDetailCriteria
import com.kotlin.search.model.SearchAllData
import com.kotlin.search.model.SeeMoreData
import com.kotlin.search.model.TitleData
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType
import filter.fenvevex.JpFilterRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import logging.Logger2
import app.search.filter.SearchQueryProvider
import app.state2.OneShot

/**
 * Reads keyword, filters, isIncludeSubTypes and the keep-state flag from the GlobalSearchViewModel
 * it is given, and writes the keep-state flag back to it.
 */
class SearchAllViewModel(globalSearchViewModel: GlobalSearchViewModel) :
    BaseSearchViewModel(globalSearchViewModel) {
    /**
     * Each field is typed as read-only LiveData but backed by MutableLiveData, so callers outside
     * can observe it but cannot set it; values are wrapped in OneShot.
     */
    val videoId: LiveData<OneShot<Long?>> = MutableLiveData()

    val originUri: LiveData<OneShot<String?>> = MutableLiveData()

    val hospitalDetail: LiveData<OneShot<HospitalDetailCriteria>> =
        MutableLiveData()

    val surveyIndex: LiveData<OneShot<Int>> = MutableLiveData()

    val doctorId: LiveData<OneShot<Long>> = MutableLiveData()

    val hospitalNonEntranceId: LiveData<OneShot<Long>> = MutableLiveData()

    val hospitalEntranceId: LiveData<OneShot<Long>> = MutableLiveData()

    val communityId: LiveData<OneShot<Long>> = MutableLiveData()

    val eventDetail: LiveData<OneShot<EventDetailCriteria>> = MutableLiveData()

    val eventDetailV2: LiveData<OneShot<EventDetailCriteria>> = MutableLiveData()

    val reviewId: LiveData<OneShot<Long>> = MutableLiveData()

    val treatmentSummaryId: LiveData<OneShot<Long>> = MutableLiveData()

    val keyword: LiveData<OneShot<String>> = MutableLiveData()

    /**
     * Holds the isIncludeSubTypes flag read at the time of the last successful search, not the
     * result of a paging check.
     */
    val noMoreResults: LiveData<OneShot<Boolean>> =
        MutableLiveData()

    /**
     * Not wrapped in OneShot, so it keeps the latest merged result and a new observer receives it.
     */
    val searchAllData: LiveData<SearchAllData> = MutableLiveData()

    val tabType: LiveData<OneShot<SearchTabType>> = MutableLiveData()

    /**
     * titleClick and seeMoreClick both switch to the tab named by the item's type and set
     * isKeepingSearchState, which trackSearch later receives.
     */
    val titleClick: (TitleData) -> Unit = {
        tabType.updateValue(OneShot(it.type))
        globalSearchViewModel.isKeepingSearchState = true
    }

    val seeMoreClick: (SeeMoreData) -> Unit = {
        tabType.updateValue(OneShot(it.type))
        globalSearchViewModel.isKeepingSearchState = true
    }

    /**
     * The Int argument is ignored; this always opens the REVIEW tab.
     */
    val reviewTabClick: (Int) -> Unit = {
        tabType.updateValue(OneShot(SearchTabType.REVIEW))
        globalSearchViewModel.isKeepingSearchState = true
    }

    /**
     * viewIndex feeds only the Firebase item, while index feeds both logs; the two nulls are
     * passed to getReview as they are.
     */
    val reviewClick: (Review, Int, Int) -> Unit = { data, viewIndex, index ->
        AmplitudeLogger.trackReviewOnSearch(
            data.getAmplitudeService().getReview(
                index,
                globalSearchViewModel.keyword,
                null,
                null,
                JpFilterRepository.getSelectedRegionList()
            )
        )
        logItemClick(data.toFirebaseClickItem(index, viewIndex))
        reviewId.updateValue(OneShot(data.id))
    }

    val evaluationTabClick: (Int) -> Unit = {
        tabType.updateValue(OneShot(SearchTabType.EVALUATION))
        globalSearchViewModel.isKeepingSearchState = true
    }

    /**
     * Unlike the other card handlers, this logs no Firebase click, and it posts the evaluation id
     * to treatmentSummaryId.
     */
    val evaluationClick: (Evaluation, Int, Int) -> Unit = { data, _, index ->
        AmplitudeLogger.trackEvaluationOnSearch(
            data.amplitudeService.getEvaluation(
                index,
                globalSearchViewModel.keyword
            )
        )
        treatmentSummaryId.updateValue(OneShot(data.id))
    }

    /**
     * version chooses the target: 1 posts to eventDetail and 2 to eventDetailV2. Any other version
     * is logged and tracked, but nothing is posted, so the tap opens nothing.
     */
    val eventClick: (Event, Int, Int) -> Unit = { data, viewIndex, index ->
        AmplitudeLogger.trackEventOnSearch(
            data.amplitudeService.getEvent(
                index,
                globalSearchViewModel.keyword,
                JpFilterRepository.getSelectedRegionList()
            )
        )
        logItemClick(data.toFirebaseClickItem(index, viewIndex))
        Logger2.log("click event: ${data.version}")
        if (data.version == 1) {
            eventDetail.updateValue(
                OneShot(EventDetailCriteria(data.eventType, data.id))
            )
        } else if (data.version == 2) {
            eventDetailV2.updateValue(
                OneShot(EventDetailCriteria(data.eventType, data.id))
            )
        }
    }

    /**
     * getCommunity takes keyword before index, the reverse of the review and evaluation calls.
     */
    val communityClick: (Community, Int, Int) -> Unit =
        { data, viewIndex, index ->
            AmplitudeLogger.trackDocumentOnSearch(
                data.createUiModel().getCommunity(
                    globalSearchViewModel.keyword,
                    index
                )
            )
            logItemClick(data.toFirebaseClickItem(index, viewIndex))
            communityId.updateValue(OneShot(data.id))
        }

    /**
     * Logs the tap, then hands routing to openHospitalDetail, which stays public so it can also be
     * called without logging.
     */
    val hospitalClick: (Hospital, Int, Int) -> Unit =
        { data, viewIndex, index ->
            AmplitudeLogger.trackHospitalOnSearch(
                data.amplitudeService.getHospital(
                    globalSearchViewModel.keyword,
                    index,
                    JpFilterRepository.getSelectedRegionList()
                )
            )
            logItemClick(data.toFirebaseClickItem(index, viewIndex))
            openHospitalDetail(data)
        }

    // Japanese hospitals open a screen by entrance type; all others open the generic detail
    fun openHospitalDetail(hospital: Hospital) {
        // A Japanese hospital whose entranceType is neither ENTRANCE nor NON_ENTRANCE falls
        // through to the generic hospitalDetail branch.
        if (hospital.country == Locale.JAPAN.country && hospital.entranceType == HospitalType.ENTRANCE) {
            hospitalEntranceId.updateValue(OneShot(hospital.id))
        } else if (hospital.country == Locale.JAPAN.country && hospital.entranceType == HospitalType.NON_ENTRANCE) {
            hospitalNonEntranceId.updateValue(OneShot(hospital.id))
        } else {
            hospitalDetail.updateValue(
                OneShot(HospitalDetailCriteria(hospital.id))
            )
        }
    }

    /**
     * Same order as the review handler: Amplitude first, then Firebase, then the doctor id is
     * posted.
     */
    val doctorClick: (Doctor, Int, Int) -> Unit = { data, viewIndex, index ->
        AmplitudeLogger.trackDoctorOnSearch(
            data.getAmplitudeService().getDoctor(
                index,
                globalSearchViewModel.keyword,
                JpFilterRepository.getSelectedRegionList()
            )
        )
        logItemClick(data.toFirebaseClickItem(index, viewIndex))
        doctorId.updateValue(OneShot(data.id))
    }

    /**
     * Here the Int is the survey's list position, and surveyIndex sends it back to the UI.
     * feedback is null when the chosen action is missing, and it is still submitted together with
     * the ALL-tab query map.
     */
    val surveyClick: (FeatureSurvey, Int, Boolean) -> Unit =
        { data, index, isPositive ->
            val feedback = if (isPositive) {
                data.surveyTemplate.positiveAction?.action
            } else {
                data.surveyTemplate.negativeAction?.action
            }
            submitSurveyAnswer(
                data.id,
                SurveyAnswerRequest(
                    feedback,
                    globalSearchViewModel.buildSearchRequest(
                        SearchTabType.ALL
                    ).toQueryMap().toMutableMap<String, Any>()
                )
            )
            surveyIndex.updateValue(OneShot(index))
        }

    /**
     * Both indices are ignored, so getGangunTv receives null for both position and title.
     */
    val videoCardClick: (VideoModel, Int, Int) -> Unit =
        { videoCard, _, _ ->
            AmplitudeLogger.trackVideoOnSearch(
                videoCard.amplitudeService.getGangunTv(
                    null, null, JpFilterRepository.getSelectedRegionList()
                )
            )
            videoId.updateValue(OneShot(videoCard.id))
        }

    /**
     * The third argument is ignored and the fourth is the video's position; this posts the video's
     * origin URI rather than an id.
     */
    val treatmentVideoClick: (TreatmentSummaryVideo, OperationSummary, Int, Int) -> Unit =
        { video, operation, _, videoIndex ->
            AmplitudeLogger.trackVideoOnSearch(
                video.amplitudeService.getGangunTv(
                    videoIndex, operation.title, JpFilterRepository.getSelectedRegionList()
                )
            )
            originUri.updateValue(
                OneShot(video.originUri)
            )
        }

    /**
     * The three requests are zipped. If the alias or searchAll request fails, the whole zip fails
     * and the error branch runs. A survey failure is replaced by an empty successful
     * ResponseModel, so it never fails the search.
     */
    private fun search(queryProvider: SearchQueryProvider) {
        val filterMap = queryProvider.toQueryMap()
        // Falls back to "" when the map has no keyword. The alias lookup below uses
        // globalViewModel.keyword instead, so the two values come from different sources.
        val keyword = filterMap[SearchParam.keyword.name] as String? ?: ""
        val single = Single.zip(
            repository.searchAlias(globalViewModel.keyword),
            repository.searchAll(filterMap),
            ApiServices.featureSurveyService.getFeatureSurveys(
                FeatureSurveyViewName.search
            ).onErrorReturnItem(ResponseModel(true, listOf()))
        ) { t1, t2, t3 -> Triple(t1, t2, t3) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The subscription is added to taskGroup.
        single.subscribeTriple({ result ->

            setResult(result.second)
            setStatus(PaginationStatus.IDLE)

            val aliasData = result.first.data
            val totalSearch = result.second.data
            // Surveys are shown only when the search has results
            val surveys = totalSearch.let {
                // Example: searchAll returns no items, so surveys becomes null even if the survey
                // service returned some.
                if (it.isEmpty()) null
                else result.third.data
            }
            val total = result.second.data.recordsFiltered
            // Counts as done only when the alias is non-blank and subtypes are included. Example:
            // alias "x" with isIncludeSubTypes false gives false.
            setInitialLoadDone(
                !aliasData.alias.isNullOrBlank() && globalViewModel.isIncludeSubTypes
            )

            this.keyword.updateValue(OneShot(keyword))
            noMoreResults.updateValue(
                OneShot(globalViewModel.isIncludeSubTypes)
            )
            this.searchAllData.updateValue(
                SearchAllData(aliasData, total, totalSearch, surveys)
            )
            refreshEvent.updateValue(OneShot(Unit))
            // Sent after setInitialLoadDone, so isInitialLoadDone reports this search's value
            // together with whether the results were empty.
            pairEvent.updateValue(
                OneShot(totalSearch.isEmpty() to isInitialLoadDone())
            )

            // trackSearch receives recordsFiltered as the total, not the number of items loaded.
            trackSearch(total, isInitialLoadDone(), globalViewModel.isKeepingSearchState)
        }, {
            // Only the status changes on error; the previous searchAllData stays in place.
            setStatus(PaginationStatus.ERROR)
        }).addTo(taskGroup)
    }

    override fun startRefresh(pagingModel: PagingModel) {
        // The base class's refresh runs first, and then the search for this tab starts.
        super.startRefresh(pagingModel)
        search(getTabFlow(currentTabType))
    }

    override val currentTabType: SearchTabType
        get() = SearchTabType.ALL

    /**
     * Intentionally empty, so this tab ignores activity results.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
