/*
 * Backs a Japanese event detail screen. It loads the event and its first evaluations in one zipped
 * request and publishes them through LiveData, along with one translate item per evaluation, one
 * expand state per QnA item and the wish and nudge flags, and logs view analytics. User actions
 * (wish toggle, call or reservation, translation, QnA toggle, map and hospital links) become
 * repository calls, analytics logs and the navigation or dialog events of BaseViewModel.
 * reservationType is shared state: getReservationProcess sets it and the button label, and
 * startReservation reads it to pick which click to track. updateEventId and QnA-open logging
 * dereference eventData with !!, so they need a successful loadEventDetail first.
 */
package com.kotlin.event.japan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.JapanAnalytics
import app.analytics2.RemoteConfigStore
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger
import app.analytics5.JpEventTracker
import app.common.Alignment2
import app.common.LoadStrategy
import app.event.model.EventHospitalClickEventModel
import app.event.model.EventQnaClickEventModel
import io.reactivex.rxkotlin.addTo
import analytics.BrazeTracker
import com.valravo.sister.R
import com.google.gson.JsonObject
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EventType
import com.kotlin.evaluation.data.model.enumeration.SortTypeEval
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.event.japan.viewmodel.dialog.JapanEventDialogType
import com.kotlin.extension.subscribePairOrElse
import com.kotlin.extension.subscribeSuccess
import com.kotlin.facebook.FacebookTracker
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Evaluation
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.locale.Translate
import com.kotlin.model.locale.TranslateRepository
import model.EventQna
import com.kotlin.util.ClipboardHelper
import com.kotlin.util.CopyType
import com.kotlin.util.PrefsStore
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType
import com.kotlin.web.data.model.japan.WebViewJpConsultationBody
import com.kotlin.web.data.model.japan.WebViewJpEntityType
import com.kotlin.web.data.model.japan.WebViewJpEvent
import com.kotlin.web.data.model.japan.WebViewJpMember
import evaluation.repository.EvaluationRepository
import event.data.EventDataSource
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.state2.AmplitudeEvent
import app.state2.Navigation
import app.state2.PendingAction
import app.state2.SeeMoreState

/**
 * 일본 이벤트 ViewModel
 */
class JapanEventViewModel(
    private val eventRepository: EventDataSource,
    private val evalRepository: EvaluationRepository,
    private val translateRepository: TranslateRepository
) : BaseViewModel() {

    /**
     * Assigned from the event passed to wishEvent once its wish request succeeds.
     */
    var eventId: Long? = null
    /**
     * Stays null until getReservationProcess succeeds, and a null value makes startReservation
     * track a consultation click instead of a reservation click.
     */
    private var reservationType: LoadStrategy? = null

    private val eventData = MutableLiveData<JapanEvent>()
    private val evaluationListData = MutableLiveData<ResponseListModel<Evaluation>>()
    private val evaluationInfoData = MutableLiveData<EvaluationInfo>()
    private val qnaListData = MutableLiveData<List<SeeMoreState>>()
    /**
     * Starts as an empty list rather than null, so replaceTranslateInList can dereference it with
     * !! even before any evaluations load.
     */
    private val translateListData = MutableLiveData(ArrayList<Translate>())
    private val hasWishEventData = MutableLiveData<Boolean>()
    /**
     * Hidden by default; loadEventDetail decides the first real value and markNudgeSeen turns it
     * off.
     */
    private val nudgeVisibleData = MutableLiveData(false)
    /**
     * Default label that getReservationProcess overwrites with the confirm label only for
     * LoadStrategy.IMMEDIATE.
     */
    private val reservationButtonText = MutableLiveData(Resource.getString(R.string.jp_event_detail_reservation))

    // LiveData 접근 메서드
    fun getEventData(): LiveData<JapanEvent> = eventData
    fun getEvaluationListData(): LiveData<ResponseListModel<Evaluation>> = evaluationListData
    fun getEvaluationInfoData(): LiveData<EvaluationInfo> = evaluationInfoData
    fun getQnaListData(): LiveData<List<SeeMoreState>> = qnaListData
    fun getTranslateListData(): LiveData<ArrayList<Translate>> = translateListData
    fun getHasWishEventData(): LiveData<Boolean> = hasWishEventData
    fun getNudgeVisible(): LiveData<Boolean> = nudgeVisibleData
    /**
     * The inferred type is the MutableLiveData itself, which lets getReservationProcess write the
     * label through this getter.
     */
    fun getReservationButtonText() = reservationButtonText

    fun getReservationType(): LoadStrategy? {
        return reservationType
    }


    /**
     * Written by getReservationProcess from the reservation settings response; public, so callers
     * can also set it directly.
     */
    fun setReservationTypeValue(reserType: LoadStrategy?) {
        reservationType = reserType
    }


    /**
     * Keeps both responses together so the zip success callback can read the event from first and
     * the evaluations from second.
     */
    private fun combineResponses(
        eventResponse: ResponseModel<JapanEvent>,
        evaluationResponse: ResponseListModel<Evaluation>
    ): Pair<ResponseModel<JapanEvent>, ResponseListModel<Evaluation>> = Pair(eventResponse, evaluationResponse)

    /**
     * 이벤트 상세 조회
     */
    fun loadEventDetail(eventType: EventType, id: Long) {
        // An id of -1 makes no request at all and shows the same access-denied dialog as a failed
        // load.
        if (id != -1L) {
            val paramModel = PagingModel(0, 4)
            // Evaluations are sorted by seqRating first and createTime second.
            paramModel.setSort(SortTypeEval.seqRating.name, SortTypeEval.createTime.name)

            // zip waits for both requests; if either fails, only the error callback runs, so the
            // screen never gets an event without its evaluations.
            Single.zip(
                eventRepository.fetchEvent(id),
                evalRepository.getEvaluationList(eventType.toEntityType(), id, null, true, null, null, paramModel),
            ) { eventResponse, evaluationResponse -> combineResponses(eventResponse, evaluationResponse) }
                .subscribePairOrElse(
                    {
                        val event = it.first.data!!
                        this.eventData.postValue(event)
                        hasWishEventData.updateValue(event.hasWishEvent)

                        // 넛지 초기 상태 결정
                        nudgeVisibleData.updateValue(
                            !event.hasWishEvent && !PrefsStore.getBoolean("IS_FIRST_ZZIM_NUDGE_CLICK", false)
                        )

                        evaluationListData.postValue(it.second!!)

                        // 평가 번역 아이템 초기 세팅
                        val evalTranslateList = it.second.data.map { e ->
                            Translate(e.id, EntityType.EVALUATION, e.review).setTranslatedValueIfNeeded(e)
                        }

                        translateListData.postValue(evalTranslateList.toCollection(ArrayList()))
                        
                        // 이벤트 QNA 리스트
                        val tempList = ArrayList<SeeMoreState>().apply {
                            event.eventContentTemplateList
                                ?.firstOrNull { eventTemplate -> eventTemplate.content is EventQna }
                                ?.let { eventTemplate -> eventTemplate.content as? EventQna }
                                ?.qnaList
                                ?.filter { !it.question.isNullOrBlank() && !it.answer.isNullOrBlank() }
                                ?.forEach { _ -> add(SeeMoreState()) }
                        }
                        qnaListData.postValue(tempList)

                        // 로그 기록
                        sendAmplitude(AmplitudeEvent(UserActionEvent.VIEW_JAPAN_EVENT, event))
                        BrazeTracker.logViewEvent(event.toDetailModel().toEventData())
                        JapanAnalytics.logViewContent()
                        JapanAnalytics.logViewEvent(event)
                        FacebookTracker.logJapanEventView(event)
                    },
                    {
                        // Any failure of either request ends in the access-denied dialog.
                        sendDialog(PendingAction(JapanEventDialogType.ACCESS_DENIED))
                    }
                )
                .addTo(disposables)
        } else {
            sendDialog(PendingAction(JapanEventDialogType.ACCESS_DENIED))
        }
    }

    fun updateEventId(id: Long) {
        // Copies the loaded event with only the id changed. It uses value assignment rather than
        // postValue, so it must run on the main thread.
        this.eventData.value = getEventData().value!!.copy(id = id)
    }

    /**
     * 위시리스트 등록/해제
     */
    fun wishEvent(event: JapanEvent, isSelected: Boolean) = launch {
        val request = async(Dispatchers.IO) {
            eventRepository.fetchEventByType(isSelected, event.id)!!
        }
        handle(request) {
            eventId = event.id
            hasWishEventData.updateValue(it.data.hasWishEvent)
            // Reads back the state just stored from the response: true logs the add to Amplitude,
            // Facebook and Braze and shows the finished message, false shows only the deleted
            // message.
            if (getHasWishEventData().value!!) {
                AmplitudeLogger.trackZzimEvent(it.data.amplitudeService.getEvent(), true)
                FacebookTracker.logAddToCart(it.data)
                BrazeTracker.logZzimEvent(it.data.brazeService.toBrazeEvent())
                sendMessageResId(R.string.zzim_finished)
            } else {
                sendMessageResId(R.string.zzim_deleted)
            }
        }
    }

    fun copyAddress(address: String) {
        ClipboardHelper.copyToClipboard(CopyType.TEXT_TO_CLIPBOARD, address)
    }

    /**
     * 상담 버튼 클릭 처리
     */
    fun handleConsultationClick(index: Int, event: JapanEvent) {
        // REALMODEL events log the consultation start with the REALMODEL origin, and every other
        // type logs it with EVENT.
        if (event.eventType == EventType.REALMODEL) {
            BrazeTracker.logStartConsultation(event.toDetailModel().toConsultationData(ConsultationOrigin.REALMODEL))
        } else {
            BrazeTracker.logStartConsultation(event.toDetailModel().toConsultationData(ConsultationOrigin.EVENT))
        }

        // Index 0 is the call button and 1 is reservation; any other index only gets the
        // consultation-start log above.
        when (index) {
            0 -> handleCallButton(event)
            1 -> startReservation(event)
        }
    }

    private fun handleCallButton(event: JapanEvent) {
        // A hospital found in remote config opens its home page in a web view after purchase
        // logging; without one, a call dialog carrying the event is shown instead.
        val hospitalData = RemoteConfigStore.findHospitalReservationById(event.eventHospitalInfos.id)
        sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_JAPAN_EVENT_PHONE_CALL_DIALOG, event))
        if (hospitalData != null) {
            JapanAnalytics.logPurchaseDetails(
                true,
                event.id,
                event.eventHospitalInfos.id,
                event.eventTagInfos?.operationType,
                event.eventTagInfos?.treatmentCategoryTagList,
                event.eventTagInfos?.treatmentList
            )
            FacebookTracker.logJapanEvent(event, event.eventHospitalInfos.id)
            sendNavigation(Navigation(NavigationEvent.GO_WEB_VIEW, hospitalData.homePageUrl))
        } else {
            sendDialog(PendingAction(JapanEventDialogType.CALL_DIALOG, event))
        }
    }

    private fun startReservation(event: JapanEvent) {
        // The body is serialized to a JSON string and sent under the key jpConsultationBody as the
        // web view's bodyMap.
        val jpConsultationBody = WebViewJpConsultationBody(
            entityType = WebViewJpEntityType.EVENT.type,
            member = WebViewJpMember(),
            event = WebViewJpEvent(event)
        ).let {
            hashMapOf(Pair("jpConsultationBody", GsonSingleTon.toJson(it)))
        }

        // The card-model event carries the current reservation type, and a non-null type is
        // tracked as a reservation click while null is tracked as a consultation click.
        event.toCardModel().getEvent().also {
            it.setReservationType(getReservationType())
            if (getReservationType() != null) {
                JpEventTracker.trackClickReservationInEventDetail(it)
            } else {
                JpEventTracker.trackClickConsultationInEventDetail(it)
            }
        }

        sendNavigation(
            Navigation(
                type = NavigationEvent.GO_WEB_VIEW,
                data = WebViewParam(
                    url = Resource.getString(R.string.JP_RESERVATION_URL),
                    type = WebViewType.JP_RESERVATION,
                    null,
                    false,
                    bodyMap = jpConsultationBody
                )
            )
        )
    }

    /**
     * 평가 리뷰 목록 이동
     */
    fun goToEvaluationReviewList(
        evaluationId: Long,
        entityType: EntityType,
        showReviewId: Long
    ) {
        // The payload order is evaluationId, entityType, showReviewId, and the receiver must
        // unpack the Triple in this order.
        val payload = Triple(evaluationId, entityType, showReviewId)
        sendNavigation(Navigation(NavigationEvent.GO_EVALUATION_REVIEW_LIST, payload))
    }

    fun goToEvaluationList(entityId: Long, entityType: EntityType) {
        sendNavigation(Navigation(NavigationEvent.GO_EVALUATION_LIST, entityId to entityType))
    }

    fun goToConsultationStatus() {
        sendNavigation(Navigation(NavigationEvent.GO_CONSULTATION_STATUS))
    }

    fun goToGoogleMap(event: JapanEvent) {
        sendNavigation(Navigation(NavigationEvent.GO_GOOGLE_MAP, event.eventHospitalInfos))
    }

    /**
     * 병원 상세 이동
     */
    fun goToHospitalDetail(event: JapanEvent?, clickType: Alignment2?) {
        // Both arguments are required; if either is null, nothing is navigated or logged.
        if (event != null && clickType != null) {
            sendNavigation(Navigation(NavigationEvent.GO_HOSPITAL_DETAIL, event.eventHospitalInfos.id))
            sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_JAPAN_EVENT_HOSPITAL, EventHospitalClickEventModel(event, clickType)))
        }
    }

    /**
     * 상세번역 도우미 클릭
     */
    fun clickTranslateBtn(translate: Translate) = launch {
        val request = async(Dispatchers.IO) {
            translateRepository.requestTranslate(translate)
        }
        handle(request) {
            // Assigns the list again so observers see the replaced item.
            translateListData.value = replaceTranslateInList(it.data)
        }
    }

    /**
     * 번역 도우미 리스트에서 번역된 데이터를 인자에 전달된 데이터로 교체한다.
     */
     fun replaceTranslateInList(translate: Translate): ArrayList<Translate> =
        getTranslateListData().value!!.apply {
            for ((index, comment) in withIndex()) {
                if (comment.id == translate.id) set(index, translate)
            }
        }

    /**
     * QNA 열기/닫기
     */
    fun toggleQna(position: Int, question: String?) {
        // A null list skips the toggle, and a position outside the list throws from get. Only the
        // closed-to-open transition logs the click, and that log needs the event to be loaded.
        val list = getQnaListData().value
        list?.get(position)?.let {
            if (!it.isExpanded) {
                sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_JAPAN_EVENT_QNA, EventQnaClickEventModel(getEventData().value!!, question)))
            }
            it.toggleExpanded()
        }
        // Reassigns the same list instance so observers redraw with the toggled state.
        qnaListData.value = list
    }

    /**
     * 넛지 1회만 보여주기
     */
    fun markNudgeSeen() {
        // Persisting the flag keeps the nudge hidden on later loadEventDetail calls as well.
        PrefsStore.putBoolean("IS_FIRST_ZZIM_NUDGE_CLICK", true)
        nudgeVisibleData.updateValue(false)
    }

    /**
     * 예약 프로세스 조회
     */
    fun getReservationProcess(eventId: Long) = launch {
        val request = async(Dispatchers.IO) {
            // Sends the id as a JSON string value, for example 12 becomes {"eventId": "12"}.
            val eventIdObj = """{"eventId": "$eventId"}"""
            val jsonObject = GsonSingleTon.fromJson<JsonObject>(eventIdObj, JsonObject::class.java)
            eventRepository.fetchReservationSettings(jsonObject)!!
        }
        handle(request,
            {
                setReservationTypeValue(it.data.reservationType)
                // Success sets the confirm label only for IMMEDIATE. Failure resets to the default
                // label but leaves any earlier reservationType in place.
                getReservationButtonText().updateValue(getReservationLabel(getReservationType() == LoadStrategy.IMMEDIATE))
            },
            {
                getReservationButtonText().updateValue(getReservationLabel(false))
            }
        )
    }

    /**
     * 약속잡기 버튼 텍스트
     */
    fun getReservationLabel(isImmediate: Boolean) =
        if (isImmediate) Resource.getString(R.string.jp_event_detail_reservation_confirm)
        else Resource.getString(R.string.jp_event_detail_reservation)

    /**
     * 평가 정보 로드
     */
    fun loadEvaluationInfo(entityType: EntityType, entityId: Long) =
        evalRepository.getEvaluationInfo(entityType, entityId)
            .subscribeSuccess { evaluationInfoData.value = it.data!! }
}
