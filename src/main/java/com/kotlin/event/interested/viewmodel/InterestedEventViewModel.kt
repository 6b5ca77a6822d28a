/*
 * Loads the saved event list from ZzimRepository in pages and exposes it as LiveData.
 * PaginationPresenter drives the paging through the onRefresh and loadMore callbacks, and both of
 * them go through requestEvents. The first page replaces the list and later pages are appended to
 * the same ArrayList. Removal and wish updates change that list in place and then reassign it so
 * that observers are notified. Clicks send a navigation request and an impression event, and wish
 * toggles flip the flag before the server call, then flip it back if the call fails.
 */
package com.kotlin.event.interested.viewmodel

import app.analytics5.AmplitudeLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valravo.sister.R
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.enumeration.ActivityType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.impression.SlotSource
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.PagingModel
import io.reactivex.rxkotlin.addTo
import java.util.ArrayList
import java.util.Locale
import app.analytics3.NavigationEvent
import zzim.repository.ZzimRepository
import app.state2.Navigation
import app.state2.OneShot

class InterestedEventViewModel(private val repository: ZzimRepository)
    : BaseViewModel(), PaginationCallback {

    val pagingHelper = PaginationPresenter(this)
    private val _eventList = MutableLiveData<ArrayList<Event>>()
    val eventList: LiveData<ArrayList<Event>> get() = _eventList
    private val _dataLoaded = MutableLiveData(false)
    val dataLoaded: LiveData<Boolean> get() = _dataLoaded
    val scrollPosition: LiveData<Int> = MutableLiveData()
    @get:JvmName("getApplicationNavigationEvent")
    val navigationEvent: LiveData<OneShot<ApplicationEvent>> = MutableLiveData()

    private fun getCountryCode(): String? {
        // Japanese users send no country code, and everyone else sends "KR".
        return if (MemberManager.user.isJapanese) null else Locale.KOREA.country
    }

    private fun requestEvents(pagingModel: PagingModel) {

        val single = repository.fetchZzimList(getCountryCode(), pagingModel)
            .doFinally {
                _dataLoaded.value = true
            }

        single.subscribeSuccessOrElse({ response ->
            pagingHelper.onResultLoaded(response)

            if (pagingModel.isFirstPage) {
                _eventList.value = response.data
            } else {
                // This assumes a first page has already been stored. For example, 20 existing
                // events plus a 20-event page become the same list object holding 40 events, which
                // is then reassigned to notify observers.
                eventList.value!!.let { old ->
                    old.addAll(response.data)
                    _eventList.value = old
                }
            }
        }, { onError() }).addTo(disposables)
    }

    fun onEventClicked(event: Event, position: Int, slotSource: SlotSource?) {
        AmplitudeLogger.trackEventInZzim(event.amplitudeService.getEvent(position))
        // Events whose hospital country is "JP" open the Japanese detail screen, and all others
        // open the regular one.
        if (event.hospitalInfo.country == Locale.JAPAN.country) {
            sendNavigation(Navigation(NavigationEvent.GO_JAPAN_EVENT_DETAIL, event))
        } else {
            sendNavigation(Navigation(NavigationEvent.GO_EVENT_DETAIL, event))
        }

        // Only the first slot info is used, and the position becomes 1-based, so position 0 is
        // reported as 1.
        slotSource?.getSlotInfos()?.firstOrNull()?.let { itemHolder ->
            itemHolder.itemHolder.makeEvent(-1, -1, position + 1, EventPlacement.마이페이지_관심시술_클릭)
                ?.let { event ->
                    navigationEvent.updateValue(OneShot(event))
                }
        }

    }

    fun openInterestedEvents() {
        // The activity answers this signal by setting an OK result with moveEventTab.
        sendFinishActivity(ActivityType.INTERESTED_EVENT)
    }

    override fun onRefresh() {
        // Uses the presenter's current paging model, whereas loadMore is handed one by the
        // presenter.
        requestEvents(pagingHelper.getPagingModel())
    }

    override fun loadMore(pagingModel: PagingModel) {
        requestEvents(pagingModel)
    }

    override fun onError() {
    }

    fun removeEvent(eventId: Long) {
        // Removes only the first event with a matching id; a missing id or a null list changes
        // nothing.
        eventList.value?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == eventId) {
                    iterator.remove()
                    break
                }
            }
        }

        // The same list is reassigned even if nothing was removed, so observers are still
        // notified.
        _eventList.value = eventList.value
    }

    fun updateWishStatus(eventId: Long, hasWishEvent: Boolean) {
        eventList.value?.let {
            // Only the first match is changed, and the list is republished only when a match
            // exists.
            it.firstOrNull { event -> event.id == eventId}?.apply {
                this.hasWishEvent = hasWishEvent
                _eventList.value = eventList.value
            }
        }
    }

    fun toggleWishEvent(event: Event) {
        // The flag is flipped locally before the request. On failure it is flipped back, and in
        // both cases scrollPosition gets the event's index, or -1 if the event is gone.
        event.invertWishEvent()
        val single = repository.toggleZzim(event.hasWishEvent, event.id)
        single.subscribeSuccessOrElse({ response ->
            showWishToast(response.data.hasWishEvent)
            scrollPosition.updateValue(eventList.value?.indexOfFirst { it.id == event.id } ?: -1)
        }, {
            event.invertWishEvent()
            scrollPosition.updateValue(eventList.value?.indexOfFirst { it.id == event.id } ?: -1)
        })
            .addTo(disposables)
    }

    private fun showWishToast(hasWishEvent: Boolean) {
        // The message follows the state returned by the server, not the local flag.
        if (hasWishEvent) {
            sendMessageResId(R.string.zzim_finished)
        } else {
            sendMessageResId(R.string.zzim_deleted)
        }
    }
}
