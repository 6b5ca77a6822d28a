/*
 * Runs the review tab of the search screen on top of the shared paging base. A refresh or a
 * load-more first lets the base set the pagination status, then loadReviews fetches the alias, one
 * page of reviews and the feature surveys together. The first page publishes the whole result set,
 * alias state, flags and search tracking, while later pages publish only their reviews. The click
 * handlers turn row, writer, treatment and survey taps into one-shot LiveData events for the view.
 */
package com.kotlin.fenvevex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeTriple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.http.Retro
import com.kotlin.fenvevex.model.FenveVexIntentParam
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.search.SearchAlias
import com.kotlin.model.treatment.ITreatment
import app.state2.OneShot
import app.fenvevex.SearchFilter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.search.model.FenveVexReviewData
import app.search.SearchHintType
import app.analytics5.JpEventTracker

class ReviewSearchViewModel(fenveVexManager: SearchFilterViewModel) : BaseSearchViewModel(fenveVexManager) {

    override val tabType: SearchTab
        get() = SearchTab.REVIEW

    val selectedReviewIdEvents: LiveData<OneShot<Long>> = MutableLiveData()

    /**
     * Sends the review click to both trackers with the row position and current keyword before
     * publishing the review id.
     */
    val reviewClickHandler = { data: Review, position: Int ->
        JpEventTracker.trackClickReviewOnSearch(data.getAmplitudeService().getReview(position, fenveVexManager.keyword))
        logEvent(data.toFirebaseClickItem(position))
        selectedReviewIdEvents.updateValue(OneShot(data.id))
    }

    val writerIdEvents: LiveData<OneShot<Long>> = MutableLiveData()
    val writerClickHandler = { data: Review ->
        writerIdEvents.updateValue(OneShot(data.writerId))
    }

    val intentParams: LiveData<OneShot<FenveVexIntentParam>> = MutableLiveData()
    val aliasEvents: LiveData<OneShot<String>> = MutableLiveData()
    val aliasFlags: LiveData<OneShot<Boolean>> = MutableLiveData()
    val searchResults: LiveData<OneShot<FenveVexReviewData>> = MutableLiveData()
    val reviewResults: LiveData<OneShot<List<Review>>> = MutableLiveData()

    /**
     * Starts a new instant search keyed on the treatment name, carrying the treatment itself and
     * marking the origin as a review tag link.
     */
    val treatmentClickHandler = {data: ITreatment ->
        val intentData = FenveVexIntentParam(keyword = data.name, doSearchInstantly = true, searchOrigin = SearchHintType.LINK_REVIEW_TAG).addTreatmentItems(listOf(data))
        intentParams.updateValue(OneShot(intentData))
    }

    /**
     * Picks the positive or negative template action. A missing action sends a null action. The
     * answer carries the current review-tab query map, and the position event is emitted without
     * waiting for the submit result.
     */
    val surveyAnswerHandler = {data: FeatureSurvey, position: Int, isPositive: Boolean ->
        val action = if (isPositive) { data.surveyTemplate.positiveAction} else { data.surveyTemplate.negativeAction }
        submitFeatureSurvey(data.id, SurveyAnswerRequest(action?.action, fenveVexManager.createSearchRequest(SearchTab.REVIEW).toQueryMap().toMutableMap()))
        surveyPositionEvents.updateValue(OneShot(position))
    }

    val surveyPositionEvents: LiveData<OneShot<Int>> = MutableLiveData()

    /**
     * super runs first, so the status is LOADING_MORE while the request is in flight and
     * onLoadMore in the base will not start a second page.
     */
    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)
        loadReviews(createTabRequest(tabType), pagingModel)
    }

    /**
     * super resets pagingModel.start to 0 before loadReviews reads pagingModel.toMap(), so a
     * refresh always asks from the start.
     */
    override fun startRefresh(pagingModel: PagingModel) {
        super.startRefresh(pagingModel)
        loadReviews(createTabRequest(tabType), pagingModel)
    }

    private fun loadReviews(filterRequest: SearchFilter, pagingModel: PagingModel) {
        val queryMap = filterRequest.toQueryMap()
        // zip emits only when all three succeed. A survey error becomes ResponseModel(emptyList()), so it
        // never fails the search. An alias or review error sets ERROR instead. The subscription is
        // kept in searchRequestDisposables, so onRefresh cancels it.
        Single.zip(
            searchApi.searchAlias(fenveVexManager.keyword),
            searchApi.searchReview(queryMap, pagingModel.toMap()),
            Retro.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search).onErrorReturnItem(ResponseModel(emptyList())),
            Function3<ResponseModel<SearchAlias>,
                    ResponseListModel<Review>,
                    ResponseModel<List<FeatureSurvey>>, Triple<ResponseModel<SearchAlias>,
                    ResponseListModel<Review>,
                    ResponseModel<List<FeatureSurvey>>>> { t1, t2, t3 -> Triple(t1, t2, t3) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeTriple({
                // Storing the review response comes before IDLE so the next onLoadMore reads this
                // page's hasMore and getNextPage.
                setResultModel(it.second)
                setPaginationStatus(PaginationStatus.IDLE)
                val searchAlias = it.first.data
                val reviews = it.second.data
                // Surveys are dropped when the page has no reviews, so an empty result never shows
                // a survey.
                val surveys = if (reviews.isEmpty()) null else it.third.data
                if (pagingModel.isFirstPage) {
                   // Counts as applied only when the alias is non-blank and the manager is ready.
                   // Because refreshAction clears ready, a returned alias "x" after a forced
                   // refresh gives false.
                   isAliasApplied = !searchAlias.alias.isNullOrBlank() && fenveVexManager.ready
                    aliasEvents.updateValue(OneShot(fenveVexManager.keyword))
                    aliasFlags.updateValue(OneShot(fenveVexManager.ready))
                    searchResults.updateValue(OneShot(FenveVexReviewData(searchAlias, reviews, surveys)))
                    refreshEvents.updateValue(OneShot(Unit))
                    searchFlags.updateValue(OneShot(Pair(reviews.isEmpty(), isAliasApplied)))
                    // The manager's pending flag is passed as shouldShowEducation for the search
                    // result event.
                    trackSearch(it.second.recordsFiltered, isAliasApplied, fenveVexManager.pending)
                } else {
                    // For later pages the alias and survey parts of the response are ignored and
                    // only the new reviews are emitted for appending.
                    reviewResults.updateValue(OneShot(reviews))
                }
            }, { setPaginationStatus(PaginationStatus.ERROR) })
            .addTo(searchRequestDisposables)
    }
}
