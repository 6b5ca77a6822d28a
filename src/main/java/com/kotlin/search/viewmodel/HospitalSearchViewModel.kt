/*
 * Loads the hospital tab of the search screen page by page and publishes the results as one-shot
 * LiveData events. Both refresh and load-more call loadHospitalPage. It zips the keyword alias, a
 * page of hospital results and the search feature surveys on the IO scheduler, then handles them
 * on the main thread. The first page publishes the full search data and the empty-state flags,
 * while later pages publish only the new hospital list. The click listener logs analytics and
 * routes each click by country and entrance type; the survey listener submits answers together
 * with the current hospital search query.
 */
package com.kotlin.search.viewmodel

import app.analytics5.AmplitudeLogger
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeTriple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.hospital.v2.data.model.enumeration.HospitalType
import com.kotlin.http.ApiServices
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.hospital.Hospital
import com.kotlin.search.model.SearchHospitalData
import com.kotlin.search.value.SearchParam
import com.kotlin.search.value.SearchTabType
import app.search.filter.SearchQueryProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import app.state2.OneShot

class HospitalSearchViewModel(globalSearchViewModel: GlobalSearchViewModel) :
    BaseSearchViewModel(globalSearchViewModel) {
    
    val hospitalClickDefault: LiveData<OneShot<Long>> = MutableLiveData()
    val hospitalClickEntrance: LiveData<OneShot<Long>> = MutableLiveData()
    val hospitalClickNonEntrance: LiveData<OneShot<Long>> = MutableLiveData()
    val filterLiveData: LiveData<OneShot<Boolean>> = MutableLiveData()
    val searchDataLiveData: LiveData<OneShot<SearchHospitalData>> = MutableLiveData()
    val hospitalListLiveData: LiveData<OneShot<List<Hospital>>> = MutableLiveData()
    val countLiveData: LiveData<OneShot<Int>> = MutableLiveData()
    
    private fun loadHospitalPage(searchQuery: SearchQueryProvider, paginationModel: PagingModel) {
        val queries = searchQuery.toQueryMap()
        // The keyword as sent in the query map, or an empty string when it is absent; it is passed
        // into the first-page data.
        val searchKeyword = queries[SearchParam.keyword.name] ?: ""
        // A failed survey request falls back to an empty list, so only a failure of the alias or
        // hospital request reaches the ERROR branch.
        Single.zip(
            repository.searchAlias(globalViewModel.keyword),
            repository.searchHospital(queries, paginationModel.toMap()),
            ApiServices.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search)
                .onErrorReturnItem(ResponseModel(true, listOf()))
        ) { alias, hospitals, survey ->
            Triple(alias, hospitals, survey)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeTriple({ triple ->
                setResult(triple.second)
                setStatus(PaginationStatus.IDLE)
                val searchAliasData = triple.first.data
                val searchResultData = triple.second.data
                // Surveys are shown only alongside results; when there are no hospitals, the
                // survey data is null.
                val featureSurveyData = if (searchResultData.isEmpty()) null else triple.third.data
                if (paginationModel.isFirstPage) {
                    setInitialLoadDone(
                        !searchAliasData.alias.isNullOrBlank() && globalViewModel.isIncludeSubTypes
                    )
                    filterLiveData.updateValue(
                        OneShot(globalViewModel.isIncludeSubTypes)
                    )
                    searchDataLiveData.updateValue(
                        OneShot(SearchHospitalData(
                            searchKeyword, searchAliasData, searchResultData, featureSurveyData
                        ))
                    )
                    refreshEvent.updateValue(OneShot(Unit))
                    // Unlike the event tab, the empty flag here depends only on the hospital
                    // results.
                    pairEvent.updateValue(
                        OneShot(searchResultData.isEmpty() to isInitialLoadDone())
                    )
                    trackSearch(triple.second.recordsFiltered,
                        isInitialLoadDone(), globalViewModel.isKeepingSearchState
                    )
                } else {
                    // Later pages publish only the new hospitals; the alias, surveys and filter
                    // state are not sent again.
                    hospitalListLiveData.updateValue(OneShot(searchResultData)
                    )
                }
            }) {
                setStatus(PaginationStatus.ERROR)
            }.addTo(taskGroup)
    }
    
    override val currentTabType: SearchTabType
        get() = SearchTabType.HOSPITAL
    
    override fun doOnLoadMore(paginationModel: PagingModel) {
        super.doOnLoadMore(paginationModel)
        loadHospitalPage(getTabFlow(currentTabType), paginationModel)
    }
    
    override fun startRefresh(paginationModel: PagingModel) {
        super.startRefresh(paginationModel)
        loadHospitalPage(getTabFlow(currentTabType), paginationModel)
    }
    
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
    
    /**
     * Logs analytics and Firebase click data, including the list position, before routing the
     * click.
     */
    val hospitalClickListener = { hospital: Hospital, position: Int ->
        AmplitudeLogger.trackHospitalOnSearch(
            hospital.amplitudeService.getHospital(globalSearchViewModel.keyword, position)
        )
        
        logItemClick(hospital.toFirebaseClickItem(position))
        
        hospital.onHospitalClicked()
    }
    
    // Japanese hospitals open a different screen depending on their entrance type
    private fun Hospital.onHospitalClicked() {
        // Japanese hospitals with any other entrance type, and all hospitals outside Japan, go to
        // the default stream.
        if (country == Locale.JAPAN.country && entranceType == HospitalType.ENTRANCE) {
            hospitalClickEntrance.updateValue(OneShot(id))
        } else if (country == Locale.JAPAN.country && entranceType == HospitalType.NON_ENTRANCE) {
            hospitalClickNonEntrance.updateValue(OneShot(id))
        } else {
            hospitalClickDefault.updateValue(OneShot(id))
        }
    }
    
    /**
     * Picks the template's positive or negative action, and a missing action is sent as null. The
     * answer carries the current hospital-tab query as a mutable map, and the answered position is
     * then emitted on countLiveData.
     */
    val surveyAnswerListener = { survey: FeatureSurvey, position: Int, isPositive: Boolean ->
        val submitData = if (isPositive) survey.surveyTemplate.positiveAction else
            survey.surveyTemplate.negativeAction
        val action = submitData?.action
        submitSurveyAnswer(
            survey.id,
            SurveyAnswerRequest(
                action,
                globalSearchViewModel.buildSearchRequest(SearchTabType.HOSPITAL).toQueryMap().toMutableMap<String, Any>()
            )
        )
        countLiveData.updateValue(OneShot(position))
    }
}
