/*
 * Drives the evaluation search tab: each page load asks for the keyword's search alias and a page
 * of evaluations together, then publishes the result as one-shot LiveData events. The first page
 * goes out in full with empty-state, refresh and tracking events, and later pages only as
 * evaluation and translation lists. The click listeners turn row actions into navigation events,
 * thumb-up and useless toggles, translation requests and report dialogs, and each row change ends
 * by publishing its index so the row redraws. A result from the evaluation detail screen is
 * written back into the first page's data through the same index event.
 */
package com.kotlin.search.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.AmplitudeLogger
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.evaluation.data.model.EvaluationThumbUpPayload
import com.kotlin.evaluation.viewmodel.dialog.EvalReportTarget
import com.kotlin.evaluation.viewmodel.dialog.EvaluationDialogType
import com.kotlin.extension.subscribePairOrElse
import com.kotlin.extension.subscribeSuccess
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.model.Evaluation
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.locale.Translate
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.model.SearchEvaluationData
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.PrefsStore
import evaluation.repository.EvaluationRepository
import app.state2.OneShot
import app.state2.PendingAction
import app.search.filter.SearchQueryProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.asSingle
import app.navigation.EvaluationNavigator

/**
 * The EVALUATION tab type picks the query provider through getTabFlow and tells this tab apart in
 * the shared search view model.
 */
class SearchEvaluationTabViewModel constructor(
    private val evalRepository: EvaluationRepository,
    private val translateRepository: TranslateRepository,
    globalSearchViewModel: GlobalSearchViewModel
) : BaseSearchViewModel(globalSearchViewModel) {

    val writerIdLiveData: LiveData<OneShot<Long>> = MutableLiveData()

    val evaluationIdLiveData: LiveData<OneShot<Long>> = MutableLiveData()

    val doctorIdLiveData: LiveData<OneShot<Long>> = MutableLiveData()

    val intentParamLiveData: LiveData<OneShot<SearchIntentParam>> = MutableLiveData()

    val aliasLiveData: LiveData<OneShot<String>> = MutableLiveData()

    val emptyLiveData: LiveData<OneShot<Boolean>> = MutableLiveData()

    val evaluationDataLiveData: LiveData<OneShot<SearchEvaluationData>> = MutableLiveData()
    /**
     * Carries only pages after the first, while evaluationDataLiveData carries the first page with
     * its alias.
     */
    val evaluationsAndTranslationsLiveData: LiveData<OneShot<Pair<List<Evaluation>, List<Translate>>>> = MutableLiveData()

    /**
     * Index of a single row whose data changed in place, so the list can redraw just that row.
     */
    val positionLiveData: LiveData<OneShot<Int>> = MutableLiveData()

    override val currentTabType: SearchTabType = SearchTabType.EVALUATION

    val evaluationClickListener: (Evaluation, Int) -> Unit = { data: Evaluation, position: Int ->
        AmplitudeLogger.trackEvaluationOnSearch(data.amplitudeService.getEvaluation(position, globalSearchViewModel.keyword))
        evaluationIdLiveData.updateValue(OneShot(data.id))
    }

    val writerClickListener: (Evaluation, Int) -> Unit = { data: Evaluation, position: Int ->
        data.writer?.let { writer ->
            writerIdLiveData.updateValue(OneShot(writer.id))
        }
    }

    val thumbUpClickListener: (Evaluation, Int) -> Unit = { data: Evaluation, position: Int ->
        PrefsStore.putBoolean2(data.id.toString(), false)

        // On failure the optimistic count change is reverted
        if (!data.hasThumbUp) {
            // If not yet thumbed up, posts helpful: success raises the count, error lowers it, and
            // both publish the row index.
            evalRepository.postHelpful(data.id).subscribeSuccessOrElse({
                data.likeCountUp()
                positionLiveData.updateValue(OneShot(position))
            }, {
                data.likeCountDown()
                positionLiveData.updateValue(OneShot(position))
            })
        } else {
            // If already thumbed up, deletes helpful: success lowers the count, error raises it,
            // and both publish the row index.
            evalRepository.deleteHelpful(data.id).subscribeSuccessOrElse({
                data.likeCountDown()
                positionLiveData.updateValue(OneShot(position))
            }, {
                data.likeCountUp()
                positionLiveData.updateValue(OneShot(position))
            })
        }
        AmplitudeLogger.trackHelpfulEval(data.amplitudeService.getEvaluation(), OperationType.UNKNOWN)
    }

    /**
     * Toggles the useless mark by id. Marking also drops an existing thumb-up on the server and
     * ignores the result. The count goes down in both branches.
     */
    val uselessClickListener: ((Evaluation, Int) -> Unit) = { data: Evaluation, position: Int ->
        if (!data.clickedUseless()) {
            PrefsStore.putBoolean2(data.id.toString(), true)
            if (data.hasThumbUp) {
                evalRepository.deleteHelpful(data.id).subscribeSuccess {}
            }
        } else {
            PrefsStore.putBoolean2(data.id.toString(), false)
        }
        data.likeCountDown()
        positionLiveData.updateValue(OneShot(position))
        AmplitudeLogger.trackUselessEval(data.amplitudeService.getEvaluation(), OperationType.UNKNOWN)
    }

    /**
     * The doctor event fires only when both doctor and hospital ids are present. The hospital id
     * is read only for that check.
     */
    val doctorClickListener: (Evaluation, Int) -> Unit = { data: Evaluation, position: Int ->
        val doctorId = data.doctorInfo?.id
        val hospitalId = data.hospitalInfo?.id

        if(doctorId != null && hospitalId != null){
            doctorIdLiveData.updateValue(OneShot(doctorId))
        }
    }

    /**
     * Runs requestTranslate in a coroutine on Dispatchers.IO and wraps it as a Single on Main,
     * then publishes the row index on success. The Disposable joins the shared disposables and is
     * also returned.
     */
    val translateClickListener: (Translate, Int) -> Disposable = { data: Translate, position: Int ->
        async(Dispatchers.IO) {
            translateRepository.requestTranslate(data)
        }.asSingle(context = Dispatchers.Main).subscribeSuccess {
            positionLiveData.updateValue(OneShot(position))
        }.addTo(disposables)
    }

    /**
     * Opens the report dialog for this evaluation. Writer id and nickname are null when the
     * evaluation has no writer.
     */
    val reportClickListener: ((Evaluation, Int) -> Unit) = { data: Evaluation, position: Int ->
        sendDialog(
            PendingAction(
                EvaluationDialogType.REPORT,
                EvalReportTarget(data.id, data.writer?.id, data.writer?.getNickName())
            )
        )
    }

    /**
     * Starts an instant search on the tapped sub-tag, with its name as keyword and the tag as the
     * only treatment filter. An out-of-range subTagPosition yields null from getOrNull, so nothing
     * happens.
     */
    val tagClickListener: (Evaluation, Int, Int) -> Unit = { data: Evaluation, _: Int, subTagPosition: Int ->
        data.subTagList.getOrNull(subTagPosition)?.let { tag ->
            val intentParam =
                SearchIntentParam(
                    keyword = tag.name,
                    treatmentList = arrayListOf(tag),
                    doSearchInstantly = true
                )
            intentParamLiveData.updateValue(OneShot(intentParam))
        }
    }

    /**
     * Logs a photo event with the photo index and row position, plus the current keyword.
     */
    val tagImpressionListener: (Evaluation, Int, Int) -> Unit =
        { data: Evaluation, position: Int, photoPosition: Int ->
            AmplitudeLogger.trackEvaluationPhotoOnSearch(data.amplitudeService.getEvaluationPhoto(photoPosition, position, globalSearchViewModel.keyword))
        }

    /**
     * Both requests must succeed: Single.zip fails as a whole if either fails, and any error only
     * sets ERROR status.
     */
    private fun loadEvaluationPage(
        evaluationSearchQueryProvider: SearchQueryProvider,
        pagingModel: PagingModel
    ) {
        val queryMap = evaluationSearchQueryProvider.toQueryMap()

        // The alias is requested again on every page, not only the first.
        val aliasObservable = repository.searchAlias(globalViewModel.keyword)

        // Sorting keys of the paging model are not sent with the evaluation search
        val evaluationsObservable = repository.searchEvaluation(
            queryMap = queryMap,
            pagingMap = pagingModel.toMap()
                .filterNot { it.key == "sort" || it.key == "asc" }
        )
        // For example, a paging map of page, sort and asc reaches searchEvaluation with page
        // alone.
        Single.zip(
            aliasObservable, evaluationsObservable,
            BiFunction<ResponseModel<SearchAlias>, ResponseListModel<Evaluation>, Pair<ResponseModel<SearchAlias>, ResponseListModel<Evaluation>>> { t1, t2 ->
                t1 to t2
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribePairOrElse({ pair ->
                setResult(pair.second)
                setStatus(PaginationStatus.IDLE)

                val alias = pair.first.data
                val evaluations = pair.second.data
                // Builds one Translate per evaluation from its id and review text, in the same
                // order as the evaluations, so both lists line up by index.
                val translations = pair.second.data.map { it -> Translate(it.id, EntityType.EVALUATION, it.review).setTranslatedValueIfNeeded(it) }.toCollection(ArrayList())
                // initialLoadDone is true only when the alias is non-blank and sub-types are
                // included. For example, a blank alias gives false whatever the sub-type setting.
                if (pagingModel.isFirstPage) {
                    setInitialLoadDone(
                        !alias.alias.isNullOrBlank() && globalViewModel.isIncludeSubTypes)
                    aliasLiveData.updateValue(OneShot(globalViewModel.keyword))
                    emptyLiveData.updateValue(OneShot(globalViewModel.isIncludeSubTypes))

                    evaluationDataLiveData.updateValue(
                        OneShot(SearchEvaluationData(alias, evaluations, translations)))
                    refreshEvent.updateValue(OneShot(Unit))
                    // Emits the pair (page is empty, initialLoadDone) for the view to choose its
                    // empty-state layout.
                    pairEvent.updateValue(OneShot(
                        evaluations.isEmpty() to isInitialLoadDone()
                    ))

                    // Tracks the search with recordsFiltered, the filtered total from the
                    // response, not the size of this page.
                    trackSearch(pair.second.recordsFiltered, isInitialLoadDone(),
                        globalViewModel.isKeepingSearchState
                    )
                } else {
                    // Later pages send only the new lists, so the alias and empty-state events
                    // fire once per refresh.
                    evaluationsAndTranslationsLiveData.updateValue(OneShot(evaluations to translations))
                }
            }, onError = {
                setStatus(PaginationStatus.ERROR)
            }).addTo(disposables)
    }

    /**
     * The base handling runs first, then the tab's query provider loads the page.
     */
    override fun startRefresh(pagingModel: PagingModel) {
        super.startRefresh(pagingModel)
        loadEvaluationPage(
            evaluationSearchQueryProvider = getTabFlow(currentTabType),
            pagingModel = pagingModel
        )
    }

    /**
     * Same order as startRefresh; loadEvaluationPage tells the two apart by
     * pagingModel.isFirstPage.
     */
    override fun doOnLoadMore(pagingModel: PagingModel) {
        super.doOnLoadMore(pagingModel)
        loadEvaluationPage(
            getTabFlow(currentTabType),
            pagingModel
        )
    }

    /**
     * Only RESULT_OK from the evaluation detail request is handled. A null intent or missing extra
     * gives a null payload, which applyThumbUpPayload ignores.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            EvaluationNavigator.getEvaluationDetailRequestCode() -> applyThumbUpPayload(
                data?.getParcelableExtra(EvaluationThumbUpPayload::class.java.name)
            )
        }
    }

    private fun applyThumbUpPayload(payload: EvaluationThumbUpPayload?) {
        payload ?: return

        // Searches only the list from the first-page event. indexOfFirst gives -1 when the id is
        // absent, and the whole chain is null when no data was published.
        val targetEvaluationPosition = evaluationDataLiveData.value?.value?.data?.indexOfFirst { it.id == payload.id }

        // Treats null and -1 the same, so the !! below only ever sees a non-negative index.
        if ((targetEvaluationPosition ?: -1) < 0) return

        val position = targetEvaluationPosition!!

        // Updates the evaluation object in place, then publishes its index so the existing row
        // redraws with the detail screen's count and state.
        evaluationDataLiveData.value?.value?.data?.get(position)?.let { evaluation ->
            evaluation.thumbUpCount = payload.thumbUpCount
            evaluation.hasThumbUp = payload.hasThumbUp
        }

        positionLiveData.updateValue(OneShot(position))
    }
}
