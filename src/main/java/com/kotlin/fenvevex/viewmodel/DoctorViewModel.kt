/*
 * Drives the doctor tab of a search. Each refresh or load-more rebuilds the tab filter and zips
 * the alias lookup, the doctor page and the search surveys, observing the result on the main
 * thread. The first page posts a combined searchResult plus refresh and flag events and reports
 * analytics. Later pages post only the newly loaded doctors. Clicks on a doctor or a survey feed
 * analytics, the survey answer call and one-shot events.
 */
package com.kotlin.fenvevex.viewmodel

import app.analytics5.JpEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeTriple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.http.ApiServices
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.search.SearchAlias
import io.reactivex.rxkotlin.addTo
import app.fenvevex.SearchFilter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.search.model.FenveVexDoctorData
import app.state2.OneShot

class DoctorViewModel(
    fenveVexManager: SearchFilterViewModel,
) : BaseSearchViewModel(fenveVexManager) {

    override val tabType = SearchTab.DOCTOR
    /**
     * Set last by the doctor click handler, after tracking and Firebase logging.
     */
    val selectedDoctorId: LiveData<OneShot<Long>> = MutableLiveData()
    /**
     * Carries fenveVexManager.ready on the first page, not an alias string.
     */
    val alias: LiveData<OneShot<Boolean>> = MutableLiveData()
    val searchResult: LiveData<OneShot<FenveVexDoctorData>> = MutableLiveData()
    /**
     * Receives only pages after the first; the first page's doctors travel inside searchResult.
     */
    val doctors: LiveData<OneShot<ArrayList<Doctor>>> = MutableLiveData()
    /**
     * The tracking request takes the position before the keyword. This order is the reverse of the
     * community handler's, so it follows getDoctor's own signature.
     */
    val doctorClickHandler: (Doctor, Int) -> Unit = { d, pos ->
        val request = d.getAmplitudeService().getDoctor(pos, fenveVexManager.keyword)
        JpEventTracker.trackClickDoctorOnSearch(request);
        logEvent(d.toFirebaseClickItem(pos))
        selectedDoctorId.updateValue(OneShot(d.id));
    }
    val surveyPosition: LiveData<OneShot<Int>> = MutableLiveData()
    /**
     * A null action is passed through when the chosen template side is missing. The request
     * snapshot uses the DOCTOR tab filter, and surveyPosition marks the answered row afterwards.
     */
    val surveyClickHandler: (FeatureSurvey, Int, Boolean) -> Unit = { data, pos, isPositive ->
        val action = if (isPositive) data.surveyTemplate.positiveAction?.action else data.surveyTemplate.negativeAction?.action
        val request = SurveyAnswerRequest(action, fenveVexManager.createSearchRequest(SearchTab.DOCTOR).toQueryMap().toMutableMap())
        submitFeatureSurvey(data.id, request);
        surveyPosition.updateValue(OneShot(pos));
    }

    /**
     * The base refresh runs first, then the first page is requested with a freshly built tab
     * filter.
     */
    override fun startRefresh(pagingModel: PagingModel) {
        super.startRefresh(pagingModel)
        loadDoctors(createTabRequest(tabType), pagingModel)
    }

    /**
     * Rebuilds the filter each time, so a load-more reads whatever fenveVexManager holds at that
     * moment.
     */
    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)
        loadDoctors(createTabRequest(tabType), pagingModel)
    }

    private fun loadDoctors(
        searchFilter: SearchFilter,
        pagingModel: PagingModel
    ) {
        // The query map goes only to searchDoctor; searchAlias uses the raw keyword.
        val map = searchFilter.toQueryMap()

        // Zip emits only when all three calls succeed. A survey failure becomes
        // ResponseModel(emptyList()) so it never fails the page, but an alias or list failure goes to
        // onError and marks pagination ERROR.
        Single.zip(
                searchApi.searchAlias(fenveVexManager.keyword),
                searchApi.searchDoctor(map, pagingModel.toMap()),
                ApiServices.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search).onErrorReturnItem(
                    ResponseModel(emptyList())
                ),
                ::combineSearchResponses
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeTriple(
                onSuccess = {
                    setResultModel(it.second)
                    setPaginationStatus(PaginationStatus.IDLE)
                    val alias = it.first.data
                    val doctors = it.second.data
                    val surveys = if(it.second.data.isEmpty()) null  else it.third.data
                    if (pagingModel.isFirstPage) {
                        // True only when the server returned a non-blank alias and
                        // fenveVexManager.ready holds. A blank alias forces false even when ready
                        // is true.
                        isAliasApplied = !alias.alias.isNullOrBlank() && fenveVexManager.ready
                        this.alias.updateValue(OneShot(fenveVexManager.ready))
                        // Surveys are included only if this page has doctors; an empty page makes
                        // them null.
                        searchResult.updateValue(OneShot(FenveVexDoctorData(alias, doctors, surveys)))
                        refreshEvents.updateValue(OneShot(Unit))
                        // The flag pair is (doctors empty, isAliasApplied). For example, zero
                        // doctors with an applied alias give (true, true). trackSearch then
                        // reports recordsFiltered with the same flag and fenveVexManager.pending.
                        searchFlags.updateValue(OneShot(doctors.isEmpty() to isAliasApplied))

                        //update analytics
                        trackSearch(it.second.recordsFiltered, isAliasApplied, fenveVexManager.pending)
                    } else {
                        // Later pages leave searchResult and the flags untouched and post only
                        // their own slice.
                        this.doctors.updateValue(OneShot(doctors))
                    }
                },
                onError = {
                    setPaginationStatus(PaginationStatus.ERROR)
                }
            )
            .addTo(searchRequestDisposables)
    }

    /**
     * Packs the three responses into a Triple in alias, list, survey order, which the success
     * handler reads as first, second and third.
     */
    private fun combineSearchResponses(
        t1: ResponseModel<SearchAlias>,
        t2: ResponseListModel<Doctor>,
        t3: ResponseModel<List<FeatureSurvey>>
    ) = Triple(t1, t2, t3)

}
