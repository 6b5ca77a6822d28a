/*
 * Shows a paginated ranking of events for one selected treatment, with sort, home-visit filter and
 * free-only filters. The pagination presenter calls back into onRefresh for a fresh first page and
 * into loadMore for each later page. Both build the same request from shared state: the selected
 * treatment, the sort option and the two filter flags. Every setter of that state calls
 * paging.onRefresh, so the list is reloaded after each change. Like toggles call the wish service
 * and then patch the matching item in the current list.
 */
package com.kotlin.event.normal.viewmodel

import app.analytics5.AmplitudeLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.category.ui.ItemClickListener
import com.kotlin.event.normal.viewmodel.dialog.SortDialogType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.extension.logIfDebuggable
import com.kotlin.extension.subscribeSuccess
import com.kotlin.facebook.FacebookTracker
import com.kotlin.http.ApiServices
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.PagingModel
import com.kotlin.model.treatment.Treatment
import com.kotlin.util.AppUtil
import app.event3.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics3.NavigationEvent
import org.koin.java.KoinJavaComponent.inject
import app.state2.PendingAction
import app.state2.Navigation
import app.state2.OneShot

class EventRankingViewModel(private val initialTreatment: Treatment, val title: CharSequence) : BaseViewModel(), PaginationCallback {
    private val memberRepository: MemberRepository by inject(MemberRepository::class.java)
    val emptyResult: LiveData<OneShot<Boolean>> = MutableLiveData<OneShot<Boolean>>()
    private val eventService: EventRepository by inject(EventRepository::class.java)
    val paging = PaginationPresenter(this)
    private val _selectedTreatment = MutableLiveData(initialTreatment)
    val selectedTreatment: LiveData<Treatment> get() = _selectedTreatment
    /**
     * The default sort depends on the user's region: Japanese users start on consultCount, all
     * others on reviewCount. The highlight rule in onRefresh compares against the same per-region
     * default.
     */
    private val sort = if (MemberManager.user.isJapanese) SortOption.consultCount else SortOption.reviewCount
    private val sortOption = MutableLiveData(sort)
    private val _sortTitle = MutableLiveData(sort.title)
    val sortTitle: LiveData<String> get() = _sortTitle
    private val _favoriteTreatmentList by lazy {
        liveData<List<Treatment>> {
            runCatching {
                // The liveData block runs only once the favorites are observed. If the member has
                // no favorite list, it returns without emitting, and the selection stays at
                // initialTreatment.
                val favoriteList = memberRepository.fetchMemberInfo().data.member.favoriteTreatmentList ?: return@liveData
                emit(favoriteList)
                // Keeps the favorite whose id matches initialTreatment. If none matches, the last
                // favorite becomes the selection.
                favoriteList.firstOrNull { it.id == initialTreatment.id }?.let { _selectedTreatment.value = it } ?: favoriteList.lastOrNull()?.let { _selectedTreatment.value = it }
            }.onFailure { error -> error.logIfDebuggable() }
        }
    }
    val favoriteTreatmentList: LiveData<List<Treatment>> get() = _favoriteTreatmentList
    /**
     * The selection is set before the refresh because onRefresh reads _selectedTreatment to build
     * the request.
     */
    val treatmentClickHandler: (Treatment) -> Unit = { treatment ->
        _selectedTreatment.value = treatment
        paging.onRefresh()
    }
    private val _events = MutableLiveData<List<Event>>()
    val events: LiveData<List<Event>> get() = _events
    val itemClickListener = object : ItemClickListener<Event> {
        // Japanese events and other events open different detail screens.
        override fun onItemClick(item: Event) = if (item.isJpEvent()) {
            sendNavigation(Navigation(NavigationEvent.GO_JAPAN_EVENT_DETAIL, item))
        } else {
            sendNavigation(Navigation(NavigationEvent.GO_EVENT_DETAIL, item))
        }
    }
    private val _highlightVisible = MutableLiveData(true)
    val highlightVisible: LiveData<Boolean> get() = _highlightVisible
    val likeResult: LiveData<OneShot<ApplicationEvent>> = MutableLiveData<OneShot<ApplicationEvent>>()

    // The event still carries its wish state from before the toggle
    private fun updateWishState(event: Event) {
        // Logging happens only when hasWishEvent is set. It reports false to the tracker.
        if (event.hasWishEvent) {
            AmplitudeLogger.trackZzimEvent(event.amplitudeService.getEvent(), false)
            FacebookTracker.logAddToCart(event)
        }
    }

    val onEventLike: (Event?) -> Unit = { event ->
        event?.let { item ->
            launch {
                withContext(Dispatchers.IO) {
                    // The call is chosen from the current wish state: an event already wished is
                    // deleted, otherwise it is posted.
                    if (item.hasWishEvent) ApiServices.zzimService.deleteZzimPage(item.id)
                    else ApiServices.zzimService.postZzimPage(item.id)
                }.subscribeSuccess {
                    // The toast shows the state after the toggle, so it negates the flag that item
                    // still holds.
                    showZzimToast(!item.hasWishEvent)
                    updateWishState(item)
                // The list is copied, and the entry with the same id is replaced by a copy with
                // its flag flipped. If events is empty or null, or the id is not found, nothing
                // changes.
                events.value?.toMutableList()?.let { list ->
                    list.firstOrNull { it.id == item.id }?.let { hit ->
                        try {
                            val index = list.indexOf(hit)
                            list[index] = hit.copy(hasWishEvent = !hit.hasWishEvent)
                            events.updateValue(list)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
                }
            }
        }
    }

    /**
     * The sort title is stored separately so the UI can show it without mapping the option itself.
     */
    fun onSortChanged(sort: SortOption) {
        this.sortOption.updateValue(sort)
        this._sortTitle.updateValue(sort.title)
        paging.onRefresh()
    }

    private fun showZzimToast(zzim: Boolean) {
        AppUtil.showToast(
            if (zzim) R.string.zzim_finished
            else R.string.zzim_deleted,
        )
    }

    var hasHbFilter: Boolean = false
        private set

    /**
     * Any change of this flag restarts paging from the first page.
     */
    fun setHbFilter(hbFilter: Boolean) {
        hasHbFilter = hbFilter
        paging.onRefresh()
    }

    var isFreeOnly: Boolean = false
        private set

    fun setFreeOnly(freeOnly: Boolean) {
        isFreeOnly = freeOnly
        paging.onRefresh()
    }

    fun openSortDialog() {
        // Passes the current option so the dialog can mark it as selected.
        sendDialog(PendingAction(SortDialogType.SORT_TYPE, sortOption.value))
    }

    override fun onRefresh() {
        launch {
            runCatching {
                // If no sort is set, the request falls back to reviewCount for both the sort key
                // and the order.
                paging.getPagingModel().setSort((sortOption.value ?: SortOption.reviewCount).sortQuery)
                paging.getPagingModel().setOrder((sortOption.value ?: SortOption.reviewCount).asc)
                // The arguments are, in order: treatment id (falling back to initialTreatment),
                // "HB01" or an empty string, the free-only flag, "2" for Japanese users or "1"
                // otherwise, and the paging map.
                eventService.getTreatmentEventList(
                    (_selectedTreatment.value ?: initialTreatment).id.toString(),
                    if (hasHbFilter) "HB01" else "",
                    isFreeOnly,
                    if (MemberManager.user.isJapanese) "2" else "1",
                    paging.getPagingModel().toMap()
                ).also {
                    _events.updateValue(it.data)
                    paging.onResultLoaded(it)
                    // A null or empty page reports an empty result.
                    emptyResult.updateValue(OneShot(it.data.isNullOrEmpty()))
                    // For example, a Japanese user with no filters sorted by consultCount sees the
                    // highlight. Turning on free-only, or switching to reviewCount, hides it.
                    val highlight = if (MemberManager.user.isJapanese) {
                        !hasHbFilter && !isFreeOnly && sortOption.value == SortOption.consultCount
                    } else {

                        !hasHbFilter && !isFreeOnly && sortOption.value == SortOption.reviewCount
                    }

                    _highlightVisible.updateValue(highlight)
                }
            }.onFailure { error -> error.logIfDebuggable() }
        }
    }

    override fun loadMore(pagingModel: PagingModel) {
        launch {
            runCatching {
                // The request matches onRefresh, but the paging map comes from the presenter
                // instead of being rebuilt here.
                val requestToken = if (MemberManager.user.isJapanese) "2" else "1"
                eventService.getTreatmentEventList(
                    _selectedTreatment.value?.id.toString(),
                    if (hasHbFilter) "HB01" else "",
                    isFreeOnly,
                    requestToken,
                    pagingModel.toMap(),
                ).also {
                    // The new page is appended to a copy of the current list. If events has no
                    // value yet, the update receives null.
                    this@EventRankingViewModel._events.updateValue(this@EventRankingViewModel.events.value?.toMutableList()?.apply { addAll(it.data) })
                    paging.onResultLoaded(it)
                }
            }.getOrElse {
                // A failed page goes back to the presenter, while a failed refresh is only logged.
                paging.onError()
            }
        }
    }

    /**
     * This callback does nothing here.
     */
    override fun onError() = Unit

    companion object
}
