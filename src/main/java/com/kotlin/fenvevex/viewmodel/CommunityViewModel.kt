/*
 * Drives the community tab of a search. Each refresh or load-more builds the tab's filter, then
 * zips the alias lookup, the community page and the search surveys into one result that is handled
 * on the main thread. The first page fans out to alias, isAliasSearch, searchResult, refreshEvents
 * and searchFlags and reports analytics. Later pages only push the new communities. The click
 * handlers record follow state, analytics and survey answers, and every stream wraps its value in
 * OneShot.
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
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.search.SearchAlias
import io.reactivex.rxkotlin.addTo
import app.fenvevex.SearchFilter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.search.model.FenveVexCommunityData
import app.state2.OneShot

class CommunityViewModel(
    fenveVexManager: SearchFilterViewModel,
) : BaseSearchViewModel(fenveVexManager) {

    override val tabType = SearchTab.COMMUNITY
    /**
     * Pairs the clicked community's id with the status flag the click handler received.
     */
    val followStatus: LiveData<OneShot<Pair<Long, Boolean>>> = MutableLiveData()
    val alias: LiveData<OneShot<String>> = MutableLiveData()
    val isAliasSearch: LiveData<OneShot<Boolean>> = MutableLiveData()
    val searchResult: LiveData<OneShot<FenveVexCommunityData>> = MutableLiveData()
    val communities: LiveData<OneShot<List<Community>>> = MutableLiveData()

    /**
     * Publishes the follow status first, then builds the tracking request from the current keyword
     * and list position and logs the same position to Firebase.
     */
    val communityClickHandler: (Community, Int, Boolean) -> Unit = { data, pos, status ->
        followStatus.updateValue(OneShot(data.id to status));
        val request = data.createUiModel().getCommunity(fenveVexManager.keyword, pos)
        JpEventTracker.trackClickDocumentOnSearch(request)
        logEvent(data.toFirebaseClickItem(pos))
    };
    val surveyPosition: LiveData<OneShot<Int>> = MutableLiveData()
    /**
     * Either template action may be null when the template lacks it. The answer carries the
     * current community search as a mutable query map, and surveyPosition then tells the view
     * which row was answered.
     */
    val surveyClickHandler: (FeatureSurvey, Int, Boolean) -> Unit = { data, pos, isPositive ->
        val action = if (isPositive) data.surveyTemplate.positiveAction?.action else data.surveyTemplate.negativeAction?.action
        val request = SurveyAnswerRequest(action, fenveVexManager.createSearchRequest(SearchTab.COMMUNITY).toQueryMap().toMutableMap())
        submitFeatureSurvey(data.id,request);
        surveyPosition.updateValue(OneShot(pos));
    }


    /**
     * The base refresh runs before the load, and the tab request is rebuilt from the manager on
     * every call rather than cached.
     */
    override fun startRefresh(pagingModel: PagingModel) {
        super.startRefresh(pagingModel)
        loadCommunities(createTabRequest(tabType), pagingModel)
    }

    /**
     * Shares loadCommunities with refresh; only pagingModel.isFirstPage decides which LiveData the
     * result reaches.
     */
    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)
        loadCommunities(createTabRequest(tabType), pagingModel)
    }

    private fun loadCommunities(
        searchFilter: SearchFilter,
        pagingModel: PagingModel,
    ) {
        // The filter map feeds only the community call, while the alias call reads the keyword
        // straight from fenveVexManager. Each subscription joins searchRequestDisposables.
        val map = searchFilter.toQueryMap()

        // Zip emits only when all three calls succeed. A survey failure becomes
        // ResponseModel(emptyList()) so it never fails the page, but an alias or list failure goes to
        // onError and marks pagination ERROR.
        Single.zip(
                searchApi.searchAlias(fenveVexManager.keyword),
                searchApi.searchCommunity(map, pagingModel.toMap()),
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
                    val communities = it.second.data
                    val surveys = if(it.second.data.isEmpty()) null  else it.third.data
                    if (pagingModel.isFirstPage) {
                        // isAliasApplied needs both a non-blank alias from the server and
                        // fenveVexManager.ready. For example, alias "x" with ready false gives
                        // false.
                        isAliasApplied = !alias.alias.isNullOrBlank() && fenveVexManager.ready
                        // Posts the keyword that was searched, not the alias the server returned.
                        this.alias.updateValue(OneShot(fenveVexManager.keyword))
                        isAliasSearch.updateValue(OneShot(fenveVexManager.ready))
                        // surveys is null whenever this page returned no communities, so an empty
                        // result carries no surveys even when the survey call succeeded.
                        searchResult.updateValue(OneShot(FenveVexCommunityData(alias, communities, surveys)))
                        refreshEvents.updateValue(OneShot(Unit))
                        // Pairs "first page empty" with isAliasApplied. For example, no
                        // communities and no alias give (true, false). Analytics then report
                        // recordsFiltered with the same alias flag.
                        searchFlags.updateValue(OneShot(communities.isEmpty() to isAliasApplied))

                        //update analytics
                        trackSearch(it.second.recordsFiltered, isAliasApplied, fenveVexManager.pending)
                    } else {
                        // Later pages publish only their own slice, and searchResult, alias and
                        // searchFlags keep their first-page values.
                        this.communities.updateValue(OneShot(communities))
                    }
                },
                onError = {
                    setPaginationStatus(PaginationStatus.ERROR)
                }
            )
            .addTo(searchRequestDisposables)
    }

    /**
     * Gives the zip a named three-argument function that only packs the responses into a Triple in
     * alias, list, survey order.
     */
    private fun combineSearchResponses(
        t1: ResponseModel<SearchAlias>,
        t2: ResponseListModel<Community>,
        t3: ResponseModel<List<FeatureSurvey>>
    ) = Triple(t1, t2, t3)
}
