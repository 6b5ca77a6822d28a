/*
 * Backs a paged screen of evaluations for one entity, plus that entity's summary info and
 * operation type. initialize stores the entity key and tag keyword that every later request
 * reuses, so it must run before any load. The PaginationPresenter calls back into onRefresh and
 * loadMore, which both go through loadEvaluations. Each page is appended to the review list and to
 * a parallel list of Translate entries, one per evaluation. Sort and category changes restart
 * paging from the first page. Helpful and useless clicks change the displayed item only after the
 * server call succeeds, by swapping in a copy with the same id.
 */
package com.kotlin.evaluation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.state2.AmplitudeEvent
import app.state2.Navigation
import app.state2.PendingAction
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.event3.EventRepository
import io.reactivex.rxkotlin.addTo

import com.valravo.sister.R
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.OperationType
import com.kotlin.evaluation.data.model.enumeration.EvalProcess
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption
import com.kotlin.evaluation.viewmodel.dialog.CategoryDialog
import com.kotlin.evaluation.viewmodel.dialog.EvalReportTarget
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.evaluation.viewmodel.dialog.SortDialog
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.extension.subscribeSuccessQuiet
import com.kotlin.model.Evaluation
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.locale.Translate
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.model.paging.OrderType
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.PrefsStore
import com.kotlin.util.DateFormats.formatYearMonthDate

import evaluation.repository.EvaluationRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EvaluationReviewViewModel(
        private val evaluationRepository: EvaluationRepository,
        private val eventRepository: EventRepository,
        private val translateRepository: TranslateRepository
) : BaseViewModel(), PaginationCallback {
    private var entityType = EntityType.EVENT
    /**
     * -1 means no entity; initialize refuses that id, shows the access-denied dialog and starts no
     * requests.
     */
    private var entityId = -1L
    private var operationTagList = ""
    var reviewInfoText: String = Resource.getString(R.string.eval_review_info_txt)

    /**
     * Starts as an empty list so the non-null assertions below hold. The same list instance is
     * mutated and then assigned back to the LiveData so observers are notified.
     */
    private val _evaluationReviewList = MutableLiveData<ArrayList<Evaluation>>(arrayListOf())
    val evaluationReviewList: LiveData<ArrayList<Evaluation>> get() = _evaluationReviewList
    private val _evaluationInfo = MutableLiveData<EvaluationInfo>()
    val evaluationInfo: LiveData<EvaluationInfo> get() = _evaluationInfo
    /**
     * Kept in step with the review list: it is cleared on the same first page and appended with
     * one entry per evaluation, in the same order.
     */
    private val _translateList = MutableLiveData<ArrayList<Translate>>(arrayListOf())
    val translateList: LiveData<ArrayList<Translate>> get() = _translateList

    private val _operationType = MutableLiveData(OperationType.UNKNOWN)
    val operationType: LiveData<OperationType> get() = _operationType

    /** [operationType] under the name the evaluation process bindings read. */
    fun getOperationType2(): LiveData<OperationType> = _operationType

    /**
     * Stays true until the first load finishes, so the view-list analytics event is sent at most
     * once per ViewModel.
     */
    @get:JvmName("isShowOperationEvent")
    var showOperationEvent = true
    private val _sortType = MutableLiveData(EvaluationSortOption.RECOMMENDED)
    val sortType: LiveData<EvaluationSortOption> get() = _sortType
    /**
     * Null means no category filter; the current value is passed to every list request.
     */
    private val _evalProcess = MutableLiveData<EvalProcess?>()
    val evalProcess: LiveData<EvalProcess?> get() = _evalProcess
    val isEmptyState: LiveData<Boolean> = MutableLiveData(false)

    // viewTarget을 최초 1회만 처리하도록 게이트
    private var hasScrolledToTarget = false

    /**
     * The presenter receives this ViewModel as its callback, so its refresh and load-more calls
     * come back into onRefresh and loadMore below.
     */
    val pagingController = PaginationPresenter(this)

    fun initialize(entityType: EntityType, entityId: Long, operationTagList: String) {
        if (entityId == -1L) {
            sendDialog(PendingAction(EvaluationDialogType.ACCESS_DENIED))
            return
        }
        this.entityType = entityType
        this.entityId = entityId
        this.operationTagList = operationTagList
        // The operation-type, info and first-page requests run independently, with no ordering
        // between their results.
        fetchEventOperationType(entityType, entityId)
        fetchEvaluationInfo(entityType, entityId)
        pagingController.onRefresh()
    }

    override fun onError() {
        setLoading3(false)
    }

    /**
     * The non-null assertion relies on sortType starting at RECOMMENDED. LOWEST_RATING orders ASC
     * then DESC, NEWEST orders DESC only, and every other option orders DESC, DESC.
     */
    private fun loadEvaluations(model: PagingModel) {
        model.setSort(sortType.value!!.value)
        when (sortType.value) {
            EvaluationSortOption.LOWEST_RATING -> model.setOrder(OrderType.ASC, OrderType.DESC)
            EvaluationSortOption.NEWEST -> model.setOrder(OrderType.DESC)
            else -> model.setOrder(OrderType.DESC, OrderType.DESC)
        }
        evaluationRepository
            .getEvaluationList(entityType, entityId, evalProcess.value, isLatest = true, keyword = operationTagList, pagingModel = model)
            .doFinally { onLoadFinished(this) }
            .subscribeSuccessOrElse({
                pagingController.onResultLoaded(it)

                // isFirstPage is read after onResultLoaded has seen the result. On a first page
                // both lists are emptied, so a refresh after a sort or category change replaces
                // the contents instead of appending to them.
                if (pagingController.getPagingModel().isFirstPage) {
                    _evaluationReviewList.value!!.clear()
                    _translateList.value!!.clear()
                }
                _evaluationReviewList.value = evaluationReviewList.value!!.apply { addAll(it.data) }

                // This reflects the accumulated list, not only the page just loaded.
                isEmptyState.updateValue(evaluationReviewList.value.isNullOrEmpty())

                // Each evaluation gets a Translate keyed by its id with its review text. Adding
                // the empty list contributes nothing.
                _translateList.value = translateList.value!!.apply {
                    addAll(it.data.map { evaluation ->
                        Translate(evaluation.id, EntityType.EVALUATION, evaluation.review).setTranslatedValueIfNeeded(evaluation)
                    } + arrayListOf<Translate>())
                }
            }, { pagingController.onError() }).addTo(disposables)
    }

    /**
     * Sends the view event only on the first finished load, then closes the gate.
     */
    private fun onLoadFinished(viewModel: EvaluationReviewViewModel) {
        if (viewModel.showOperationEvent) {
            viewModel.trackViewReviewList()
        }
        viewModel.showOperationEvent = false
    }

    private fun fetchEvaluationInfo(entityType: EntityType, entityId: Long) =
        evaluationRepository.getEvaluationInfo(entityType, entityId, operationTagList).subscribeSuccess {
            _evaluationInfo.value = it.data
        }.addTo(disposables)

    private fun fetchEventOperationType(entityType: EntityType, entityId: Long) {
        // The operation type is updated only in the success callback, so it stays UNKNOWN until
        // the event fetch succeeds.
        eventRepository.getEvent(entityType.convertToEventType(), entityId).subscribeSuccessQuiet {
            _operationType.value = it.data.operationType
        }.addTo(disposables)
    }

    override fun onRefresh() {
        loadEvaluations(pagingController.getPagingModel())
    }

    override fun loadMore(pagingModel: PagingModel) {
        loadEvaluations(pagingModel)
    }

    private fun removeThumbUpLocally(evaluation: Evaluation) {
        // For example, a count of 5 becomes 4 and hasThumbUp becomes false. The copy is then
        // swapped in by id.
        _evaluationReviewList.value = replaceEvaluation(evaluation.copy(thumbUpCount = evaluation.thumbUpCount - 1L, hasThumbUp = false))
    }

    private fun addThumbUpLocally(evaluation: Evaluation) {
        _evaluationReviewList.value = replaceEvaluation(evaluation.copy(thumbUpCount = evaluation.thumbUpCount + 1, hasThumbUp = true))
    }

    /**
     * Replaces every element whose id matches, in place. It returns the same list instance so
     * callers can reassign it to the LiveData and trigger observers.
     */
    private fun replaceEvaluation(evaluation: Evaluation): ArrayList<Evaluation> {
        for (i in evaluationReviewList.value!!.indices) {
            if (evaluationReviewList.value!![i].id == evaluation.id) {
                evaluationReviewList.value!![i] = evaluation
            }
        }

        return evaluationReviewList.value!!
    }

    /**
     * Same id-matched, in-place replacement as replaceEvaluation, applied to the translate list.
     */
    private fun replaceTranslate(translate: Translate): ArrayList<Translate> {
        for (i in translateList.value!!.indices) {
            if (translateList.value!![i].id == translate.id) {
                translateList.value!![i] = translate
            }
        }
        return translateList.value!!
    }

    /**
     * Only HOSPITAL entities get the consultation-status title; every other type uses the generic
     * list title.
     */
    fun getToolbarTitle() = when (entityType) {
        EntityType.HOSPITAL -> Resource.getString(R.string.consultation_status_operation_eval)
        else -> Resource.getString(R.string.evaluation_review_list_toolbar_title)
    }

    fun goToEvaluationDetail(evaluationId: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_EVALUATION_DETAIL, evaluationId))
    }

    fun goToUserProfile(userId: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_USER_PROFILE, userId))
    }

    /**
     * Sends nothing while operationType holds no value.
     */
    fun trackViewReviewList() {
        operationType.value?.let {
            sendAmplitude(AmplitudeEvent(UserActionEvent.VIEW_EVALUATION_REVIEW_LIST, Triple(entityId, entityType, it)))
        }
    }

    /**
     * The dialog callback applies the chosen process and restarts paging; nothing changes if the
     * dialog is dismissed without a choice.
     */
    fun selectEvalProcess(evalProcess: EvalProcess?) {
        sendDialog(
            PendingAction(EvaluationDialogType.CATEGORY, CategoryDialog(evalProcess) {
                _evalProcess.value = it
                pagingController.onRefresh()
            })
        )
    }

    fun clearEvalProcess() {
        _evalProcess.value = null
        pagingController.onRefresh()
    }

    fun goToDoctorDetail(doctorId: Long, hospitalId: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_DOCTOR_DETAIL, doctorId))
    }

    /**
     * If the item is not yet thumbed up, this stores false under the evaluation id key and posts
     * helpful; otherwise it deletes the thumbs-up. In both cases the local count changes only when
     * the request succeeds.
     */
    fun clickHelpful(evaluation: Evaluation?) {
        evaluation ?: return

        sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_HELPFUL_EVAL, evaluation to operationType.value))
        if (!evaluation.hasThumbUp) {
            PrefsStore.putBoolean(evaluation.id.toString(), false)
            evaluationRepository.postHelpful(evaluation.id).subscribeSuccess {
                addThumbUpLocally(evaluation)
            }.addTo(disposables)
        } else {
            evaluationRepository.deleteHelpful(evaluation.id).subscribeSuccess {
                removeThumbUpLocally(evaluation)
            }.addTo(disposables)
        }
    }

    fun searchByTreatment(tag: Treatment) {
        SearchIntentParam().run {
            this.firstShowTab = SearchTabType.ALL
            this.keywordAlias = tag.name
            this.treatmentList = arrayListOf(tag)
            this.searchOrigin = SearchOrigin.LINK_HOME_EVALUATION
            this.doSearchInstantly = true
            sendNavigation(Navigation(NavigationEvent.GO_TOTAL_SEARCH, this))
        }
    }

    fun reportEvaluation(evaluation: Evaluation) {
        sendDialog(
            PendingAction(EvaluationDialogType.REPORT, EvalReportTarget(evaluation.id, evaluation.writer?.id, evaluation.writer?.getNickName()))
        )
    }

    fun selectSortType(sortType: EvaluationSortOption) {
        sendDialog(PendingAction(EvaluationDialogType.SORT, SortDialog(sortType) {
            _sortType.value = it
            sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_EVALUATION_REVIEW_SORT, it))
            pagingController.onRefresh()
        }))
    }

    /**
     * The translation request runs on the IO dispatcher. Its returned Translate then replaces the
     * entry with the same id on the main flow.
     */
    fun clickTranslateBtn(translate: Translate) = launch {
        async(Dispatchers.IO) {
            translateRepository.requestTranslate(translate)
        }.awaitThen {
            _translateList.value = replaceTranslate(it.data)
        }
    }

    fun clickUseless(evaluation: Evaluation?) {
        evaluation ?: return

        sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_USELESS_EVAL, evaluation to operationType.value))
        // With useless already clicked, or with no thumbs-up to undo, only the stored flag is
        // flipped to the opposite of clickedUseless(). When the item is thumbed up and useless is
        // not yet clicked, the thumbs-up is removed on the server first, and the flag and count
        // change only on success.
        if (evaluation.clickedUseless() || !evaluation.hasThumbUp) {
            PrefsStore.putBoolean(evaluation.id.toString(), !evaluation.clickedUseless())
        } else {
            evaluationRepository.deleteHelpful(evaluation.id).subscribeSuccessOrElse({
                PrefsStore.putBoolean(evaluation.id.toString(), !evaluation.clickedUseless())
                removeThumbUpLocally(evaluation)
            }, {
                // On failure the passed evaluation is kept locally, and the preference is left
                // unchanged.
                _evaluationReviewList.value = replaceEvaluation(evaluation)
            }).addTo(disposables)
        }
        // Runs immediately, before any server reply, so the list is reposted with the passed
        // evaluation in every branch.
        _evaluationReviewList.value = replaceEvaluation(evaluation)
    }

    /**
     * -1 means there is no target. The first call with a real target closes the gate even when no
     * item matches, so later calls return null.
     */
    fun findEvaluationPosition(viewTarget: Long) =
            if (viewTarget != -1L && !hasScrolledToTarget) {
                hasScrolledToTarget = true // 1회만 처리
                evaluationReviewList.value?.withIndex()?.firstOrNull { it.value.id == viewTarget }?.index
            } else null

    /**
     * Builds the creation date, a space and the process label. It returns an empty string when the
     * category, process or label resource is missing.
     */
    fun getEvaluationSubtitle(evaluation: Evaluation?): String {
        return evaluation?.evalCategory?.evalProcess?.strResId?.let {
            formatYearMonthDate(evaluation.createTime) + " " + Resource.getString(it)
        } ?: ""
    }
}
