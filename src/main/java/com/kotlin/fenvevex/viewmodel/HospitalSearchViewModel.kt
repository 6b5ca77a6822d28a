/*
 * Runs the hospital tab's search and routes hospital clicks. A refresh or a load-more zips the
 * alias lookup, the hospital search and the feature surveys. A failed survey call is replaced by
 * an empty response so it cannot fail the whole search. On the main thread, a first page publishes
 * the filter state, the full result with the query keyword, the flags and tracking, while later
 * pages publish only their hospitals. A click is tracked and logged, then sent to one of three
 * LiveData fields chosen by the hospital's country and entrance type.
 */
package com.kotlin.fenvevex.viewmodel

import io.reactivex.rxkotlin.addTo
import app.analytics5.JpEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeTriple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.hospital.v2.data.model.enumeration.HospitalType
import com.kotlin.http.ApiServices
import com.kotlin.search.value.SearchParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.hospital.Hospital
import io.reactivex.Single
import java.util.Locale
import app.fenvevex.SearchFilter
import app.search.model.FenveVexHospitalData
import app.state2.OneShot

class HospitalSearchViewModel(fenveVexManager: SearchFilterViewModel) :
    BaseSearchViewModel(fenveVexManager) {

    /**
     * Each of the three fields carries a hospital id; handleHospitalClick fires exactly one per
     * click.
     */
    val otherHospitalClick: LiveData<OneShot<Long>> = MutableLiveData()
    val entranceHospitalClick: LiveData<OneShot<Long>> = MutableLiveData()
    val nonEntranceHospitalClick: LiveData<OneShot<Long>> = MutableLiveData()

    val filterOn: LiveData<OneShot<Boolean>> = MutableLiveData()
    val searchResult: LiveData<OneShot<FenveVexHospitalData>> = MutableLiveData()
    val hospitalList: LiveData<OneShot<List<Hospital>>> = MutableLiveData()

    val surveyAnswerIndex: LiveData<OneShot<Int>> = MutableLiveData()

    override val tabType: SearchTab get() = SearchTab.HOSPITAL

    override fun startRefresh(pagingModel: PagingModel) {
        super.startRefresh(pagingModel)
        loadHospitals(createTabRequest(tabType), pagingModel)
    }

    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)
        loadHospitals(createTabRequest(tabType), pagingModel)
    }

    private fun loadHospitals(filter: SearchFilter, model: PagingModel) {
        val query = filter.toQueryMap()
        // The keyword comes from the filter's query map, not fenveVexManager.keyword, which the
        // alias lookup uses.
        val keyword = query[SearchParam.keyword.name] ?: ""

        // The survey fallback is ResponseModel(true, emptyList()), so only an alias or hospital
        // search error reaches the error callback.
        val disposable = Single.zip(
            searchApi.searchAlias(fenveVexManager.keyword),
            searchApi.searchHospital(query, model.toMap()),
            ApiServices.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search)
                .onErrorReturnItem(ResponseModel(true, emptyList())),
            ::Triple
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeTriple({ data ->
                setResultModel(data.second)
                setPaginationStatus(PaginationStatus.IDLE)

                val alias = data.first.data
                val hospitals = data.second.data

                // The survey is offered only when this page has hospitals.
                val featureSurvey = if (hospitals.isEmpty()) null else data.third.data

                if (model.isFirstPage) {
                    // The alias counts as applied only if it is non-blank and the manager is
                    // ready.
                    isAliasApplied = (
                        !alias.alias.isNullOrBlank() && fenveVexManager.ready
                    )
                    filterOn.updateValue(OneShot(fenveVexManager.ready))
                    // The published keyword is the one read from the query map, which can differ
                    // from the keyword used for the alias lookup.
                    searchResult.updateValue(OneShot(FenveVexHospitalData(keyword, alias, hospitals, featureSurvey)))
                    refreshEvents.updateValue(OneShot(Unit))
                    // The pair is (no hospitals, alias applied). It reads isAliasApplied, so it
                    // must follow the isAliasApplied assignment.
                    searchFlags.updateValue(OneShot(hospitals.isEmpty() to isAliasApplied))
                    trackSearch(data.second.recordsFiltered, isAliasApplied, fenveVexManager.pending)
                } else {
                    // Later pages emit just their own hospitals, without alias or survey data.
                    hospitalList.updateValue(OneShot(hospitals))
                }
            }, { setPaginationStatus(PaginationStatus.ERROR) })
        disposable.addTo(searchRequestDisposables)
    }

    /**
     * Only hospitals whose country equals Locale.JAPAN's country code "JP" are split by entrance
     * type. For example, JP with ENTRANCE goes to entranceHospitalClick, while a non-JP hospital
     * with ENTRANCE goes to otherHospitalClick, as does a JP hospital of any other type.
     */
    private fun handleHospitalClick(hospital: Hospital) {
        when {
            (hospital.country == Locale.JAPAN.country) && (hospital.entranceType == HospitalType.ENTRANCE) -> {
                entranceHospitalClick.updateValue(OneShot(hospital.id))
            }
            (hospital.country == Locale.JAPAN.country) && (hospital.entranceType == HospitalType.NON_ENTRANCE) -> {
                nonEntranceHospitalClick.updateValue(OneShot(hospital.id))
            }
            else -> {
                otherHospitalClick.updateValue(OneShot(hospital.id))
            }
        }
    }

    /**
     * Tracking and logging run before the click is routed, so every click is recorded whichever
     * field fires.
     */
    val hospitalClickHandler: (data: Hospital, position: Int) -> Unit = { data, position ->
        JpEventTracker.trackClickHospitalOnSearch(hospital = data.amplitudeService.getHospital(fenveVexManager.keyword, position))
        logEvent(data.toFirebaseClickItem(position = position))
        handleHospitalClick(data)
    }

    /**
     * The answer chooses the positive or negative action, either possibly null. The request
     * carries a copy of the hospital tab's query map, and the answered position is posted last.
     */
    val surveyAnswerHandler: (surveyData: FeatureSurvey, position: Int, answer: Boolean) -> Unit = { surveyData, position, answer ->
        val action = if (answer) surveyData.surveyTemplate.positiveAction?.action else surveyData.surveyTemplate.negativeAction?.action
        submitFeatureSurvey(surveyData.id, SurveyAnswerRequest(action, LinkedHashMap<String, Any>(fenveVexManager.createSearchRequest(SearchTab.HOSPITAL).toQueryMap())))
        surveyAnswerIndex.updateValue(OneShot(position))
    }
}
