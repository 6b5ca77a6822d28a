package com.kotlin.fenvevex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.clicklog.ClickItem
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.Retro
import com.kotlin.fenvevex.repository.FenveVexApiDelegate
import com.kotlin.search.value.SearchFilterType as FilterType
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.PagingModel
import com.kotlin.model.ResultModel
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import app.analytics2.CrashReporter
import analytics.BrazeTracker
import app.state2.OneShot
import app.analytics2.AnalyticsEvents
import app.fenvevex.SearchFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import app.ui.callbacks.LoadMoreListener2
import app.ui.callbacks.PagingScrollListener
import app.search.SearchResultBuilder
import app.search.analytics.SearchPropertiesBuilder
import app.analytics5.JpEventTracker

/**
 * Base ViewModel with the paging, refresh and tracking logic shared by the JP search tabs
 *
 * @param fenveVexManager [SearchFilterViewModel] holding the shared search state
 */
abstract class BaseSearchViewModel(fenveVexManager: SearchFilterViewModel) :
    BaseViewModel(),
    LoadMoreListener2,
    SwipeRefreshLayout.OnRefreshListener {

    protected val fenveVexManager = fenveVexManager
    /**
     * Holds only in-flight search requests. onRefresh clears it, so a stale page cannot land after
     * a new first page. Long-lived subscriptions go into disposables instead.
     */
    protected val searchRequestDisposables = CompositeDisposable()
    val searchHelper by lazy { PagingScrollListener(this) }
    protected val startIndex = 0

    private val eventFactory = SearchResultBuilder(fenveVexManager)
    private val analyticsTracker = SearchPropertiesBuilder(fenveVexManager)
    private var lastResult: ResultModel? = null
    protected var isAliasApplied: Boolean = false
    private var refreshRequested: Boolean = false

    val loadingMore: LiveData<Boolean> = MutableLiveData(false)
    val searchFlags: LiveData<OneShot<Pair<Boolean, Boolean>>> = MutableLiveData()
    val refreshEvents: LiveData<OneShot<Unit>> = MutableLiveData()
    val searchApi: FenveVexApiDelegate by lazy { FenveVexApiDelegate(this) }
    abstract val tabType: SearchTab
    private val tabLiveData: LiveData<SearchTab> = MutableLiveData(SearchTab.ALL)
    val searchTriggered: LiveData<Boolean> = MutableLiveData(false)
    val refreshAction: () -> Unit = {
        refreshRequested = true
        fenveVexManager.ready = false
        fenveVexManager.forceRefresh()
    }

    private val pageChangeHandler = { firstVisibleItem: Int, lastVisibleItem: Int ->
        onPageChanged(firstVisibleItem, lastVisibleItem)
    }

    /**
     * Added to disposables rather than searchRequestDisposables, so it survives onRefresh. clearSubscriptions
     * drops it, and each call to init adds one more subscription.
     */
    private fun subscribeToForceRefresh() {
        fenveVexManager.forcedRefreshSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onForceRefreshEvent, ::logError)
            .addTo(disposables)
    }

    private fun onForceRefreshEvent(filterType: FilterType) {
        // A tab refreshes only when the changed filter type applies to it.
        if (fenveVexManager.isFilterAvailable(tabType, filterType)) {
            refreshIfTriggered()
        }
    }

    private fun logError(throwable: Throwable) {
        CrashReporter.recordException(throwable)
    }

    fun clearSubscriptions() {
        disposables.clear()
        searchRequestDisposables.clear()
    }

    open fun init(): Unit {
        subscribeToForceRefresh()
    }

    /**
     * Submits Feature Survey answers
     *
     * @param surveyId [FeatureSurvey] unique Id
     * @param request [SurveyAnswerRequest] containing Answer data
     */
    protected fun submitFeatureSurvey(surveyId: Long, request: SurveyAnswerRequest) {
        Retro.featureSurveyService
            .submitSurveyAnswer(surveyId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSuccess { }
            .addTo(disposables)
    }

    /**
     * Resets start to startIndex (0), so a refresh always asks for the first page again.
     */
    protected open fun startRefresh(pagingModel: PagingModel) {
        setPaginationStatus(PaginationStatus.REFRESHING)
        pagingModel.start = startIndex
        Logger2.log("refresh: $pagingModel")
    }

    /**
     * Hook for changes of the visible item range, does nothing by default
     *
     * @param firstVisibleItem [Int] index of first visible item
     * @param lastVisibleItem [Int] index of last visible item
     */
    protected open fun onPageChanged(firstVisibleItem: Int, lastVisibleItem: Int) {}

    fun setCurrentTab(currentTab: SearchTab) {
        tabLiveData.updateValue(currentTab)
    }

    fun setResultModel(resultModel: ResultModel) {
        this.lastResult = resultModel
    }

    fun setSearchTriggered(triggered: Boolean) {
        searchTriggered.updateValue(triggered)
    }

    fun setPaginationStatus(status: PaginationStatus) {
        // loadingMore is true for REFRESHING and LOADING_MORE and false for every other status.
        loadingMore.updateValue(status.isLoadingStatus())
        this.paginationStatus = status
    }

    override fun onLoadMore() {
        lastResult?.let {
            // Does nothing until a result has been set, when the last result has no more items, or
            // while a refresh or another page is still loading.
            if (it.hasMore() && !paginationStatus.isLoadingStatus()) {
                pagingModel.start = computeNextPage()
                loadMore(pagingModel)
            }
        }
    }

    /**
     * Generate Search Result analytics data
     *
     * @param resultCount [Long] number of filtered records
     * @param isAutoAlias [Boolean] whether the search used an auto alias
     * @param shouldShowEducation [Boolean] passed on to the search result event
     */
    protected fun trackSearch(resultCount: Long, isAutoAlias: Boolean, shouldShowEducation: Boolean) {
        // The mode is null unless the search used an auto alias.
        val autoAliasMode = if (isAutoAlias) "auto_alias_search" else null
        val eventName = eventFactory.getSearchResult(tabType, resultCount, autoAliasMode, shouldShowEducation)
        JpEventTracker.completeSearch(tabType, eventName)
        BrazeTracker.logCompleteSearch(analyticsTracker.build())
    }

    protected fun logEvent(data: ClickItem) {
        AnalyticsEvents.logItemClick(data)
    }

    fun refreshIfTriggered() {
        // The !! throws if searchTriggered holds null. A tab that is not current, or has not been
        // searched yet, only emits refreshSignal and loads nothing here.
        if (searchTriggered.value!! && isCurrentTab()) {
            onRefresh()
        } else {
            refreshSignal.updateValue(OneShot(Unit))
        }
    }

    val refreshSignal: LiveData<OneShot<Unit>> = MutableLiveData()

    /**
     * Marks pagination as loading more; subclasses request the next page
     *
     * @param pagingModel [PagingModel] Contains pagination related data
     */
    protected open fun loadMore(pagingModel: PagingModel) {
        setPaginationStatus(PaginationStatus.LOADING_MORE)
        Logger2.log("load more: $pagingModel")
    }

    /**
     * Creates FilterRequest which you use to request data from filters
     *
     * @param tabType [SearchTab] tab for which we need FilterRequest
     * @return [SearchFilter]
     */
    protected fun createTabRequest(tabType: SearchTab): SearchFilter = fenveVexManager.createSearchRequest(tabType)

    /**
     * One instance is reused. startRefresh and onLoadMore rewrite its start before each request.
     */
    private val pagingModel = PagingModel()

    /**
     * Computes next page used as item position if [loadMore] is triggered
     *
     * @return [Int] next page of the last result, or 0 without a result
     */
    private fun computeNextPage(): Int {
        // The value is passed on unchanged as pagingModel.start. onLoadMore calls this only when
        // lastResult is set, so the 0 fallback is not reached from there.
        return ((lastResult?.getNextPage()) ?: 0)
    }

    private fun PaginationStatus.isLoadingStatus() =
            this == PaginationStatus.REFRESHING || this == PaginationStatus.LOADING_MORE

    /**
     * Starts as LOADING_MORE, so onLoadMore is blocked until some other status has been set.
     */
    private var paginationStatus = PaginationStatus.LOADING_MORE

    /**
     * Based on filters chosen, makes Network call
     */
    override fun onRefresh() {
        // Cancels pending page requests before the first page is requested again.
        searchRequestDisposables.clear()
        startRefresh(pagingModel)
    }

    /**
     * tabLiveData starts as ALL, so until setCurrentTab is called, only the ALL tab counts as
     * current.
     */
    fun isCurrentTab() = this.tabType == tabLiveData.value
}
