/*
 * Backs an event detail screen by loading an event with its stats, top evaluations and banners,
 * exposing them as LiveData, and turning user actions into navigation, dialog and analytics calls.
 * requestEventAndEvalAndBannerApi is the main load path: four requests are zipped into one
 * Quadruple, and only when all succeed are the LiveData filled and view analytics logged, while
 * any failure shows the access-denied dialog. The wish flag is shared state that both loads and
 * toggleWishEvent write, and selectedEventId records the event last toggled. Translations are
 * seeded from the loaded evaluations and then replaced entry by entry by clickTranslateBtn. Rx
 * subscriptions go into the base class's disposables, and launch and async are called on the view
 * model itself.
 */
package com.kotlin.event.normal.viewmodel

import app.state2.AppsFlyerEvent
import app.state2.Navigation
import app.state2.PendingAction
import app.analytics3.EventViewEvent
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import data.banner.BannerDataSource
import analytics.BrazeTracker
import com.valravo.sister.App
import com.valravo.sister.R
import com.google.gson.JsonArray
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.enumeration.TargetView
import com.kotlin.evaluation.data.model.enumeration.SortTypeEval
import com.kotlin.event.normal.data.model.EventCategory
import com.kotlin.event.normal.viewmodel.dialog.EventDialogType
import com.kotlin.extension.subscribeQuadruple
import com.kotlin.extension.subscribeSuccess
import com.kotlin.facebook.FacebookTracker
import com.kotlin.localmodel.Quadruple
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.Banner
import com.kotlin.model.Evaluation
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.locale.Translate
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.profile.data.repository.ProfileSettingRepository
import com.kotlin.profile.usecase.PutMemberConsentSilentUseCase
import com.kotlin.util.PrefsStore
import com.kotlin.util.SkipTimeChecker
import com.kotlin.web.data.model.WebViewParam
import evaluation.repository.EvaluationRepository
import app.event3.EventRepository
import model.event.EventStat
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asSingle

/**
 * Keeps mutable LiveData private and exposes read-only getters, so only this view model writes
 * screen state.
 */
@StabilityInferred(parameters = 0)
class EventViewModel(
    private val memberRepository: MemberRepository,
    private val eventRepository: EventRepository,
    private val evalRepository: EvaluationRepository,
    private val bannerRepository: BannerDataSource,
    private val translateRepository: TranslateRepository,
    profileSettingRepository: ProfileSettingRepository
) : BaseViewModel() {

    private val eventData = MutableLiveData<Event>()

    /**
     * Holds only the stats whose category is HOSPITAL, split out of the single stats response.
     */
    private val hospitalItems = MutableLiveData<List<EventStat>>(ArrayList())
    /**
     * Holds the EVENT-category stats, plus one appended CCTV_HOSPITAL entry when the hospital has
     * the matching badge.
     */
    private val eventItems = MutableLiveData<List<EventStat>>(ArrayList())
    private val evaluationList = MutableLiveData<ResponseListModel<Evaluation>>()
    private val evaluationInfo = MutableLiveData<EvaluationInfo>()
    /**
     * One Translate per loaded evaluation, matched by id when a translation comes back; starts
     * empty so updateTranslateList never finds null.
     */
    private val translateList = MutableLiveData<ArrayList<Translate>>(ArrayList())
    private val bannerList = MutableLiveData<ArrayList<Banner>>(ArrayList())

    private val hasWishEvent = MutableLiveData<Boolean>()
    /**
     * Starts false and only turns true after a full load that finds the event unwished and the
     * nudge not yet dismissed.
     */
    private val wishEventAnimationVisible = MutableLiveData(false)
    /**
     * Set only after a successful wish toggle, so it stays null until the user toggles at least
     * once.
     */
    private var selectedEventId: Long? = null

    val hospitalStats: LiveData<List<EventStat>>
        get() = hospitalItems


    val event: LiveData<Event>
        get() = eventData

    val eventStats: LiveData<List<EventStat>>
        get() = eventItems

    val banners: LiveData<ArrayList<Banner>>
        get() = bannerList

    val evaluations: LiveData<ResponseListModel<Evaluation>>
        get() = evaluationList

    val evaluationSummary: LiveData<EvaluationInfo>
        get() = evaluationInfo

    val reviewTranslations: LiveData<ArrayList<Translate>>
        get() = translateList

    val isWished: LiveData<Boolean>
        get() = hasWishEvent

    val isWishNudgeVisible: LiveData<Boolean>
        get() = wishEventAnimationVisible


    val wishChangedEventId: Long?
        get() = selectedEventId


    /**
     * Combiner for Single.zip, so its parameter order must match the order of the four sources
     * passed there.
     */
    private fun zipToQuadruple(
        t1: ResponseModel<Event>,
        t2: ResponseListModel<EventStat>,
        t3: ResponseListModel<Evaluation>,
        t4: ResponseListModel<Banner>
    ): Quadruple<ResponseModel<Event>, ResponseListModel<EventStat>, ResponseListModel<Evaluation>, ResponseListModel<Banner>> {
        return Quadruple(t1, t2, t3, t4)
    }

    /**
     * Lighter reload that refreshes only the event and its wish flag, without stats, evaluations,
     * banners or view analytics.
     */
    fun loadEvent(
        eventType: EventType,
        eventId: Long
    ) {
        eventRepository
            .getEvent(eventType, eventId)
            .subscribeSuccess {
                eventData.value = it.data
                hasWishEvent.value = it.data.hasWishEvent
            }
            .addTo(disposables)
    }

    fun requestEventAndEvalAndBannerApi(
        eventType: EventType,
        eventId: Long
    ) {

        // An id of -1 shows the access-denied dialog at once and fires no requests.
        if (eventId == -1L) {
            sendDialog(PendingAction(EventDialogType.ACCESS_DENIED))
            return
        }

        val model = PagingModel(0, 4)
        // Evaluations come back sorted by seqRating first and createTime second.
        model.setSort(SortTypeEval.seqRating.name, SortTypeEval.createTime.name)

        // async starts the banner fetch on IO right away rather than on subscription, and asSingle
        // turns the Deferred into a Single so it can join the zip.
        val bannerRequest = async(Dispatchers.IO) { bannerRepository.fetchBanners(TargetView.EVENT_DETAIL) }
            .asSingle(Dispatchers.Main)

        // zip emits once, only after all four sources succeed; if any one fails the error branch
        // runs and none of the LiveData is updated.
        Single.zip(
            eventRepository.getEvent(eventType, eventId),
            eventRepository.getEventStats(eventId),
            evalRepository.getEvaluationList(
                eventType.toEntityType(),
                eventId,
                null,
                true,
                null,
                null,
                model
            ),
            bannerRequest,
            ::zipToQuadruple
        )
            .subscribeQuadruple({ model ->
                eventData.value = model.first.data
                hasWishEvent.value = model.first.data.hasWishEvent
                // The wish nudge is shown until the event is wished or the nudge has been dismissed once
                val isMemberFirstZzimClick = PrefsStore.getBoolean2("IS_FIRST_ZZIM_NUDGE_CLICK", false)
                // For example, an unwished event with the preference still false gives true, and a
                // wished event gives false whatever the preference holds.
                wishEventAnimationVisible.value = if (!model.first.data.hasWishEvent && !isMemberFirstZzimClick) true else false
                hospitalItems.value = model.second.data.filter { it.category == EventCategory.HOSPITAL }

                val eventList = model.second.data.filter { it.category == EventCategory.EVENT }.toMutableList()
                // isCCTV is null when the badge list is null, and the == true check below treats
                // that the same as false.
                val isCCTV = model.first.data.hospitalInfo.badgeCodeList?.contains("HB01")

                if (isCCTV == true) {
                    val content = App.getContext().getString(R.string.cctv_summary_msg)
                    // Added after the EVENT stats, so it always ends up last; its other fields are
                    // an empty string and an empty JsonArray.
                    eventList.add(
                        EventStat(
                            content,
                            EventCategory.CCTV_HOSPITAL,
                            "",
                            JsonArray()
                        )
                    )
                }
                eventItems.value = eventList
                evaluationList.value = model.third
                bannerList.value = model.fourth.data
                // The !! holds because the value was assigned a few lines above in this same
                // callback.
                setWishEventAnimationVisible(wishEventAnimationVisible.value!!)
                // Seeds one Translate per evaluation from its id and review text, in the same
                // order as the evaluation list.
                translateList.value = ArrayList(
                    model.third.data.map {
                        Translate(
                            it.id,
                            EntityType.EVALUATION,
                            it.review
                        ).setTranslatedValueIfNeeded(it)
                    }
                )

                // event.value was set at the top of this callback, so these !! reads see the event
                // that just loaded.
                AmplitudeLogger.trackViewEvent(event.value!!.amplitudeService.getEvent())
                BrazeTracker.logViewEvent(event.value!!.brazeService.toBrazeEvent())
                AnalyticsEvents.logViewPage(event.value!!)
                sendAppsFlyer(AppsFlyerEvent(EventViewEvent.VIEW_EVENT, event.value!!))
            }, {
                // Any failure among the four requests ends here, including a failed banner fetch.
                sendDialog(PendingAction(EventDialogType.ACCESS_DENIED))
            })
            .addTo(disposables)
    }

    /**
     * The Disposable is returned rather than added to disposables, so the caller must dispose it.
     */
    fun loadEvaluationInfo(entityType: EntityType, id:Long): Disposable {
        return evalRepository
            .getEvaluationInfo(entityType, id)
            .subscribeSuccess {
                evaluationInfo.value = it.data
            }
    }


    /**
     * Edits the list held by translateList in place and returns that same instance, replacing
     * every entry whose id matches; if nothing matches, the list is returned unchanged.
     */
    private fun updateTranslateList(translate: Translate): ArrayList<Translate> {
        val currentList = translateList.value!!
        currentList.forEachIndexed { index, translateData ->
            if (translateData.id == translate.id) {
                currentList[index] = translate
            }
        }
        return currentList
    }

    fun updateEvent(id:Long){
        // Requires an event to be loaded already, or the `!!` throws. Only id changes in the copy.
        eventData.value = event.value!!.copy(id = id)
    }

    fun setSelectedEventId(eventId: Long?) {
        this.selectedEventId = eventId
    }

    fun setWishEventAnimationVisible(isVisible: Boolean) {
    }

    /**
     * Japanese users get the generic share dialog, and everyone else gets the Kakao share dialog.
     */
    fun shareEvent(event: Event) {
        AmplitudeLogger.trackShareOnEvent(event.amplitudeService.getSharedEvent())

        val shareEvent = if (MemberManager.user.isJapanese) {
            EventDialogType.SHARE_DIALOG
        } else EventDialogType.SHARE_TO_KAKAO_DIALOG

        sendDialog(PendingAction(shareEvent, event))
    }

    /**
     * The new wish flag is taken from the response, not from the hasWishEvent argument, so the
     * screen shows what the server returned.
     */
    fun toggleWishEvent(event: Event, hasWishEvent: Boolean) {
        eventRepository
            .getEventByStatus(hasWishEvent, event.id)
            .subscribeSuccess {
                setSelectedEventId(event.id)
                this.hasWishEvent.value = it.data.hasWishEvent
                // Reads the value set just above; only a wished result logs the Amplitude,
                // Facebook and Braze events, while removal shows just the deleted message.
                if (isWished.value!!) {
                    AmplitudeLogger.trackZzimEvent(it.data.amplitudeService.getEvent(), true)
                    FacebookTracker.logAddToCart(it.data)
                    BrazeTracker.logZzimEvent(it.data.brazeService.toBrazeEvent())
                    sendMessageResId(R.string.zzim_finished)
                } else {
                    sendMessageResId(R.string.zzim_deleted)

                }
            }
            .addTo(disposables)
    }

    fun dismissWishNudge() {
        // Uses the same key read during the full load, so later loads keep the nudge hidden once
        // it has been dismissed.
        PrefsStore.putBoolean2("IS_FIRST_ZZIM_NUDGE_CLICK",true)

        wishEventAnimationVisible.value = false
    }

    fun openHospitalDetail(hospitalId: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_HOSPITAL_DETAIL, hospitalId))
    }

    /**
     * REALMODEL events go through a dialog instead of navigating, and Korean users get the variant
     * that checks user auth; a null user gets the plain dialog.
     */
    fun openTreatmentBundleReservation(event: Event) {
        AnalyticsEvents.logConsultationButtonClick(event.id, RequestConsultationType.RESERVATION)
        AmplitudeLogger.trackConsultationRequest(event.amplitudeService.buildEventDataForMeans(MeansType.NORMAL))

        if (event.eventType == EventType.REALMODEL) {
            val user = MemberManager.getUser()
            if (user != null && user.isKorean) {
                sendDialog(PendingAction(EventDialogType.CHECK_USER_AUTH_AND_REAL_MODEL_DIALOG, event))
            } else {
                sendDialog(PendingAction(EventDialogType.REAL_MODEL_DIALOG, event))
            }
        } else {
            sendNavigation(Navigation(NavigationEvent.GO_TREATMENT_BUNDLE_RESERVATION, event))
        }
    }

    fun openChattingRoom(hospitalId: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_CHATTING_ROOM, hospitalId))
    }

    fun openEvaluationList(entityId: Long, entityType: EntityType) {
        sendNavigation(Navigation(NavigationEvent.GO_EVALUATION_LIST, entityId to entityType))
    }

    fun openEvaluationReviewList(id: Long, type: EntityType, evaluationId: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_EVALUATION_REVIEW_LIST, Triple(id, type, evaluationId)))
    }

    /**
     * Braze logs the consultation start for every index, but only 0 (chat), 1 (direct reservation)
     * and 2 (bundle reservation) lead anywhere; any other index logs and stops.
     */
    fun onReservationSelected(selectedIndex: Int, event: Event) {
        if (event.eventType == EventType.REALMODEL) {
            BrazeTracker.logStartConsultation(event.brazeService.toBrazeEventWithOrigin(ConsultationOrigin.REALMODEL))
        } else {
            BrazeTracker.logStartConsultation(event.brazeService.toBrazeEventWithOrigin(ConsultationOrigin.EVENT))
        }
        when (selectedIndex) {
            0 -> openChatting(event)
            1 -> openDirectReservation(event)
            2 -> openTreatmentBundleReservation(event)
        }
    }

    fun openPurchaseDetail() {
        // Does nothing until an event has loaded, since the event is read from LiveData rather
        // than passed in.
        val event = this.event.value ?: return
        AmplitudeLogger.trackPurchaseInEvent(event.id, event.hospitalInfo.id, event.cost.value)
        sendNavigation(Navigation(NavigationEvent.GO_PURCHASE_DETAIL, event))
    }

    fun openCallConsultation(event: Event) {
        AnalyticsEvents.logConsultationButtonClick(event.id, RequestConsultationType.CALL)
        sendDialog(PendingAction(EventDialogType.CALL_DIALOG, event))
    }

    fun openChatting(event: Event) {
        AnalyticsEvents.logConsultationButtonClick(event.id, RequestConsultationType.RESERVATION)
        AmplitudeLogger.trackConsultationRequest(event.amplitudeService.buildEventDataForMeans(MeansType.CHAT))
        sendNavigation(Navigation(NavigationEvent.GO_CHATTING, event))
    }

    fun openDirectReservation(event: Event) {
        AnalyticsEvents.logConsultationButtonClick(event.id, RequestConsultationType.RESERVATION_CHAT)
        AmplitudeLogger.trackReservationChatOnEvent(event.amplitudeService.buildEventDataForMeans(MeansType.RESERVATION_CHAT))
        sendNavigation(Navigation(NavigationEvent.GO_DIRECT_RESERVATION, event))
    }

    /**
     * Index 2 opens the realtime web page when the event allows it and otherwise falls back to the
     * reservation flow, which may itself show a REALMODEL dialog.
     */
    fun onConsultationClick(which: Int, event: Event) {
        if (event.eventType == EventType.REALMODEL) {
            BrazeTracker.logStartConsultation(event.brazeService.toBrazeEventWithOrigin(ConsultationOrigin.REALMODEL))
        } else {
            BrazeTracker.logStartConsultation(event.brazeService.toBrazeEventWithOrigin(ConsultationOrigin.EVENT))
        }
        when (which) {
            0 -> openCallConsultation(event)
            1 -> openChatting(event)
            2 -> {
                if (event.canRealtimeConsultation) {
                    openRealtimeConsultationWeb(event)
                } else {
                    openTreatmentBundleReservation(event)
                }
            }
        }
    }

    fun openRealtimeConsultationWeb(event: Event) {
        AnalyticsEvents.logConsultationButtonClick(event.id, RequestConsultationType.RESERVATION)
        // Both ids go into the query map as strings, appended to the URL from string resources.
        val params = hashMapOf(
                "hospitalId" to "${event.hospitalInfo.id}",
                "eventId" to "${event.id}"
        )
        sendNavigation(
                Navigation(
                        NavigationEvent.GO_WEB_VIEW,
                        WebViewParam(Resource.getString(R.string.REALTIME_CONSULTATION_URL), queryMap = params)
                )
        )
    }

    /**
     * The translation request runs on IO, and the reply replaces the matching entry; reassigning
     * the same list is what notifies observers.
     */
    fun clickTranslateBtn(translate: Translate) = launch {
        async(Dispatchers.IO) { translateRepository.requestTranslate(translate) }
            .awaitThen {
                translateList.value = updateTranslateList(it.data)
            }
    }

    fun openBanner(banner: Banner) {
        sendNavigation(Navigation(NavigationEvent.GO_BANNER, banner))
    }

    fun registerMemberFirst() = launch {
        // Stops early when SkipTimeChecker says the member-first prompt for event detail is not
        // due; the IO call below is started but its result is never awaited.
        if (!SkipTimeChecker.isTimeToShow(SkipTimeType.MEMBER_FIRST_EVENT_DETAIL)) return@launch
        async(Dispatchers.IO) {
            memberRepository.putMemberFirst(SkipTimeType.MEMBER_FIRST_EVENT_DETAIL)
        }
    }

    fun putMemberConsent(request: MemberMarketingConsentRequest) = launch {
        // Returns early when safeGetUser gives null, so the consent request is only built for a
        // signed-in member.
        val member = MemberManager.safeGetUser() ?: return@launch
        member.id.let { PutMemberConsentSilentUseCase(it, request) }
    }

}
