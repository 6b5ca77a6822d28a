/*
 * Drives a category screen: it loads the child categories of one category, fetches the matching
 * events in pages, and exposes both through LiveData along with the sort, wish-only and region
 * filter state. Every filter change (category tap, sort, wish toggle, region reset) updates its
 * LiveData first and then calls pagingController.onRefresh(), which reaches back into this class's
 * onRefresh to rebuild the list from page one. buildQueryMap reads those filter values at request
 * time, so the order "update value, then refresh" matters. loadMore appends further pages, and the
 * like listener patches one item in place without refetching.
 */
package com.kotlin.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.category.Displayable
import app.state2.Navigation
import app.state2.OneShot
import com.valravo.sister.R
import com.valravo.sister.cell.element.badge.TorroDex
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.base.coroutine.handle
import com.kotlin.category.model.All
import com.kotlin.category.model.CategoryData
import com.kotlin.category.model.CategoryEventFilterData
import com.kotlin.category.model.CategoryWrap
import com.kotlin.category.model.CategoryWraps
import com.kotlin.category.model.EventWrap
import com.kotlin.category.ui.ItemClickListener
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.extension.subscribeSuccess
import com.kotlin.facebook.FacebookTracker
import com.kotlin.http.ApiServices
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.PagingModel
import com.kotlin.model.Result
import com.kotlin.model.category.CategoryItem
import com.kotlin.repository.CategoryRepository
import com.kotlin.repository.SearchRepositoryBase
import com.kotlin.util.DeepLinkHandler
import filter.fenvevex.JpFilterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Implements PaginationCallback so the PaginationPresenter it creates can call onRefresh, loadMore
 * and onError on it.
 */
class CategoryViewModel(
    mainCategory: CategoryWrap,
    private val subCategory: CategoryWrap,
    private val defaultSort: SortTypeTotalSearch,
    initialWishOnly: Boolean
) : BaseViewModel(), PaginationCallback {

    private val repository = CategoryRepository()

    /**
     * The liveData builder runs its block when the LiveData first becomes active, emitting loading
     * and then either the wrapped child categories of subCategory or an error.
     */
    private val categoryList: LiveData<Result<CategoryWraps>> = liveData {
        try {
            emit(Result.loading())
            val rawCategories = repository.getCategoryItemsById(subCategory.category.id)
            // Every wrap starts unselected; onRefresh later rebuilds the wraps with the selection
            // flag set.
            emit(Result.result(CategoryWraps(rawCategories.data.map { CategoryWrap(it, false) })))
        } catch (e: Throwable) {
            emit(Result.error())
        }
    }

    /**
     * Holds the currently shown events. onRefresh replaces it, loadMore appends to it, and the
     * like listener rewrites single entries.
     */
    private val eventList: LiveData<Result<List<EventWrap>>> = MutableLiveData<Result<List<EventWrap>>>()

    fun getSortLiveData(): LiveData<SortTypeTotalSearch> = sortType

    /**
     * Null means the All chip is active, and queries then fall back to subCategory.
     */
    private val selectedCategory: LiveData<CategoryWrap?> = MutableLiveData<CategoryWrap?>()

    private val pagingController: PaginationPresenter = PaginationPresenter(this)

    private val sortType: LiveData<SortTypeTotalSearch> = MutableLiveData(defaultSort)

    private val filterWishOnly: LiveData<Boolean> = MutableLiveData(initialWishOnly)

    /**
     * Seeded from JpFilterRepository's saved selection; buildQueryMap unwraps it with !!, so it
     * must stay non-null.
     */
    private val selectedRegions: LiveData<List<JPRegion>> = MutableLiveData(JpFilterRepository.getSelectedRegionList())

    fun setSelectedRegions(regions: List<JPRegion>) {
        selectedRegions.updateValue(regions)
    }

    /**
     * Refreshes only when the repository's selection differs from the held one. For example,
     * current [A, B] against saved [B, A] differs pairwise, so it updates and refreshes; equal
     * lists trigger no reload.
     */
    fun resetRegionFilter() {
        val current = JpFilterRepository.getSelectedRegionList()
        val saved = selectedRegions.value!!
        if (current.size != saved.size || current.zip(saved).any { it.first != it.second }) {
            setSelectedRegions(current)
            pagingController.onRefresh()
        }
    }

    fun getSelectedRegionsLiveData(): LiveData<List<JPRegion>> = selectedRegions

    fun openLocationFilter() {
        AmplitudeLogger.trackJpRegionFilterInEvent()
        sendNavigation(Navigation(NavigationEvent.GO_LOCATION_FILTER))
    }

    private val wishToggleListener: ItemClickListener<Any?> = object : ItemClickListener<Any?> {
        override fun onItemClick(item: Any?) {
            // A null value counts as false, so the first tap turns wish-only on.
            filterWishOnly.updateValue(filterWishOnly.value != true)
            pagingController.onRefresh()
            // Logs only when the filter was just switched on, checked after the refresh was
            // requested.
            if (filterWishOnly.value == true) {
                AmplitudeLogger.track_action_cctv_filter()
            }
        }
    }

    fun getFilterWishOnlyLiveData(): LiveData<Boolean> = filterWishOnly

    private val eventCollectorLive: LiveData<OneShot<ApplicationEvent>> = MutableLiveData()

    /**
     * Null events are dropped; each non-null one is wrapped in a OneShot.
     */
    fun setEventCollector(event: ApplicationEvent?) {
        if (event == null) return
        eventCollectorLive.updateValue(OneShot(event))
    }

    fun getEventCollectorLiveData(): LiveData<OneShot<ApplicationEvent>> {
        return eventCollectorLive
    }

    /**
     * Resolved lazily from Koin on first access through getDataSource.
     */
    private val dataSource: SearchRepositoryBase by KoinJavaComponent.inject(SearchRepositoryBase::class.java)

    /**
     * Japan events and other events open different detail screens.
     */
    private val eventClickListener: ItemClickListener<Event> = object : ItemClickListener<Event> {
        override fun onItemClick(item: Event) {
            if (item.isJpEvent()) {
                sendNavigation(Navigation(NavigationEvent.GO_JAPAN_EVENT_DETAIL, item))
            } else {
                sendNavigation(Navigation(NavigationEvent.GO_EVENT_DETAIL, item))
            }
        }
    }

    /**
     * A CategoryWrap becomes the selection and All clears it. Any other CategoryData throws, so no
     * refresh happens for it.
     */
    private val categoryClickListener: ItemClickListener<CategoryData> = object : ItemClickListener<CategoryData> {
        override fun onItemClick(item: CategoryData) {
            when (item) {
                is CategoryWrap -> {
                    selectedCategory.updateValue(item)
                    AmplitudeLogger.trackCategoryClick(item.category)
                }
                All -> {
                    selectedCategory.updateValue(null)
                }
                else -> throw IllegalStateException()
            }
            pagingController.onRefresh()
        }
    }

    /**
     * Toggles the wish state on the server, then mirrors the change locally instead of reloading
     * the page.
     */
    private val eventLikeListener: ItemClickListener<Event> = object : ItemClickListener<Event> {
        override fun onItemClick(clickedEvent: Event) {
            launch {
                // The call is chosen by the event's current flag: delete when it is already
                // wished, post otherwise.
                val like = withContext(Dispatchers.IO) {
                    if (clickedEvent.hasWishEvent) {
                        ApiServices.zzimService.deleteZzimPage(clickedEvent.id)
                    } else {
                        ApiServices.zzimService.postZzimPage(clickedEvent.id)
                    }
                }
                // Only a successful response updates the UI. The toast gets the new state, and
                // trackWish gets the event as it was before the toggle.
                like.subscribeSuccess { response ->
                    showZzimToast(!clickedEvent.hasWishEvent)
                    trackWish(clickedEvent)
                // Works on a copy of the list, so the LiveData only changes through the
                // updateValue call below.
                eventList.value?.data?.toMutableList()?.let { events ->
                    events.firstOrNull { it.data.id == clickedEvent.id }?.let {
                        val index = events.indexOf(it)
                        // Flips the flag of the item found in the list, which is not necessarily
                        // the same value as clickedEvent.hasWishEvent.
                        val like = !it.data.hasWishEvent
                        try {
                            val updated = it.data.copy(hasWishEvent = like)
                            events.set(
                                index,
                                EventWrap(updated, subCategory.category.label,
                                    selectedCategory.value?.category?.label ?: "전체")
                            )
                            // Publishes the edited copy. If the id is not in the list, nothing is
                            // emitted.
                            eventList.updateValue(Result.result(events))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                }
            }
        }
    }

    private val eventListChanged: LiveData<OneShot<Unit>> = MutableLiveData<OneShot<Unit>>()

    /**
     * Posts on the Main dispatcher, so it can be called from any thread.
     */
    fun notifyEventListChanged(): Job = launch(Dispatchers.Main) {
        eventListChanged.updateValue(OneShot(Unit))
    }

    fun getEventListChangedLiveData(): LiveData<OneShot<Unit>> = eventListChanged

    /**
     * Marks the chosen category in the chip list, then loads the first page using the paging model
     * that pagingController currently holds.
     */
    override fun onRefresh() {
        launch {
            categoryList.value?.data?.let { wraps ->
                val selected = selectedCategory.value
                // The flag is true only for the wrap whose id matches the selection; with no
                // selection the comparison is against null.
                val data = wraps.data.map {
                    CategoryWrap(
                        it.category,
                        it.category.id == selected?.category?.id
                    )
                }
                categoryList.updateValue(Result.result(CategoryWraps(data)))
            }
            // The query falls back to subCategory when All is selected; the !! makes a null
            // repository result take the error path.
            val eventResult = async(Dispatchers.IO) {
                getDataSource().getEvents(
                    buildQueryMap(selectedCategory.value?.category ?: subCategory.category),
                    pagingController.getPagingModel().toMap()
                )!!
            }
            // On success the event list is replaced rather than appended, and the response is
            // passed to pagingController so it can track further pages.
            handle(eventResult,
                onSuccess = { response ->
                    eventList.updateValue(Result.result(response.data.map { EventWrap(it, subCategory.category.label, selectedCategory.value?.category?.label ?: "전체") }))
                    pagingController.onResultLoaded(response)
                },
                onError = {
                    pagingController.onError()
                }
            )
        }
    }

    /**
     * Combines the category's tag lists with the current sort (or defaultSort if unset), a wish
     * filter holding only HB01 when wish-only is on, a false flag and the selected region ids.
     */
    internal fun buildQueryMap(category: CategoryItem): Map<String, String> {
        return CategoryEventFilterData(
            category.opTagList,
            category.opSubTagList,
            category.operationTagList,
            sortType.value ?: defaultSort,
            if (filterWishOnly.value == true) listOf("HB01") else emptyList(),
            false,
            selectedRegions.value!!.map(JPRegion::id)
        ).toQueryMap()
    }

    /**
     * Both fetch paths go through this accessor instead of reading dataSource directly.
     */
    internal fun getDataSource(): SearchRepositoryBase = dataSource

    /**
     * Receives the event's pre-toggle state, so it logs and sends the add-to-cart event only when
     * an item is being added to wishes, never on removal.
     */
    internal fun trackWish(event: Event) {
        if (!event.hasWishEvent) {
            AmplitudeLogger.trackZzimEvent(event.amplitudeService.getEvent(), false)
            FacebookTracker.logAddToCart(event)
        }
    }

    fun getCategoryListLiveData(): LiveData<Result<CategoryWraps>> = categoryList
    fun getEventListLiveData(): LiveData<Result<List<EventWrap>>> = eventList
    fun getWishToggleListener(): ItemClickListener<Any?> = wishToggleListener
    fun getCategoryClickListener(): ItemClickListener<CategoryData> = categoryClickListener
    fun getEventClickListener(): ItemClickListener<Event> = eventClickListener
    fun getEventLikeListener(): ItemClickListener<Event> = eventLikeListener

    fun getPagingController(): PaginationPresenter = pagingController

    fun getSelectedCategoryLiveData(): LiveData<CategoryWrap?> = selectedCategory

    /**
     * Picks the finished message for a like and the deleted message for an unlike.
     */
    internal fun showZzimToast(like: Boolean) {
        DeepLinkHandler.showToast(if (like) R.string.zzim_finished else R.string.zzim_deleted)
    }

    /**
     * 정렬 옵션 목록
     * @return 정렬 기준 & 현재 정렬인지 여부
     */
    fun getSortOptions(): List<Pair<Displayable, Boolean>> {
        // Japanese users get five options, matched to the current sort by sortQuery rather than by
        // identity.
        return if (MemberManager.user.isJapanese) {
            listOf(
                SortTypeTotalSearch.default_,
                SortTypeTotalSearch.costLow,
                SortTypeTotalSearch.costHigh,
                SortTypeTotalSearch.rating,
                SortTypeTotalSearch.endTime
            ).map { it to (it.sortQuery == getSortLiveData().value!!.sortQuery) }
        } else {
            // Other users get six options, matched to the current sort by equality.
            listOf(
                SortTypeTotalSearch.rcmd,
                SortTypeTotalSearch.endTime,
                SortTypeTotalSearch.hotRating,
                SortTypeTotalSearch.rating,
                SortTypeTotalSearch.costHigh,
                SortTypeTotalSearch.costLow
            ).map { it to (it == getSortLiveData().value!!) }
        }
    }

    /**
     * Stores the sort before refreshing, so the new query picks it up.
     */
    fun setSortType(value: SortTypeTotalSearch) {
        sortType.updateValue(value)
        pagingController.onRefresh()
    }

    /**
     * All is orange only when no category is selected. A CategoryWrap is orange when its selected
     * flag is set. Null and any other type are gray.
     */
    fun getBadgeColor(categoryData: CategoryData?): TorroDex.BadgeColor {
        return when (categoryData) {
            is All -> {
                if (selectedCategory.value == null) {
                    TorroDex.BadgeColor.ORANGE
                } else {
                    TorroDex.BadgeColor.GRAY
                }
            }
            is CategoryWrap, null -> {
                // For null the safe cast yields null, so this branch returns gray.
                if ((categoryData as? CategoryWrap)?.selected == true) {
                    TorroDex.BadgeColor.ORANGE
                } else {
                    TorroDex.BadgeColor.GRAY
                }
            }
            else -> TorroDex.BadgeColor.GRAY
        }
    }

    /**
     * Required by PaginationCallback; paging errors are routed to pagingController.onError in the
     * fetch paths instead.
     */
    override fun onError() { }

    /**
     * Fetches the page described by pagingModel with the same filters as onRefresh.
     */
    override fun loadMore(pagingModel: PagingModel) {
        launch {
            val mixedResult = async(Dispatchers.IO) {
                getDataSource().getEvents(
                    buildQueryMap(selectedCategory.value?.category ?: subCategory.category),
                    pagingModel.toMap()
                )!!
            }
            handle(mixedResult,
                onSuccess = { response ->
                    eventList.value?.data?.toMutableList()?.apply {
                        // Labels each new item the same way as onRefresh, with the subcategory
                        // label and the selected label or the fixed All label.
                        addAll(response.data.map { EventWrap(it, subCategory.category.label, selectedCategory.value?.category?.label ?: "전체") })
                        eventList.updateValue(Result.result(this))
                    }
                    pagingController.onResultLoaded(response)
                },
                onError = {
                    pagingController.onError()
                }
            )
        }
    }

}
