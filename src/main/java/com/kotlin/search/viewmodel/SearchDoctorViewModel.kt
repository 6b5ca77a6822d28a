/*
 * Runs the doctor tab of the search screen. Each refresh or load-more zips the alias lookup, one
 * doctor page and the feature surveys, with a failed survey call replaced by an empty list. The
 * result arrives on the main thread in DoctorPageHandler. That handler stores the list through the
 * base class and sets the status to idle. A first page then publishes doctorData, hasNextPage and
 * the refresh and pair events and records a search, while a later page publishes only doctorList.
 * If the alias or doctor call fails, the error handler sets the ERROR status. Doctor clicks go
 * through a nested handler class that logs analytics and emits the doctor id.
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
import com.kotlin.http.ApiServices
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.model.SearchDoctorData
import com.kotlin.search.value.SearchTabType
import app.state2.OneShot
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import app.search.filter.SearchQueryProvider

class SearchDoctorViewModel(
    globalSearchViewModel: GlobalSearchViewModel
) : BaseSearchViewModel(globalSearchViewModel) {

    override val currentTabType: SearchTabType
        get() = SearchTabType.DOCTOR

    val doctorIdState: LiveData<OneShot<Long>> = MutableLiveData()
    val hasNextPage: LiveData<OneShot<Boolean>> = MutableLiveData()
    val doctorData: LiveData<OneShot<SearchDoctorData>> = MutableLiveData()
    val doctorList: LiveData<OneShot<ArrayList<Doctor>>> = MutableLiveData()
    val surveyPosition: LiveData<OneShot<Int>> = MutableLiveData()
    /**
     * Built with this view model at field initialisation, because the handler is a nested class,
     * not an inner class.
     */
    val doctorClickHandler: (Doctor, Int) -> Unit = DoctorClickHandler(globalSearchViewModel, this)

    val surveyClickHandler = object : (FeatureSurvey, Int, Boolean) -> Unit {
        override fun invoke(survey: FeatureSurvey, pos: Int, isPositive: Boolean) {
            // Positive action when isPositive is true, negative otherwise. Either may be null when the
            // template lacks that action.
            val action =
                if (isPositive) survey.surveyTemplate.positiveAction?.action else survey.surveyTemplate.negativeAction?.action
            // The answer carries a LinkedHashMap copy of the doctor tab's search request query
            // map, even when the action is null.
            submitSurveyAnswer(
                survey.id,
                SurveyAnswerRequest(
                    action,
                    LinkedHashMap<String, Any>(
                        globalSearchViewModel.buildSearchRequest(SearchTabType.DOCTOR)
                            .toQueryMap()
                    )
                )
            )
            surveyPosition.updateValue(OneShot(pos))
        }
    }

    private fun fetchPage(queryProvider: SearchQueryProvider, pagingModel: PagingModel) {
        val optionMap = queryProvider.toQueryMap()
        // A failed alias or doctor call fails the zip, while survey errors become an empty
        // ResponseModel. Subscribing on io and observing on the main thread lets the handlers
        // update LiveData directly.
        val observable = Single.zip(
            repository.searchAlias(globalViewModel.keyword),
            repository.searchDoctor(optionMap, pagingModel.toMap()),
            ApiServices.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search)
                .onErrorReturnItem(ResponseModel(listOf())),
            ::zipResponses
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Registering the subscription in taskGroup ties its disposal to that group.
        observable.subscribeTriple(
            DoctorPageHandler(pagingModel),
            DoctorPageErrorHandler()
        ).addTo(taskGroup)
    }

    private fun zipResponses(
        responseServerTime: ResponseModel<SearchAlias>,
        response: ResponseListModel<Doctor>,
        responseSurvey: ResponseModel<List<FeatureSurvey>>
    ) = Triple(responseServerTime, response, responseSurvey)

    /**
     * Bound to the request's own PagingModel, so isFirstPage reflects the page that was asked for.
     */
    private inner class DoctorPageHandler(
        private val pagingModel: PagingModel
    ) : (
        Triple<ResponseModel<SearchAlias>, ResponseListModel<Doctor>, ResponseModel<List<FeatureSurvey>>>
    ) -> Unit {

        override fun invoke(
            data: Triple<
                    ResponseModel<SearchAlias>,
                    ResponseListModel<Doctor>,
                    ResponseModel<List<FeatureSurvey>>
                    >) = onPageLoaded(data)

        private fun onPageLoaded(
            data: Triple<ResponseModel<SearchAlias>, ResponseListModel<Doctor>, ResponseModel<List<FeatureSurvey>>>
        ) {
            setResult(data.second)
            setStatus(PaginationStatus.IDLE)
            val response = data.first
            val pagingResponse = data.second
            // An empty doctor page gives null surveys, so no survey is shown alongside zero
            // results.
            val surveys = if (pagingResponse.data.isEmpty()){
                null
            } else {
                data.third.data
            }
            if (pagingModel.isFirstPage) {
                // Requires a non-blank alias and isIncludeSubTypes. A null alias gives false.
                setInitialLoadDone(
                    !response.data.alias.isNullOrBlank() &&
                            globalViewModel.isIncludeSubTypes
                )
                // Uses isIncludeSubTypes, not recordsFiltered. Unlike the community tab, there is
                // no alias event here.
                hasNextPage.updateValue(OneShot(globalViewModel.isIncludeSubTypes))
                doctorData.updateValue(OneShot(
                        SearchDoctorData(
                            response.data,
                            pagingResponse.data,
                            surveys
                        )
                    )
                )
                refreshEvent.updateValue(OneShot(Unit))
                // Reads isInitialLoadDone() just after it is set above, so these lines must stay
                // in this order.
                pairEvent.updateValue(OneShot(
                        pagingResponse.data.isEmpty() to isInitialLoadDone()
                    )
                )
                trackSearch(
                    pagingResponse.recordsFiltered,
                    isInitialLoadDone(),
                    globalViewModel.isKeepingSearchState
                )
            } else {
                // Pages after the first emit only their items for the view to append.
                doctorList.updateValue(OneShot(pagingResponse.data))
            }
        }
    }

    private inner class DoctorPageErrorHandler() : () -> Unit {

        override fun invoke() = onPageError()

        fun onPageError() {
            // Only the status changes on failure, and any data published earlier stays as it was.
            setStatus(PaginationStatus.ERROR)
        }
    }

    override fun startRefresh(pagingModel: PagingModel) {
        // The base refresh runs before the fetch, and the request uses the current tab's query.
        super.startRefresh(pagingModel)
        fetchPage(getTabFlow(currentTabType), pagingModel)
    }

    override fun doOnLoadMore(pagingModel: PagingModel) {
        super.doOnLoadMore(pagingModel)
        fetchPage(getTabFlow(currentTabType), pagingModel)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * Reaches the view model through the reference it is given, so calls on it run against that
     * instance.
     */
    private class DoctorClickHandler(
        private val globalSearchViewModel: GlobalSearchViewModel,
        private val viewModel: SearchDoctorViewModel
    ) : (Doctor, Int) -> Unit {

        override fun invoke(data: Doctor, pos: Int) =
            onDoctorClick(data, pos)

        private fun onDoctorClick(data: Doctor, pos: Int) {
            // Amplitude gets the position and keyword in this order, the reverse of the community
            // tab's call.
            AmplitudeLogger.trackDoctorOnSearch(
                data.getAmplitudeService().getDoctor(
                    pos,
                    globalSearchViewModel.keyword
                )
            )
            viewModel.logItemClick(data.toFirebaseClickItem(pos))
            // The doctor id is emitted only after both analytics calls have been made.
            viewModel.apply { doctorIdState.updateValue(OneShot(data.id)) }
        }
    }
}
