/*
 * Backs the detail screen for one evaluation. refresh fetches the evaluation and its comments in
 * parallel on the IO dispatcher and publishes both. It also seeds a Translate, sets the toolbar
 * title and, for event or real-model targets, loads the linked event. The click handlers read the
 * published evaluation or event and emit Navigation or PendingAction values plus analytics logs.
 * The rating handlers change the published Evaluation object in place and publish it again.
 * onUsefulClick, toggleThumbUp, onWriterClick and onHospitalClick read the evaluation with !!, so
 * refresh must have delivered one before they run.
 */
package com.kotlin.evaluation.viewmodel

import app.analytics5.AmplitudeLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valravo.sister.R
import comment.CommentListSource
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.base.coroutine.handlePair
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.OperationType
import com.kotlin.event.normal.viewmodel.navi.NaviEvent
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.evaluation.viewmodel.dialog.EvalReportTarget
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.model.Comment
import com.kotlin.model.Evaluation
import com.kotlin.model.Event
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.TranslatableInterface
import com.kotlin.model.locale.Translate
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.PrefsStore
import evaluation.repository.EvaluationRepository
import app.event3.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.listener.BeforeAfterClickListener
import app.analytics3.NavigationEvent
import app.state2.Navigation
import app.state2.OneShot
import app.state2.PendingAction
import app.model.event.ClickEvent

/**
 * @param evaluationId 상세 화면에 보여줄 평가 id
 */
class EvaluationDetailViewModel(
    private val evaluationId: Long,
    private val evaluationRepository: EvaluationRepository,
    private val eventRepository: EventRepository,
    private val commentRepository: CommentListSource,
    private val translateRepository: TranslateRepository,
) : BaseViewModel() {

    /**
     * 도움돼요 또는 별로에요를 누른 적이 있으면 true
     */
    var hasInteracted: Boolean = false
        /**
         * Only the two rating handlers set this, and only ever to true; nothing here resets it.
         */
        private set

    /**
     * True from the start of refresh until its handlePair block has returned.
     */
    val isRefreshing: LiveData<Boolean>
        get() = loadingLiveData

    private val loadingLiveData = MutableLiveData(false)

    /**
     * Picks the toolbar string from the target type. HOSPITAL and TENDER share the
     * direct-consultation title, and null or any unlisted type gets the generic consultation
     * title.
     */
    private fun updateToolbarTitle(targetEntityType: EntityType?) {
        toolbarTitleLiveData.updateValue(
            when (targetEntityType) {
                EntityType.EVENT -> Resource.getString(R.string.event_evaluation)
                EntityType.REALMODEL -> Resource.getString(R.string.realmodel_evaluation)
                EntityType.HOSPITAL, EntityType.TENDER -> Resource.getString(R.string.direct_consultation_eval)
                EntityType.DOCTOR -> Resource.getString(R.string.doctor_evaluation)
                else -> Resource.getString(R.string.evaluate_consultation_toolbar_title)
            }
        )
    }

    @get:JvmName("getApplicationNavigationEvent")
    val navigationEvent: LiveData<OneShot<ApplicationEvent>>
        get() = navigationEventLiveData

    private val navigationEventLiveData = MutableLiveData<OneShot<ApplicationEvent>>()

    /**
     * Latch so viewEvaluationDetail is logged at most once per view model, even though every
     * refresh reaches trackOperation again.
     */
    private var operationTracked = false

    private fun trackOperation(
        amplitudeEvent: ClickEvent,
        operationType: OperationType,
    ) {
        if (!operationTracked) {
            AmplitudeLogger.viewEvaluationDetail(amplitudeEvent, operationType)
            operationTracked = true
        }
    }

    /**
     * 평가 대상이 이벤트 또는 리얼모델이면 해당 이벤트를 불러온다
     */
    private suspend fun fetchEventIfNeed(evaluation: Evaluation) {
        // Only EVENT and REALMODEL targets have an event to fetch. Other types skip straight to
        // tracking with whatever event is already loaded.
        if (evaluation.targetEntityType == EntityType.EVENT || evaluation.targetEntityType == EntityType.REALMODEL) {
            val eventDefer = async(Dispatchers.IO) {
                eventRepository.fetchEvent(
                    evaluation.targetEntityType.convertToEventType(),
                    evaluation.targetEntityId
                )
            }
            handle(eventDefer) {
                eventLiveData.updateValue(it.data)
            }
        }
        // Runs after the event fetch so currentOperationType can use the fetched event's operation
        // type. For other targets it is usually UNKNOWN.
        trackOperation(evaluation.amplitudeService.getEvaluation(), currentOperationType)
    }

    /**
     * Forwards the tapped position unchanged. onTreatmentTagClick ignores positions outside the
     * tag list.
     */
    val treatmentTagListener: BeforeAfterClickListener = object : BeforeAfterClickListener {
        override fun onItemClick(position: Int) {
            onTreatmentTagClick(position)
        }
    }

    /**
     * UNKNOWN until an event has been loaded, or if the loaded event has no operation type.
     */
    private val currentOperationType: OperationType
        get() = eventLiveData.value?.operationType ?: OperationType.UNKNOWN

    /**
     * 별로에요 클릭 처리
     */
    fun onUsefulClick() {
        this.hasInteracted = true
        val evaluation = evaluation.value!!
        // The first press stores true under the evaluation id key and removes an existing thumb-up
        // on the server, ignoring that call's result. A second press stores false instead.
        if (!evaluation.clickedUseless()) {
            PrefsStore.putBoolean2(evaluation.id.toString(), true)
            if (evaluation.hasThumbUp) {
                evaluationRepository.deleteHelpful(evaluation.id)
                    .subscribeSuccess {
                    }
            }
        } else {
            PrefsStore.putBoolean2(evaluation.id.toString(), false)
        }
        // The like count drops locally in both branches, without waiting for the server. The same
        // mutated object is then published again so observers redraw.
        evaluation.likeCountDown()
        evaluationLiveData.updateValue(evaluation)

        // 별로에요 log 전송
        AmplitudeLogger.trackUselessEval(
            evaluation.amplitudeService.getEvaluation(),
            currentOperationType
        )
    }

    fun toggleThumbUp() {
        this.hasInteracted = true
        val evaluation = evaluation.value!!
        // A thumb-up press always clears the stored useless flag for this evaluation id, whichever
        // direction it toggles.
        PrefsStore.putBoolean2(evaluation.id.toString(), false)
        // Here the count changes only inside the callbacks. For example, 4 likes with no thumb-up
        // becomes 5 on success, while the error callback moves it down to 3.
        if (!evaluation.hasThumbUp) {
            // 좋아요 채우기
            evaluationRepository.postHelpful(evaluation.id)
                .subscribeSuccessOrElse(
                    {
                        evaluation.likeCountUp()
                        evaluationLiveData.updateValue(evaluation)
                    },
                    {
                        evaluation.likeCountDown()
                        evaluationLiveData.updateValue(evaluation)
                    }
                )
        } else {
            // 좋아요 삭제
            evaluationRepository.deleteHelpful(evaluation.id)
                .subscribeSuccessOrElse(
                    {
                        // Mirror of the post branch: success lowers the count and the error
                        // callback raises it.
                        evaluation.likeCountDown()
                        evaluationLiveData.updateValue(evaluation)
                    },
                    {
                        evaluation.likeCountUp()
                        evaluationLiveData.updateValue(evaluation)
                    }
                )
        }

        // 도움돼요 log 전송
        AmplitudeLogger.trackHelpfulEval(
            evaluation.amplitudeService.getEvaluation(),
            currentOperationType
        )
    }

    /**
     * Logs first, then navigates to the writer's profile by writerId.
     */
    fun onWriterClick() {
        AmplitudeLogger.trackUserProfileInEvalDetail()
        sendNavigation(
            Navigation(
                NavigationEvent.GO_USER_PROFILE,
                evaluationLiveData.value!!.writerId
            )
        )
    }

    fun onDoctorClick() {
        AmplitudeLogger.trackDoctorInEvalDetail()
        // A missing doctor or a non-positive id resolves to 0 or less, so nothing navigates,
        // though the tap is still logged.
        val doctorId = evaluation.value?.doctorInfo?.id ?: 0L
        if (doctorId > 0) {
            sendNavigation(Navigation(NavigationEvent.GO_DOCTOR_DETAIL, doctorId))
        }
    }

    fun onHospitalClick() {
        AmplitudeLogger.trackHospitalInEvalDetail()
        val evalInfos: Evaluation = evaluationLiveData.value!!
        // Without hospitalInfo the tap is only logged.
        if (evalInfos.hospitalInfo != null) {
            sendNavigation(
                Navigation(NavigationEvent.GO_HOSPITAL_DETAIL, evalInfos.hospitalInfo!!.id)
            )
        }
    }

    fun onEventCardClick(itemHolder: ItemHolder?) {
        AmplitudeLogger.trackEventInEvalDetail()
        val evalInfos: Event? = eventLiveData.value
        // A closed or not-yet-loaded event gets no navigation. The analytics event below is still
        // built either way.
        if (evalInfos != null && evalInfos.isClosed.not()) {
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_EVENT_DETAIL,
                    NaviEvent(evalInfos.id, evalInfos.eventType)
                )
            )
        }
        // The holder builds an ApplicationEvent for the 평가상세_클릭 placement. A null result publishes
        // nothing on navigationEvent.
        if (itemHolder != null) {
            itemHolder.makeEvent(
                -1, -1, -1, EventPlacement.평가상세_클릭
            )?.also {
                navigationEvent.updateValue(OneShot(it))
            }
        }
    }

    fun onReportClick() {
        // Returns silently before the evaluation has loaded. The writer id and nickname may be
        // null in the report target.
        val evalInfos: Evaluation = evaluationLiveData.value ?: return
        val reportTarget = EvalReportTarget(
            evalInfos.id,
            evalInfos.writer?.id,
            evalInfos.writer?.getNickName()
        )
        sendDialog(
            PendingAction(EvaluationDialogType.REPORT, reportTarget)
        )
    }

    fun onTreatmentTagClick(position: Int) {
        // getOrNull guards the index. For example, position 5 against three tags gives null and
        // returns.
        val tag = evaluationLiveData.value?.subTagList?.getOrNull(position)
            ?: return
        sendNavigation(
            Navigation(
                NavigationEvent.GO_TOTAL_SEARCH,
                SearchIntentParam(
                    keyword = tag.name,
                    treatmentList = arrayListOf(tag),
                    doSearchInstantly = true
                )
            )
        )
    }

    val evaluation: LiveData<Evaluation>
        get() = evaluationLiveData

    private val evaluationLiveData = MutableLiveData<Evaluation>()

    val comments: LiveData<List<Comment>>
        get() = commentsLiveData

    private val commentsLiveData = MutableLiveData<List<Comment>>(emptyList())

    val event: LiveData<Event>
        get() = eventLiveData

    private val eventLiveData = MutableLiveData<Event>()

    /**
     * Only requests a translation once refresh has seeded a Translate. The repository's result
     * then replaces that value.
     */
    fun clickTranslation(): Job = launch {
        translate.value?.let {
            val task = async(Dispatchers.IO) {
                translateRepository.requestTranslate(it)
            }
            handle(task) {
                translateLiveData.updateValue(it.data)
            }
        }
    }

    val translate: LiveData<Translate>
        get() = translateLiveData

    private val translateLiveData = MutableLiveData<Translate>()

    /**
     * Read on each access, so it is empty until an evaluation arrives and follows later refreshes.
     */
    val treatmentNames: List<String?>
        get() {
            return evaluation.value?.subTagList?.map { it.name } ?: emptyList()
        }

    /**
     * 평가와 댓글 목록을 다시 불러온다
     */
    fun refresh(): Job {
        // Both requests start before either is awaited, so they run concurrently. handlePair then
        // hands the evaluation and comment responses to the block together.
        return launch {
            isRefreshing.updateValue(true)
            val commentDefer = async(Dispatchers.IO) {
                val q = PagingModel(0, -1)
                commentRepository.fetchComments(evaluationId, q.toMap())
            }
            val evalDefer = async(Dispatchers.IO) {
                evaluationRepository.getEvaluation(evaluationId, true)
            }
            handlePair(evalDefer, commentDefer) { responseModel, responseListModel ->
                evaluation.updateValue(responseModel.data)
                comments.updateValue(responseListModel.data)
                // The seeded Translate carries the evaluation id, the EVALUATION type and the
                // review text. setTranslatedValueIfNeeded is given the evaluation itself as the
                // TranslatableInterface.
                translate.updateValue(
                    Translate(
                        responseModel.data.id,
                        EntityType.EVALUATION,
                        responseModel.data.review
                    )
                        .setTranslatedValueIfNeeded(
                            responseModel.data as TranslatableInterface
                        )
                )
                updateToolbarTitle(responseModel.data.targetEntityType)
                // Called inside the block, so the event is fetched only after an evaluation
                // response has arrived. Its results reach eventLiveData before refreshing ends.
                fetchEventIfNeed(responseModel.data)
            }
            // Placed after handlePair, so the refreshing indicator stays on for the event fetch as
            // well.
            isRefreshing.updateValue(false)
        }
    }

    val toolbarTitle: LiveData<String>
        get() = toolbarTitleLiveData

    private val toolbarTitleLiveData = MutableLiveData("")

    // Click handlers under the names the evaluation detail binding (EvaluationItemBinding7, Java)
    // calls; each forwards to the handler above that does that job.

    /** The translate / original text toggle. */
    fun toggleOriginalText() {
        // The returned Job is dropped, so the translation request is not awaited here.
        clickTranslation()
    }

    /**
     * Same behaviour as onEventCardClick, including the analytics event when a holder is passed.
     */
    fun onEventClick(itemHolder: ItemHolder?) = onEventCardClick(itemHolder)

    /**
     * Same behaviour as toggleThumbUp.
     */
    fun onThumbUpClick() = toggleThumbUp()

    /** The "not good" (별로에요) button. */
    fun onUselessClick() = onUsefulClick()

    /**
     * The binding's footer text click. This view model has no receipt-apply action of its own; the
     * footer's only remaining handler here is the report action, so it forwards to [onReportClick].
     */
    fun onReceiptApply() = onReportClick()
}
