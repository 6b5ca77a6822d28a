/*
 * Backs an event group screen. It loads the group once on the IO dispatcher, turns its events into
 * list items, and publishes the group and its first treatment on separate LiveData. Wish toggles
 * update the flag locally before the repository call and restore it if the call fails; either way
 * the affected row index is posted on wishIndex. Click handlers route to navigation, analytics and
 * dialog signals, and getters build styled text for the screen's banners. The liveData builder
 * starts only once observed, after construction, so the later-declared _eventGroup and _treatment
 * already exist when it writes them.
 */
package com.kotlin.event.normal.viewmodel

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.valravo.sister.App
import com.valravo.sister.R
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.event.normal.viewmodel.dialog.EventDialogType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.extension.addColorSpanFromResource
import com.kotlin.extension.addUnderLineSpan
import com.kotlin.extension.applyBoldTypeface
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.value.SearchTabType
import app.analytics2.RemoteConfigStore
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.event3.EventRepository
import io.reactivex.rxkotlin.addTo
import app.state2.AmplitudeEvent
import app.state2.Navigation
import app.state2.OneShot
import app.state2.PendingAction
import model.event.EventState
import model.event.EventState.EventWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class EventGroupViewModel(
        val eventGroupId: Long,
        val repo: EventRepository
) : BaseViewModel() {

    /**
     * Emits a single list, one EventWrap per event of the loaded group, after the awaited load has
     * filled it and updated the side LiveData.
     */
    val eventGroupData: LiveData<List<EventState>> = liveData(viewModelScope.coroutineContext) {
        val list = mutableListOf<EventState>()

        async(Dispatchers.IO) {
            repo.getEventGroup(eventGroupId)
        }.awaitThen {
            it.data.also { resultEvent ->

                list.addAll(resultEvent.eventList.map { EventState.EventWrap(it) })
                // Update other info
                _eventGroup.updateValue(resultEvent)
                // Only the first treatment is published. A null or empty list leaves _treatment
                // without a value.
                resultEvent.treatmentList?.run {
                    if (this.isNotEmpty())
                        _treatment.updateValue(this[0])
                }
            }
        }

        emit(list)
    }

    private val _eventGroup = MutableLiveData<EventGroup>()
    val eventGroup: LiveData<EventGroup>
        get() = _eventGroup

    /**
     * Chooses the message from the wish state returned by the repository, not from the requested
     * one.
     */
    private fun showZzimResult(isWished: Boolean) {
        if (isWished)
            sendMessageResId(R.string.zzim_finished)
        else
            sendMessageResId(R.string.zzim_deleted)
    }

    /**
     * Flips the local flag first so the row can show the change right away. The row index is then
     * posted on success and on failure, so the row rebinds either way.
     */
    private fun toggleWishEvent(event: Event) {
        event.invertWishEvent()

        // After the inversion, hasWishEvent is the state being requested.
        repo.getEventByStatus(event.hasWishEvent, event.id).subscribeSuccessOrElse(
                {
                    showZzimResult(it.data.hasWishEvent)
                    // indexOfFirst yields -1 when no row matches. The result is null when the list
                    // has not loaded yet.
                    wishIndex.updateValue(eventGroupData.value?.indexOfFirst { item ->
                        item is EventWrap && item.data.id == it.data.id
                    })

                    // Analytics fire only when the event ends up wished. See logWishClick.
                    logWishClick(it.data)
                },
                {
                    // on failure, withdraw wish setting
                    event.invertWishEvent()
                    wishIndex.updateValue(eventGroupData.value?.indexOfFirst { item ->
                        item is EventWrap && item.data.id == event.id
                    })
                }
        ).addTo(disposables)
    }

    /**
     * An id of -1 means there is no event, so nothing is updated or posted.
     */
    fun updateWishState(eventId: Long, hasWishEvent: Boolean) {
        if (eventId == -1L) return

        // Only items up to and including the first match are visited
        wishIndex.updateValue(eventGroupData.value?.indexOfFirst {
            // The flag is set inside the predicate, so only the first matching wrap changes. Later
            // rows with the same id keep their old flag.
            if (it is EventWrap && it.data.id == eventId)
                it.data.hasWishEvent = hasWishEvent
            it is EventWrap && it.data.id == eventId
        })
    }

    /**
     * The when has no else branch. If the remote flag is off or canGoTotalSearch is false, and
     * treatment is null, nothing happens.
     */
    fun goToTotalSearch(canGoTotalSearch: Boolean, treatment: Treatment?) {
        when {
            RemoteConfigStore.pagegroupNewLayout && canGoTotalSearch ->
                goTotalSearch.updateValue(Unit)
            treatment != null ->
                sendNavigation(Navigation(NavigationEvent.GO_TOTAL_SEARCH,
                               SearchIntentParam().apply {
                                   firstShowTab = SearchTabType.ALL
                                   keywordAlias = treatment.name
                                   // Opens the ALL tab with this single treatment and its name as
                                   // the keyword, and searches at once.
                                   treatmentList = arrayListOf(treatment)
                                   searchOrigin = SearchOrigin.LINK_EVENT_GROUP_DETAIL
                                   doSearchInstantly = true
                               }
                ))
        }
    }

    /**
     * The event and its list position go to analytics as a pair.
     */
    fun onEventClicked(event: Event, position: Int) {
        sendAmplitude(AmplitudeEvent(
                UserActionEvent.CLICK_EVENT_ON_EVENT_GROUP_LIST,
                event to position
        ))

        // Version 2 goes to the Japan detail screen and any other version goes to the standard
        // one. Both pass eventType paired with id.
        when (event.version) {
            2 -> {  // Go Japan Event
                sendNavigation(Navigation(NavigationEvent.GO_JAPAN_EVENT_DETAIL, event.eventType to event.id))
            }
            else -> { // Go Event Detail
                sendNavigation(Navigation(NavigationEvent.GO_EVENT_DETAIL, event.eventType to event.id))
            }
        }
    }

    fun onWishClicked(event: Event?) {
        event?.also { event ->
            toggleWishEvent(event)
        }
    }

    /**
     * Carries the row index to rebind after a wish change: -1 when no row matches, null when the
     * list is not loaded.
     */
    val wishIndex: LiveData<Int?> = MutableLiveData()
    val goTotalSearch: LiveData<Unit> = MutableLiveData()

    val eventCollectorData: LiveData<OneShot<ApplicationEvent>> = MutableLiveData()

    /**
     * A null event is dropped. Each non-null one is posted wrapped in a new OneShot.
     */
    fun onEventCollected(applicationEvent: ApplicationEvent?) {
        applicationEvent?.also {
            eventCollectorData.updateValue(OneShot(it))
        }
    }

    fun goToPageGroup() {
        sendNavigation(Navigation(NavigationEvent.GO_MAIN_WITH_DEEP_LINK, "/pagegroup"))
    }

    /**
     * Recomputed on each group update. It is true when the group reports isCleanClinic.
     */
    val specialFlag = _eventGroup.switchMap {
        MutableLiveData<Boolean>(it.isCleanClinic())
    }

    private val _treatment = MutableLiveData<Treatment>()
    val treatment: LiveData<Treatment>
        get() = _treatment

    /**
     * Rebuilt on every access. The first string stays plain, and from its end onward the second
     * string is bold and orange. For example, with a 5-character first part and a 3-character
     * second part, the bold span covers 5 to 8.
     */
    val noExtraChargeText: CharSequence get() {
        return SpannableStringBuilder().apply {
            append(Resource.getString(R.string.no_extra_charge_text1))
            val length = length
            append(Resource.getString(R.string.no_extra_charge_text2))
            applyBoldTypeface(length, this.length)
            addColorSpanFromResource(length, R.color.cell_color_orange)
        }
    }

    val noExtraSellingText: CharSequence get() {
        return SpannableStringBuilder().apply {
            append(Resource.getString(R.string.no_extra_selling_text1))
            val length = length
            append(Resource.getString(R.string.no_extra_selling_text2))
            applyBoldTypeface(length, this.length)
            addColorSpanFromResource(length, R.color.cell_color_orange)
        }
    }

    /**
     * Same layout as the texts above, but the second part is underlined and black instead of bold
     * and orange.
     */
    val customerCertificateText: CharSequence get() {
        return SpannableStringBuilder().apply {
            append(Resource.getString(R.string.customer_certificate_text1))
            val length = length
            append(Resource.getString(R.string.customer_certificate_text2))
            addUnderLineSpan(length)
            addColorSpanFromResource(length, R.color.cell_color_black)
        }
    }

    val cleanClinicCallout: CharSequence get() {
        // Needs at least six entries. Indexes 0, 2 and 4 are styled and indexes 1, 3 and 5 are
        // plain.
        val calloutDescArr = App.getContext().resources.getStringArray(R.array.clean_clinic_callout_desc)
        return SpannableStringBuilder().apply {
            appendColoredText(calloutDescArr[0])
            append(calloutDescArr[1])
            appendColoredText(calloutDescArr[2])
            append(calloutDescArr[3])
            appendColoredText(calloutDescArr[4])
            append(calloutDescArr[5])
        }
    }

    /**
     * A null or blank nickname falls back to the no-nickname prefix resource inside the same
     * format.
     */
    val cleanClinicHeaderTitle: CharSequence get() {
        val member = MemberManager.safeGetUser()?.getNickName()

        return if (member != null && member.isNotBlank())
            Resource.getString(R.string.clean_clinic_header_title_format, member)
        else
            Resource.getString(R.string.clean_clinic_header_title_format, Resource.getString(R.string.clean_clinic_no_nickname_prefix))
    }

    /**
     * A blank nickname becomes null, so it falls through to the default text just like a missing
     * user.
     */
    val nicknameCallText: String get() {
        return MemberManager.safeGetUser()?.getNickName()?.let {
            if (it.isNotBlank())
                it + "님"
            else
                null
        } ?: Resource.getString(R.string.nickname_call_default_text)
    }

    fun showCustomCertifiedDialog() {
        sendDialog(PendingAction(EventDialogType.CUSTOM_CERTIFIED))
    }

    /**
     * The start is captured before appending so the spans cover only the new text.
     */
    private fun SpannableStringBuilder.appendColoredText(text: String) {
        val start = length
        append(text)
        applyBoldTypeface(start, length)
        addColorSpanFromResource(start, R.color.cell_color_orange)
    }

    /**
     * Only a wish being turned on is logged. Removing a wish sends no event.
     */
    private fun logWishClick(event: Event) {
        if (event.hasWishEvent)
            sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_EVENT_LIKE, event))
    }

}
