/*
 * Shared base for search tab view models: it keeps a pagination status, a paging cursor and the
 * last result, and publishes whether a load is in progress through isLoading. Swipe-to-refresh and
 * scroll load-more both enter here. onRefresh resets the cursor to startIndex, and onLoadMore
 * moves it to the result's next page. Each then calls an open hook that subclasses override to
 * fetch data. Force refreshes from the global search model either refresh the visible tab at once
 * or emit forceEvent. Search completion is reported to the analytics trackers through trackSearch.
 */
package com.kotlin.search.viewmodel

import app.analytics5.AmplitudeLogger
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.BrazeTracker
import app.clicklog.ClickItem
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.model.PagingModel
import com.kotlin.model.ResultModel
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import com.kotlin.search.repository.SearchApiDelegate
import com.kotlin.search.value.SearchFilterType
import com.kotlin.search.value.SearchTabType
import io.reactivex.disposables.CompositeDisposable
import app.state2.OneShot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import app.ui.callbacks.LoadMoreListener2
import app.ui.callbacks.PagingScrollListener
import io.reactivex.rxkotlin.addTo
import app.search.analytics.GlobalSearchPropertiesBuilder
import app.search.filter.SearchQueryProvider
import app.search5.SearchUrlBuilder
import app.analytics2.AnalyticsEvents

/**
 * The class is its own listener for swipe-to-refresh gestures and for the scroll listener's
 * load-more callback, so every subclass inherits both entry points.
 */
abstract class BaseSearchViewModel(globalSearchViewModel: GlobalSearchViewModel) : BaseViewModel(),
    LoadMoreListener2, SwipeRefreshLayout.OnRefreshListener {

    protected val globalViewModel: GlobalSearchViewModel = globalSearchViewModel
    protected val startIndex = 0
    private var result: ResultModel? = null
    private var isInitialLoadDone = false
    private var forceRefreshing = false
    /**
     * onRefresh clears this group, so page requests added here are dropped before a new first page
     * starts; disposables is cleared only by resetState.
     */
    protected val taskGroup = CompositeDisposable()

    /**
     * Built on first access with this view model as the load-more target.
     */
    private val tabViewModelLazy: Lazy<PagingScrollListener> =
        lazy { PagingScrollListener(this) }
    val tabViewModel: PagingScrollListener by tabViewModelLazy

    open fun onCreated() {
        // no-op
    }

    private val searchUrlBuilder = SearchUrlBuilder(globalSearchViewModel)
    private val searchTracker = GlobalSearchPropertiesBuilder(globalSearchViewModel)
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    val pairEvent: LiveData<OneShot<Pair<Boolean, Boolean>>> = MutableLiveData()
    val refreshEvent: LiveData<OneShot<Unit>> = MutableLiveData()
    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    private val repositoryLazy: Lazy<SearchApiDelegate> = lazy { SearchApiDelegate(this) }
    val repository: SearchApiDelegate by repositoryLazy

    abstract val currentTabType: SearchTabType
    private val currentTab: LiveData<SearchTabType> = MutableLiveData(SearchTabType.ALL)
    val searchTriggered: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Clears the include-sub-types flag before delegating, so the global force refresh runs
     * without sub types.
     */
    val refreshAction: (() -> Unit) = {
        forceRefreshing = true
        globalViewModel.isIncludeSubTypes = false
        globalViewModel.forceRefresh()
    }

    init {
        // The position listener is created here but never attached anywhere
        val positionListener: (Int, Int) -> Unit = { currentPosition, total ->
            onPositionChanged(currentPosition, total)
        }
    }

    val forceEvent: LiveData<OneShot<Unit>> = MutableLiveData()
    /**
     * Starts as LOADING_MORE, which counts as busy, so onLoadMore does nothing until setStatus
     * moves status to another value.
     */
    private var status: PaginationStatus = PaginationStatus.LOADING_MORE
    private val pagingModel = PagingModel()

    protected fun submitSurveyAnswer(surveyId: Long, request: SurveyAnswerRequest) {
        ApiServices.featureSurveyService.submitSurveyAnswer(surveyId, request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess { }
            .addTo(disposables)
    }

    override fun onRefresh() {
        taskGroup.clear()
        startRefresh(pagingModel)
    }

    protected open fun onPositionChanged(currentPosition: Int, total: Int) {
        // no-op
    }

    /**
     * An override that calls super gets status REFRESHING, isLoading true and start reset to
     * startIndex, 0, before it issues its own request.
     */
    protected open fun startRefresh(pagingModel: PagingModel) {
        setStatus(PaginationStatus.REFRESHING)
        pagingModel.start = startIndex
        Logger2.log("refresh: $pagingModel")
    }

    /**
     * Only these two states count as busy; any other status turns isLoading false and lets
     * onLoadMore proceed.
     */
    private fun isRefreshingOrLoading(status: PaginationStatus): Boolean {
        return when (status) {
            PaginationStatus.LOADING_MORE, PaginationStatus.REFRESHING -> true
            else -> false
        }
    }

    fun setCurrentTab(currentTab: SearchTabType) {
        this.currentTab.updateValue(currentTab)
    }

    /**
     * Returns 0 when no result has been set or getNextPage gives null.
     */
    private fun currentNextPage(): Int {
        return result?.getNextPage() ?: 0
    }

    fun setResult(resultModel: ResultModel) {
        this.result = resultModel
    }

    protected fun logItemClick(data: ClickItem) {
        AnalyticsEvents.logItemClick(data)
    }

    protected fun getTabFlow(tabType: SearchTabType): SearchQueryProvider {
        return globalViewModel.buildSearchRequest(tabType)
    }

    /**
     * Loads the next page only when a result exists and reports more; a LOADING_MORE or REFRESHING
     * status blocks the call.
     */
    override fun onLoadMore() {
        // For example, with a result whose hasMore is true and status still LOADING_MORE, the
        // block is skipped; once another status is set, start becomes the result's next page.
        result?.takeIf {
            it.hasMore() && !isRefreshingOrLoading(status)
        }?.let {
            pagingModel.start = currentNextPage()
            doOnLoadMore(pagingModel)
        }
    }

    protected open fun doOnLoadMore(pagingModel: PagingModel) {
        setStatus(PaginationStatus.LOADING_MORE)
        Logger2.log("load more: $pagingModel")
    }

    /**
     * Clears both groups, so pending survey submissions and tab requests are all cancelled.
     */
    fun resetState() {
        disposables.clear()
        taskGroup.clear()
    }

    protected fun setInitialLoadDone(doneInitialLoad: Boolean) {
        this.isInitialLoadDone = doneInitialLoad
    }

    protected fun isInitialLoadDone() = isInitialLoadDone

    fun setSearchTriggered(searchSource: Boolean) {
        searchTriggered.updateValue(searchSource)
    }

    /**
     * isLoading is derived from the new status before the status is stored, so the two stay in
     * step.
     */
    fun setStatus(status: PaginationStatus) {
        isLoading.updateValue(isRefreshingOrLoading(status))
        this.status = status
    }

    /**
     * The alias "auto_alias_search" is passed only for auto searches. Afterwards the global model
     * stops keeping the search state.
     */
    protected fun trackSearch(entrySourceId: Long, isAutoSearch: Boolean, includeSubTypes: Boolean) {
        val autoSearchAlias = if (isAutoSearch) "auto_alias_search" else null
        val url = searchUrlBuilder.build(currentTabType, entrySourceId, autoSearchAlias, includeSubTypes)
        AmplitudeLogger.completeSearch(currentTabType, url)
        BrazeTracker.logCompleteSearch(searchTracker.build())
        globalViewModel.isKeepingSearchState = false
    }

    fun isCurrentTabSelected(): Boolean {
        return currentTabType == currentTab.value
    }

    /**
     * Nothing happens unless the filter named by forcedBy, ETC by default, is visible for this
     * tab. A selected tab that has already searched refreshes at once; otherwise forceEvent is
     * emitted.
     */
    fun doOnForceRefresh(forcedBy: SearchFilterType = SearchFilterType.ETC) {
        if (globalViewModel.isFilterVisible(currentTabType, forcedBy)) {
            if (searchTriggered.value!! && isCurrentTabSelected()) {
                onRefresh()
            } else {
                forceEvent.updateValue(OneShot(Unit))
            }
        }
    }
}
