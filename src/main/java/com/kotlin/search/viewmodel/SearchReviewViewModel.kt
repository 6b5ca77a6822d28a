/*
 * Drives the review tab of a global search by requesting the keyword's alias, a page of matching
 * reviews and the search feature surveys together. It then turns the results and the user's clicks
 * into OneShot-wrapped LiveData events for the screen. Refresh and load-more from the base class
 * both go through loadReviews. A first page publishes the full SearchReviewData along with refresh
 * and empty-state events, while later pages publish only their reviews. The click lambdas log
 * analytics where shown and emit navigation, search or list-position events.
 */
package com.kotlin.search.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.AmplitudeLogger
import io.reactivex.rxkotlin.addTo
import app.search.filter.SearchQueryProvider
import app.state2.OneShot
import io.reactivex.android.schedulers.AndroidSchedulers
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeTriple
import com.kotlin.firebase.toFirebaseClickItem
import com.kotlin.http.ApiServices
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.Review
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.model.search.SearchAlias
import com.kotlin.model.treatment.ITreatment
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.model.SearchReviewData
import com.kotlin.search.value.SearchTabType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SearchReviewViewModel(globalSearchViewModel: GlobalSearchViewModel) :
    BaseSearchViewModel(globalSearchViewModel) {

    override val currentTabType get() = SearchTabType.REVIEW

    /**
     * Each event field is exposed as read-only LiveData but created as MutableLiveData, and this
     * class sets values through updateValue.
     */
    val reviewId: LiveData<OneShot<Long>> = MutableLiveData()

    val writerId: LiveData<OneShot<Long>> = MutableLiveData()

    val searchParam: LiveData<OneShot<SearchIntentParam>> = MutableLiveData()

    val alias: LiveData<OneShot<String>> = MutableLiveData()

    val filterEnabled: LiveData<OneShot<Boolean>> = MutableLiveData()

    val reviewData: LiveData<OneShot<SearchReviewData>> = MutableLiveData()

    val reviewList: LiveData<OneShot<List<Review>>> = MutableLiveData()

    val position: LiveData<OneShot<Int>> = MutableLiveData()

    /**
     * The review tab ignores activity results.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun loadReviews(
        provider: SearchQueryProvider,
        pagingModel: PagingModel
    ) {
        val queryMap = provider.toQueryMap()
        // The zip emits only after all three requests succeed. A failed alias or review request
        // sends the chain to onError and sets the ERROR status. A failed survey request is
        // replaced by an empty ResponseModel, so it never blocks the reviews.
        Single.zip(
            repository.searchAlias(globalViewModel.keyword),
            repository.searchReview(queryMap, pagingModel.toMap()),
            ApiServices.featureSurveyService.getFeatureSurveys(FeatureSurveyViewName.search).onErrorReturnItem(ResponseModel(listOf())),
            ::zipResponses
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeTriple(
                onSuccess = { (aliasResponse, reviews, surveys) ->
                    setResult(reviews)
                    setStatus(PaginationStatus.IDLE)
                    val aliasData = aliasResponse.data
                    val reviewsContent = reviews.data
                    // surveys are only shown alongside a non-empty review list
                    val filteredSurveys = if (reviewsContent.isEmpty()) null else surveys.data
                    if (pagingModel.isFirstPage) {
                        // Initial load counts as done only when the alias is non-blank and
                        // sub-types are included. For example, a blank alias gives false even with
                        // sub-types on.
                        val isInit = !aliasData.alias.isNullOrBlank() && globalViewModel.isIncludeSubTypes
                        setInitialLoadDone(isInit)
                        alias.updateValue(OneShot(globalViewModel.keyword))
                        filterEnabled.updateValue(OneShot(globalViewModel.isIncludeSubTypes))
                        // Surveys are passed as null when the page has no reviews, so
                        // SearchReviewData can carry a null survey list.
                        reviewData.updateValue(OneShot(SearchReviewData(aliasData, reviewsContent, filteredSurveys)))
                        refreshEvent.updateValue(OneShot(Unit))
                        // The first value tells the screen whether the result is empty, and the
                        // second repeats the initial-load flag just stored.
                        pairEvent.updateValue(OneShot(reviewsContent.isEmpty() to isInitialLoadDone()))
                        trackSearch(
                            reviews.recordsFiltered,
                            isInitialLoadDone(),
                            globalViewModel.isKeepingSearchState
                        )
                    } else {
                        // Later pages send only their own reviews. Alias, surveys, the filter flag
                        // and the search tracking are not re-emitted.
                        reviewList.updateValue(OneShot(reviewsContent))
                    }
                },
                onError = {
                    setStatus(PaginationStatus.ERROR)
                }
            )
            .addTo(taskGroup)
    }

    /**
     * Packs the three responses into a Triple so subscribeTriple can hand them to onSuccess as
     * destructurable components.
     */
    private fun zipResponses(
        t1: ResponseModel<SearchAlias>,
        t2: ResponseListModel<Review>,
        t3: ResponseModel<List<FeatureSurvey>>
    ): Triple<ResponseModel<SearchAlias>, ResponseListModel<Review>, ResponseModel<List<FeatureSurvey>>> {
        return Triple(t1, t2, t3)
    }

    /**
     * The base refresh runs first, then reviews are reloaded with this tab's query provider and
     * the given paging.
     */
    override fun startRefresh(pagingModel: PagingModel) {
        super.startRefresh(pagingModel)
        loadReviews(getTabFlow(currentTabType), pagingModel)
    }

    /**
     * Load-more follows the same order as refresh, and loadReviews routes the page to reviewList
     * because it is not the first page.
     */
    override fun doOnLoadMore(pagingModel: PagingModel) {
        super.doOnLoadMore(pagingModel)
        loadReviews(getTabFlow(currentTabType), pagingModel)
    }

    val onReviewItemClick = { review: Review, index: Int ->
        AmplitudeLogger.trackReviewOnSearch(
            review.getAmplitudeService().getReview(index, globalSearchViewModel.keyword)
        )
        // firebase log
        val firebaseEvent = review.toFirebaseClickItem(index)
        logItemClick(firebaseEvent)

        reviewId.updateValue(OneShot(review.id))
    }

    val onWriterClick = { review: Review ->
        writerId.updateValue(OneShot(review.writerId))
    }

    val onTreatmentClick = { data: ITreatment ->
        when {
            // A Treatment or Tag with an id of 0 or below falls through to the else branch and
            // searches by its name as a keyword instead.
            data is Treatment && data.id > 0L -> {
                searchParam.updateValue(
                    OneShot(
                        SearchIntentParam(
                            treatmentList = arrayListOf(data),
                            doSearchInstantly = true,
                            searchOrigin = SearchOrigin.LINK_REVIEW_TAG
                        ).withAnyTagList(listOf(data))
                    )
                )
            }
            data is Tag && data.id > 0L -> {
                searchParam.updateValue(
                    OneShot(
                        SearchIntentParam(
                            treatmentCategoryTagList = arrayListOf(data),
                            doSearchInstantly = true,
                            searchOrigin = SearchOrigin.LINK_REVIEW_TAG
                        ).withAnyTagList(listOf(data))
                    )
                )
            }
            else -> searchParam.updateValue(
                OneShot(
                    SearchIntentParam(
                        keyword = data.name,
                        doSearchInstantly = true,
                        searchOrigin = SearchOrigin.LINK_REVIEW_TAG
                    ).withAnyTagList(listOf(data))
                )
            )
        }
    }

    /**
     * The answer is the positive or negative template action, and it is null when that action is
     * absent. The request also carries a mutable copy of the current review-tab query map. The
     * position event with the survey's index is emitted right after submitSurveyAnswer is called,
     * without waiting on its outcome.
     */
    val onSurveyAnswer = { featureSurvey: FeatureSurvey, index: Int, isPositive: Boolean ->
        val answer = if (isPositive) featureSurvey.surveyTemplate.positiveAction?.action else featureSurvey.surveyTemplate.negativeAction?.action
        val surveyAnswer = com.kotlin.model.featuresurvey.SurveyAnswerRequest(
            answer,
            globalSearchViewModel.buildSearchRequest(SearchTabType.REVIEW).toQueryMap().toMutableMap<String, Any>()
        )
        submitSurveyAnswer(featureSurvey.id, surveyAnswer)
        position.updateValue(OneShot(index))
    }
}
