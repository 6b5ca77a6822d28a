/*
 * Backs a category screen: the subcategory list loads once, when first observed, through a
 * liveData builder, and event pages come from a SearchRepositoryBase that is driven through a
 * PaginationPresenter, to which this class hands itself as the PaginationCallback. onRefresh
 * replaces the event list and loadMore appends to it, and both build their query from the same
 * shared state: category tags, the current sort, the wish-only toggle and the selected regions.
 * Every filter change first writes its LiveData and then calls pagingController.onRefresh, so the
 * next query reads the new value. Clicks become Navigation events or wish API calls, and a wish
 * call patches the matching item in place instead of reloading.
 */
package com.kotlin.category.viewmodel

import app.analytics5.AmplitudeLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.base.coroutine.handle
import com.kotlin.category.model.Categories
import com.kotlin.category.model.CategoryEventFilterData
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
import app.category.Displayable
import filter.fenvevex.JpFilterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.state2.Navigation
import app.state2.OneShot
import app.analytics3.NavigationEvent
import org.koin.java.KoinJavaComponent

class CategorySubViewModel(private val mainCategory: CategoryItem) : BaseViewModel(), PaginationCallback {
    private val categoryRepository = CategoryRepository()
    /**
     * Emits loading first, then either the subcategories or an error for any Throwable, including
     * a failing cast of data to MutableList.
     */
    private val _subCategoryList = liveData<Result<Categories>> {
        try {
            emit(Result.loading())
            val subCategories = categoryRepository.getCategoryItemsById(mainCategory.id)
            emit(Result.result(Categories(subCategories.data as MutableList<CategoryItem>)))
        } catch (e: Throwable) {
            emit(Result.error())
        }
    }
    val subCategoryList: LiveData<Result<Categories>> = _subCategoryList

    private val _events = MutableLiveData<Result<List<EventWrap>>>()
    val events: LiveData<Result<List<EventWrap>>> = _events

    /**
     * Receives this view model as its PaginationCallback, so onRefresh and loadMore below are the
     * fetch hooks it works through.
     */
    val pagingController: PaginationPresenter = PaginationPresenter(this)


    private val _sort = MutableLiveData<SortTypeTotalSearch>(defaultSort)
    val sort: LiveData<SortTypeTotalSearch> = _sort

    // Builds the event query from the category tags, sort, wish filter and selected regions
    private fun buildFilterQuery(): Map<String, String> {
        // Arguments are positional, so their order must match the CategoryEventFilterData
        // constructor. When wish-only is on, one fixed tag is sent, and otherwise an empty list
        // is. The region ids use !!, which relies on _selectedRegionList having been seeded from
        // JpFilterRepository.
        val filter = CategoryEventFilterData(
            mainCategory.opTagList,
            mainCategory.opSubTagList,
            mainCategory.operationTagList,
            sort.value ?: defaultSort,
            if (_wishOnly.value == true) {
                listOf("HB01")
            } else emptyList(),

            false,
            selectedRegionList.value!!.map { it.id }

        )
        return filter.toQueryMap()
    }

    private val _wishOnly = MutableLiveData(false)
    val wishOnly: LiveData<Boolean> = _wishOnly

    val refreshClickListener = object : ItemClickListener<Any?> {
        override fun onItemClick(item: Any?) {
            // The toggle is written before the refresh so that buildFilterQuery sees it. Tracking
            // fires only when the filter turns on.
            _wishOnly.updateValue(_wishOnly.value != true)
            pagingController.onRefresh()
            if (_wishOnly.value == true) {
                AmplitudeLogger.track_action_cctv_filter()
            }

        }

    }
    private val _collectorEvent = MutableLiveData<OneShot<ApplicationEvent>>()
    val collectorEvent: LiveData<OneShot<ApplicationEvent>> = _collectorEvent
    /**
     * Resolved through Koin on first access rather than at construction.
     */
    private val eventRepository: SearchRepositoryBase by KoinJavaComponent.inject<SearchRepositoryBase>(SearchRepositoryBase::class.java)

    val eventClickListener = object : ItemClickListener<Event> {
        override fun onItemClick(item: Event) {
            // Japanese events open a separate detail screen, and all other events open the general
            // one.
            if (item.isJpEvent()) {
                sendNavigation(Navigation(NavigationEvent.GO_JAPAN_EVENT_DETAIL, item))
            } else {

                sendNavigation(Navigation(NavigationEvent.GO_EVENT_DETAIL, item))
            }
        }

    }
    val eventLikeListener = object : ItemClickListener<Event> {
        override fun onItemClick(item: Event) {
            // The wish API call runs on the IO dispatcher. item.hasWishEvent is the state before
            // the toggle: an item with false is posted, the toast gets true, and trackZzim sees
            // false.
            launch {
                withContext(Dispatchers.IO) {
                    if (item.hasWishEvent) {
                        ApiServices.zzimService.deleteZzimPage(item.id)
                    } else {
                        ApiServices.zzimService.postZzimPage(item.id)
                    }
                }.subscribeSuccess {
                    showZzimToast(!item.hasWishEvent)
                    trackZzim(item)
                // Toggle the wish state of the matching item in the current list
                events.value?.data?.toMutableList()?.let { data ->
                    data.find { it.data.id == item.id }?.let { oldEvent ->
                        val index = data.indexOf(oldEvent)
                        // The list is copied with toMutableList, and the entry found by id is
                        // replaced with a copy whose wish flag is flipped. The result is then
                        // posted back as a new Result.
                        val hasWishlist = !oldEvent.data.hasWishEvent
                        try {
                            data[index] = EventWrap(

                                data = oldEvent.data.copy(hasWishEvent = hasWishlist),
                                externalEventCategoryLabel = mainCategory.label,
                                null
                            )
                            _events.updateValue(Result.result(data))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                }
            }
        }

    }

    private fun trackZzim(event: Event) {
        // Fires only when the pre-toggle state was false, so only additions are logged to
        // Amplitude and Facebook, never removals.
        if (!event.hasWishEvent) {
            AmplitudeLogger.trackZzimEvent(event.amplitudeService.getEvent(), false)
            FacebookTracker.logAddToCart(event)
        }


    }

    private fun showZzimToast(select: Boolean) {
        DeepLinkHandler.showToast(
            if (select) R.string.zzim_finished
            else R.string.zzim_deleted
        )
    }


    // Reloads the list when the stored region selection differs from the current one
    fun checkRegionChanged() {
        // Compares the stored selection with the current one by size, then pairwise in order. For
        // example, stored [A, B] against current [A, C] has equal sizes, but zip finds B != C, so
        // the list reloads.
        val jpRegions = JpFilterRepository.getSelectedRegionList()
        if (jpRegions.size != selectedRegionList.value!!.size || jpRegions.zip(selectedRegionList.value!!).any { it.first != it.second }) {
            setSelectedRegions(jpRegions)
            pagingController.onRefresh()
        }
    }

    /**
     * Seeded from the repository at construction, which keeps the !! reads in buildFilterQuery and
     * checkRegionChanged non-null.
     */
    private val _selectedRegionList = MutableLiveData(JpFilterRepository.getSelectedRegionList())
    val selectedRegionList: LiveData<List<JPRegion>> = _selectedRegionList

    fun setSelectedRegions(list: List<JPRegion>) {
        _selectedRegionList.updateValue(list)
    }

    fun onLocationFilterClick() {
        AmplitudeLogger.trackJpRegionFilterInEvent()
        sendNavigation(Navigation(NavigationEvent.GO_LOCATION_FILTER))

    }
    override fun onRefresh() {
        launch {
            // The query is built on the IO dispatcher together with the fetch. A null response
            // trips the !! inside the deferred.
            val deferredResult = async(Dispatchers.IO) {
                val filterQuery = buildFilterQuery()
                val paginationQuery = pagingController.getPagingModel().toMap()

                eventRepository.getEvents(
                    filterQuery,
                    paginationQuery
                )!!
            }
            handle(deferredResult,
                onSuccess = { pagingResult ->
                    _events.updateValue(Result.result(pagingResult.data.map {
                        EventWrap(
                            data = it,
                            externalEventCategoryLabel = mainCategory.label,
                            null
                        )
                    }.toMutableList()))

                    pagingController.onResultLoaded(pagingResult)
                },
                onError = {
                    pagingController.onError()
                }
            )
        }
    }

    fun getSortOptions(): List<Pair<Displayable, Boolean>> {

        val results = mutableListOf<Pair<Displayable, Boolean>>()
        // Japanese users get five options marked by matching sortQuery, and other users get six
        // options marked by equality. sort.value!! relies on _sort always holding a value,
        // starting from defaultSort.
        if (MemberManager.user.isJapanese) {
            results.addAll(
                listOf(
                    SortTypeTotalSearch.default_,
                    SortTypeTotalSearch.costLow,
                    SortTypeTotalSearch.costHigh,
                    SortTypeTotalSearch.rating,
                    SortTypeTotalSearch.endTime
                ).map {
                    it to (it.sortQuery == sort.value!!.sortQuery)
                }
            )
        } else {
            results.addAll(
                listOf(
                    SortTypeTotalSearch.rcmd,
                    SortTypeTotalSearch.endTime,
                    SortTypeTotalSearch.hotRating,
                    SortTypeTotalSearch.rating,
                    SortTypeTotalSearch.costHigh,
                    SortTypeTotalSearch.costLow
                ).map {
                    it to (it == sort.value!!)
                }
            )
        }
        return results
    }

    override fun onError() {

    }



    /**
     * Same order as the other filters: the state is updated first, then the refresh reads it.
     */
    fun onSortSelected(sortTypeTotalSearch: SortTypeTotalSearch) {
        _sort.updateValue(sortTypeTotalSearch)
        pagingController.onRefresh()
    }
    /**
     * A null event is dropped. Non-null events are wrapped in OneShot before being posted.
     */
    fun postCollectorEvent(event: ApplicationEvent?) {
        event?.let {
            _collectorEvent.updateValue(OneShot(event))
        }
    }
    override fun loadMore(pagingModel: PagingModel) {
        launch {
            val deferredResult = async(Dispatchers.IO) {
                eventRepository.getEvents(
                    buildFilterQuery(),
                    pagingModel.toMap()
                )!!
            }
            handle(deferredResult,
                onSuccess = { result ->
            _events.value?.data?.toMutableList()?.let { oldList ->
                _events.updateValue(Result.result(oldList.apply {
                    addAll(result.data.map {
                        EventWrap(
                            data = it,
                            externalEventCategoryLabel = mainCategory.label,
                            null
                        )
                    })
                }))
            }
            pagingController.onResultLoaded(result)
                },
                onError = {
                    pagingController.onError()
                }
            )
        }
    }
    val categoryClickListener = object : ItemClickListener<CategoryItem> {
        override fun onItemClick(item: CategoryItem) {

            // Navigates before logging the click to Amplitude.
            sendNavigation(Navigation(NavigationEvent.GO_CATEGORY_END, item))
            AmplitudeLogger.trackCategoryClick(item)
        }
    }


    companion object {
        /**
         * Evaluated once, when the companion object is first used, from the user's isJapanese flag
         * at that moment.
         */
        private val defaultSort: SortTypeTotalSearch =
            if (MemberManager.user.isJapanese)
                SortTypeTotalSearch.sort
            else {

                SortTypeTotalSearch.rcmd
            }
    }
}
