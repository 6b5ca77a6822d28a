/*
 * Runs the community tab of the search screen. Each refresh or load-more zips three requests: the
 * alias lookup for the shared keyword, one community page built from the tab's query map and
 * paging map, and the feature surveys. The result reaches CommunityPageHandler on the main thread.
 * That handler passes the list to the base class, sets the status to idle, and then does one of
 * two things: for a first page it publishes the whole tab state, two events and a search analytics
 * call; for a later page it publishes only the new items. The click handlers for community rows
 * and survey cards emit one-shot events and log analytics.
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
import com.kotlin.http.ApiServices
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.model.SearchCommunityData
import com.kotlin.search.value.SearchTabType
import app.state2.OneShot
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.search.filter.SearchQueryProvider

class SearchCommunityViewModel(
    globalSearchViewModel: GlobalSearchViewModel
) : BaseSearchViewModel(globalSearchViewModel) {

    override val currentTabType: SearchTabType
        get() = SearchTabType.COMMUNITY

    /**
     * Each field is typed as read-only LiveData but backed by MutableLiveData, and every value is
     * wrapped in OneShot before updateValue is called.
     */
    val followState: LiveData<OneShot<Pair<Long, Boolean>>> = MutableLiveData()
    val aliasValue: LiveData<OneShot<String>> = MutableLiveData()
    val hasNextPage: LiveData<OneShot<Boolean>> = MutableLiveData()
    val communityData: LiveData<OneShot<SearchCommunityData>> = MutableLiveData()
    val communityList: LiveData<OneShot<List<Community>>> = MutableLiveData()
    val surveyPosition: LiveData<OneShot<Int>> = MutableLiveData()

    /**
     * Emits the community id paired with the boolean argument, then logs the click to Amplitude
     * with the current keyword and position, and to Firebase.
     */
    val communityClickHandler = object : (Community, Int, Boolean) -> Unit {
        override fun invoke(data1: Community, pos: Int, data2: Boolean) {
            followState.updateValue(OneShot(data1.id to data2))
            AmplitudeLogger.trackDocumentOnSearch(
                data1.createUiModel().getCommunity(
                    globalSearchViewModel.keyword, pos
                )
            )
            logItemClick(data1.toFirebaseClickItem(pos))
        }
    }

    val surveyClickHandler = object : (FeatureSurvey, Int, Boolean) -> Unit {
        override fun invoke(survey: FeatureSurvey, pos: Int, isPositive: Boolean) {
            // Positive action when isPositive is true, negative otherwise. Either may be null when the
            // template lacks that action, and the null is sent as is.
            val action =
                if (isPositive) survey.surveyTemplate.positiveAction?.action else survey.surveyTemplate.negativeAction?.action
            // The answer carries a LinkedHashMap copy of the community tab's search request query
            // map, so the copy keeps the source map's entry order.
            submitSurveyAnswer(
                survey.id,
                SurveyAnswerRequest(
                    action,
                    LinkedHashMap<String, Any>(
                        globalSearchViewModel.buildSearchRequest(SearchTabType.COMMUNITY)
                            .toQueryMap()
                    )
                )
            )
            surveyPosition.updateValue(OneShot(pos))
        }
    }

    private fun fetchPage(queryProvider: SearchQueryProvider, pagingModel: PagingModel) {
        val optionMap = queryProvider.toQueryMap()
        // zip emits only when all three calls succeed, and a failed alias or community call fails
        // the whole zip. A failed survey call becomes an empty list, so it never blocks results.
        // Work runs on the io scheduler and the handlers run on the main thread.
        val observable = Single.zip(
            repository.searchAlias(globalViewModel.keyword),
            repository.searchCommunity(optionMap, pagingModel.toMap()),
            ApiServices.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search)
                .onErrorReturnItem(ResponseModel(listOf())),
            ::zipResponses
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Adding the disposable to taskGroup means disposing that group also cancels a request
        // that is still in flight.
        observable.subscribeTriple(
            CommunityPageHandler(pagingModel),
            CommunityPageErrorHandler()
        ).addTo(taskGroup)
    }

    private fun zipResponses(
        responseServerTime: ResponseModel<SearchAlias>,
        response: ResponseListModel<Community>,
        responseSurvey: ResponseModel<List<FeatureSurvey>>
    ) = Triple(responseServerTime, response, responseSurvey)

    /**
     * Keeps the PagingModel of the request that started the call, so the first-page check reflects
     * that request and not later paging state.
     */
    private inner class CommunityPageHandler(
        private val pagingModel: PagingModel,
    ) : (
        Triple<
                ResponseModel<SearchAlias>,
                ResponseListModel<Community>,
                ResponseModel<List<FeatureSurvey>>>,
    ) -> Unit {

        override fun invoke(
            data: Triple<
                    ResponseModel<SearchAlias>,
                    ResponseListModel<Community>,
                    ResponseModel<List<FeatureSurvey>>>,
        ) = onPageLoaded(data)

        private fun onPageLoaded(
            data: Triple<
                    ResponseModel<SearchAlias>,
                    ResponseListModel<Community>,
                    ResponseModel<List<FeatureSurvey>>>,
        ) {
            // These two calls sit before the branch, so they run for first pages and later pages
            // alike.
            setResult(data.second)
            setStatus(PaginationStatus.IDLE)
            val response = data.first
            val pagingResponse = data.second
            // Surveys are dropped when the page has no communities. For example, zero items with
            // two surveys returned gives null surveys.
            val surveys = if (pagingResponse.data.isEmpty()){
                null
            } else {
                data.third.data
            }
            if (pagingModel.isFirstPage) {
                // True only when the alias is not null or blank and isIncludeSubTypes holds. For
                // example, an alias of "  " gives false whatever the flag is.
                setInitialLoadDone(
                    !response.data.alias.isNullOrBlank() &&
                            globalViewModel.isIncludeSubTypes
                )
                aliasValue.updateValue(OneShot(globalViewModel.keyword))
                // Follows isIncludeSubTypes, not the page's record count.
                hasNextPage.updateValue(OneShot(globalViewModel.isIncludeSubTypes))
                communityData.updateValue(OneShot(
                        SearchCommunityData(
                            response.data,
                            pagingResponse.data,
                            surveys
                        )
                    )
                )
                refreshEvent.updateValue(OneShot(Unit))
                // Must come after setInitialLoadDone, because this line and trackSearch both read
                // isInitialLoadDone().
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
                // Later pages emit only the new items and leave aliasValue and communityData
                // unchanged.
                communityList.updateValue(OneShot(pagingResponse.data))
            }
        }
    }

    private inner class CommunityPageErrorHandler() : () -> Unit {

        override fun invoke() = onPageError()

        fun onPageError() {
            // The only error handling is the ERROR status. No LiveData is updated.
            setStatus(PaginationStatus.ERROR)
        }
    }

    override fun startRefresh(pagingModel: PagingModel) {
        // The base call runs first, then this tab's query and the given paging are fetched.
        super.startRefresh(pagingModel)
        fetchPage(getTabFlow(currentTabType), pagingModel)
    }

    override fun doOnLoadMore(pagingModel: PagingModel) {
        super.doOnLoadMore(pagingModel)
        fetchPage(getTabFlow(currentTabType), pagingModel)
    }

    /**
     * Activity results are ignored for this tab.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
