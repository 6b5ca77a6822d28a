/*
 * Backs the treatment product detail screen by loading one product by its id and turning screen
 * events into one-shot navigation, toast, share and scroll events. When the product loads it fills
 * hospitalIdAndTags, and that value drives four further loads: hospital, evaluation summary,
 * evaluations and stats. Most click handlers need the product and the hospital to have loaded, and
 * do nothing until both are there. The question preview reloads whenever productDetailTrigger
 * fires or the product id is emitted again. A mutex allows only one share-link request at a time,
 * and each one holds it for at least 600 ms.
 */
package com.kotlin.hospital.treatmentproduct.viewmodel

import app.analytics5.AmplitudeLogger
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import analytics.BrazeTracker
import com.valravo.sister.R
import com.kotlin.util.showToast
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.data.model.enumeration.SortTypeEval
import com.kotlin.evaluation.ui.model.EvalReviewListIntentParam
import com.kotlin.extension.isGreater
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel
import com.kotlin.hospital.treatmentproduct.model.TreatmentBundlePurchaseModel
import com.kotlin.hospital.treatmentproduct.model.TreatmentProductCommonData
import com.kotlin.hospital.treatmentproduct.repository.TreatmentProductRepository
import com.kotlin.hospital.treatmentproduct.response.Question
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.hospital.treatmentproduct.ui.activity.QuestionListActivity
import com.kotlin.hospital.treatmentproduct.ui.binding.TreatmentProductItem
import com.kotlin.model.Evaluation
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.Result
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.hospital.HospitalInterface
import com.kotlin.model.locale.Translate
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.util.AppUtil
import com.kotlin.util.NetworkException
import evaluation.repository.EvaluationRepository
import app.state2.OneShot
import app.state2.Navigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import callback.Callback
import app.analytics3.NavigationEvent
import org.koin.java.KoinJavaComponent
import model.event.EventStat
import kotlin.math.max
import kotlin.reflect.KClass

/**
 * productId comes from the constructor and never changes; refresh() re-emits this same value to
 * reload instead of taking a new id.
 */
class TreatmentProductDetailViewModel(private val productId: Long) : BaseViewModel() {
    /**
     * The repositories are resolved lazily through Koin's inject, so each one is looked up on
     * first use, inside a loader or a click handler.
     */
    private val treatmentProductRepository: TreatmentProductRepository by KoinJavaComponent.inject(
        TreatmentProductRepository::class.java
    )
    private val evaluationRepository: EvaluationRepository by KoinJavaComponent.inject(
        EvaluationRepository::class.java
    )
    private val translateRepository: TranslateRepository by KoinJavaComponent.inject(
        TranslateRepository::class.java
    )

    /**
     * Only shareServerLink uses this lock, and it takes it with tryLock, so extra share taps are
     * dropped rather than queued.
     */
    private val mutex = Mutex()

    val menuItemClickListener =
        Toolbar.OnMenuItemClickListener { item: MenuItem ->
            this.onMenuItemClicked(
                item
            )
        }

    /**
     * Returns true for every item, so the toolbar treats any menu click as handled, including ids
     * other than menu_share.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.menu_share) {
            // shareServerLink suspends, so it runs in a new coroutine instead of blocking the menu
            // callback.
            launch {
                shareServerLink()
            }
        }
        return true
    }

    /**
     * The clicked question's id becomes the navigation payload, so the detail screen receives that
     * id and not productId.
     */
    val questionClickListener =
        Callback<Long> { id: Long ->
            val navigation = Navigation(
                NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL, id
            )
            this.sendNavigation(navigation)
        }

    val writeQuestionClickListener = View.OnClickListener { view: View? ->
        this.onWriteQuestionClicked(
            view
        )
    }

    /**
     * The view argument is ignored; the write-question screen only gets this product's id.
     */
    private fun onWriteQuestionClicked(view: View?) {
        sendNavigation(
            Navigation(
                NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_QUESTION,
                productId
            )
        )
    }

    val qnaListClickListener = View.OnClickListener { view: View? ->
        sendNavigation(
            Navigation(
                NavigationEvent.GO_TREATMENT_PRODUCT_QNA_LIST,
                productId
            )
        )
    }

    val bundleItemClickListener =
        Callback<TreatmentProductItem.BundleItem> { item: TreatmentProductItem.BundleItem ->
            this.onBundleDetailClicked(
                item
            )
        }

    /**
     * Returns silently unless both the hospital and the product have loaded. The analytics event
     * is logged before the navigation event is sent, using the same parameter object.
     */
    private fun onBundleDetailClicked(item: TreatmentProductItem.BundleItem) {
        val hospital = this.hospital.value?.data ?: return
        val result =
            treatmentProduct.value?.data ?: return
        val param = TreatmentProductCommonData(
            item.data, hospital, result
        )
        AmplitudeLogger.trackTreatmentProductDetail(param)
        sendNavigation(
            Navigation(
                NavigationEvent.GO_TREATMENT_BUNDLE_V2_DETAIL,
                param
            )
        )
    }

    val hospitalClickListener =
        Callback<HospitalInterface> { hospital: HospitalInterface ->
            this.navigateHospitalDetail(
                hospital
            )
        }

    private fun navigateHospitalDetail(hospital: HospitalInterface) {
        sendNavigation(Navigation(NavigationEvent.GO_HOSPITAL_DETAIL, hospital.id))
    }

    /**
     * hospitalIdAndTags is set only after the product loads successfully, so taps before then do
     * nothing. The purchase is always for quantity 1, and a bundle with no price is logged as 0.
     */
    val bundleDetailClickListener: (TreatmentBundleModel) -> Unit =
        { treatmentBundleModel: TreatmentBundleModel ->
            hospitalIdAndTags.value?.first?.let { hospitalId ->
                AmplitudeLogger.trackPurchaseInTreatmentProduct(
                    treatmentBundleModel.id,
                    hospitalId,
                    treatmentBundleModel.price?.value?.toLong() ?: 0L
                )
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_PURCHASE_DETAIL,
                        TreatmentBundlePurchaseModel(
                            treatmentBundleModel.id,
                            1,
                            productId,
                            hospitalId
                        )
                    )
                )
            }
        }

    /**
     * Buys the first bundle in the product's list. Nothing happens if the product or hospital id
     * hasn't loaded yet or the bundle list is empty.
     */
    val onBuyClick: () -> Unit = {
        hospitalIdAndTags.value?.first?.let { hospitalId ->
            treatmentProduct.value?.data?.bundleList?.firstOrNull()?.let { treatmentBundleModel ->
                AmplitudeLogger.trackPurchaseInTreatmentProduct(
                    treatmentBundleModel.id,
                    hospitalId,
                    treatmentBundleModel.price?.value?.toLong() ?: 0L
                )
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_PURCHASE_DETAIL,
                        TreatmentBundlePurchaseModel(
                            treatmentBundleModel.id,
                            1,
                            productId,
                            hospitalId
                        )
                    )
                )
            }
        }
    }

    val bundleReservationClickListener =
        Callback<TreatmentProductItem.BundleItem> { data: TreatmentProductItem.BundleItem ->
            this.onReservationClicked(
                data
            )
        }

    /**
     * Like onBundleDetailClicked, this needs both the hospital and the product to be loaded, and
     * returns quietly otherwise.
     */
    private fun onReservationClicked(data: TreatmentProductItem.BundleItem) {
        val hospital = this.hospital.value?.data ?: return
        val detail = treatmentProduct.value?.data ?: return
        val param = TreatmentProductCommonData(
            data.data, hospital, detail
        )
        AmplitudeLogger.trackTreatmentProductConsultationRequest(param)
        // Logs a consultation start tagged with the treatment-menu origin before sending the
        // reservation navigation.
        BrazeTracker.logStartConsultation(hospital.brazeService.toBrazeHospitalWithOrigin(ConsultationOrigin.TREATMENT_MENU))
        sendNavigation(Navigation(NavigationEvent.GO_TREATMENT_BUNDLE_V2_RESERVATION, param))
    }

    /**
     * Handles evaluation rows: showMessage opens the review list at one evaluation, and translate
     * swaps a translated entry into translateList.
     */
    val evalReviewItemListener = object : TranslationHost {
        override fun showMessage(position: Int) {
            val hospitalData = hospital.value?.data ?: return
            // position is an index into the currently loaded evaluations, and getOrNull returns
            // quietly when it is out of range or the list hasn't loaded.
            val evaluation = evaluations.value?.data?.getOrNull(position) ?: return
            val result = treatmentProduct.value?.data ?: return
            val tagList = result.operationTagList
            // The operation tags are joined with commas and passed as the keyword; with no tags
            // the value is null.
            val param = EvalReviewListIntentParam(
                EntityType.HOSPITAL,
                hospitalData.id,
                evaluation.id,
                tagList?.joinToString(","),
                Resource.getString(R.string.hospital_evaluation_description_format, hospitalData.name)
            )
            sendNavigation(Navigation(NavigationEvent.GO_EVALUATION_REVIEW_LIST, param))
        }

        // The request runs on the IO dispatcher. The result is then applied to translateList,
        // replacing any entry with the same id.
        override fun translate(translate: Translate): Job = launch {
            async(Dispatchers.IO) {
                translateRepository.requestTranslate(translate)
            }.awaitThen { response ->
                translateList.updateValue(replaceTranslate(response.data))
            }
        }
    }

    val moreEvaluationClickListener =
        View.OnClickListener { v: View? ->
            this.onMoreEvaluationClicked(
                v
            )
        }

    /**
     * Opens the same review list as showMessage, but passes -1L instead of a specific evaluation
     * id.
     */
    private fun onMoreEvaluationClicked(v: View?) {
        val hospital = this.hospital.value?.data ?: return
        val result =
            treatmentProduct.value?.data ?: return
        val tagList = result.operationTagList
        val param = EvalReviewListIntentParam(
            EntityType.HOSPITAL,
            hospital.id,
            -1L,
            tagList?.joinToString(","),
            Resource.getString(
                R.string.hospital_evaluation_description_format,
                hospital.name
            )
        )
        sendNavigation(Navigation(NavigationEvent.GO_EVALUATION_REVIEW_LIST, param))
    }

    /**
     * Matches the name against the simple class names of TreatmentProductItem's sealed subclasses.
     * Unknown names are ignored; a match is wrapped in OneShot so the scroll is handled only once.
     */
    val itemNameListener = object : StringCallback {
        override fun invoke(name: String) {
            val itemClass = findTreatmentProductItem(name) ?: return
            scrollToItemEvent.updateValue(OneShot(itemClass))
        }
    }

    /**
     * Seeded with productId, so treatmentProduct and questionList start loading as soon as they
     * are observed.
     */
    private val productIdLiveData = MutableLiveData(productId)

    /**
     * Stays null until the product loads. The four hospital loaders below return without emitting
     * anything while it is null.
     */
    private val hospitalIdAndTags = MutableLiveData<Pair<Long, String?>?>()

    val productName: LiveData<String> = MutableLiveData("")

    /**
     * Rebuilt from each evaluations response and then edited in place by translate, so its ids
     * follow the loaded evaluations.
     */
    val translateList: LiveData<List<Translate>> = MutableLiveData(emptyList())

    val buyEnabled: LiveData<Boolean> = MutableLiveData(false)

    val cartEnabled: LiveData<Boolean> = MutableLiveData(false)

    val detailLoading: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Set by itemNameListener.
     */
    val scrollToItemEvent: LiveData<OneShot<KClass<out TreatmentProductItem>>> = MutableLiveData()

    val bundleName: LiveData<String> = MutableLiveData()

    val bundleDescription: LiveData<String> = MutableLiveData()

    /**
     * Set only when a share-link request succeeds; failures are reported without any event.
     */
    val shareLinkEvent: LiveData<OneShot<String>> = MutableLiveData()

    /**
     * Starts with Unit so questionList loads on its first observation, and onActivityResult fires
     * it again to reload questions.
     */
    private val productDetailTrigger = MutableLiveData(
        Unit
    )

    /**
     * The outer switchMap subscribes to productIdLiveData again each time the trigger fires, which
     * starts a new request. A re-emitted product id from refresh() also reloads through the inner
     * switchMap.
     */
    val questionList: LiveData<Result<ResponseListModel<Question>>> =
        productDetailTrigger.switchMap {
            productIdLiveData.switchMap { treatmentProductId: Long ->
                liveData {
                    emit(Result.loading())
                    try {
                        // The arguments are passed as written: a false flag, an empty string, an
                        // empty map and PagingModel(0, 3) converted to a map.
                        val result = treatmentProductRepository.getQuestions(
                            treatmentProductId, false, "", emptyMap(), PagingModel(0, 3).toMap()
                        )
                        if (result.isSucceeded) {
                            emit(Result.result(result))
                        } else {
                            emit(Result.error(result.reason))
                        }
                    } catch (e: Throwable) {
                        AppUtil.reportError(e)
                        emit(Result.networkError())
                    }
                }
            }
        }

    /**
     * The switchMap value is ignored and the constructor's productId is fetched, so
     * productIdLiveData acts only as a reload trigger.
     */
    val treatmentProduct: LiveData<Result<TreatmentProductDetailModel>> =
        productIdLiveData.switchMap {
            liveData {
                emit(Result.loading())
                try {
                    val response = treatmentProductRepository.getTreatmentProduct(productId)
                    if (response.isSucceeded) {
                        val data = response.data
                        // Assigning here starts the evaluation, hospital and stats loads. The
                        // liveData block runs on the main dispatcher by default, so setting value
                        // directly is allowed.
                        hospitalIdAndTags.value =
                            Pair(data.hospitalId, data.operationTagList?.joinToString(","))
                        productName.updateValue(data.name)
                        // Bundle name and description are published only when there is exactly one
                        // bundle; with zero or several they keep whatever value they had before.
                        if (data.bundleList.size == 1) {
                            val treatmentBundleModel = data.bundleList.first()
                            bundleName.updateValue(treatmentBundleModel.name)
                            bundleDescription.updateValue(treatmentBundleModel.description)
                        }
                        emit(Result.result(data))
                    } else {
                        emit(Result.error(response.reason))
                    }
                } catch (e: Throwable) {
                    AppUtil.reportError(e)
                    emit(Result.networkError())
                    // After the network error is emitted, a not_exists message code also shows a
                    // toast and closes the screen through onNotExists.
                    if (e is NetworkException && e.msgCode == "ex.not_exists") {
                        onNotExists(ActivityType.TREATMENT_PRODUCT_QUESTION_DETAIL)
                    }
                }
            }
        }

    /**
     * Like evaluations, hospital and stats, this gets a new request each time hospitalIdAndTags is
     * set, so a refresh reloads all four.
     */
    val evaluationSummary: LiveData<Result<EvaluationInfo>> =
        hospitalIdAndTags.switchMap { idTagsPair: Pair<Long, String?>? ->
            liveData {
                // Returning before any emit means observers get no loading state while the product
                // is still missing.
                if (idTagsPair == null) return@liveData
                emit(Result.loading())
                try {
                    val response = evaluationRepository.getEvaluationInfoSuspend(
                        EntityType.HOSPITAL,
                        idTagsPair.first,
                        idTagsPair.second
                    )
                    if (response.isSucceeded) {
                        emit(Result.result(response.data))
                    } else {
                        emit(Result.error(response.reason))
                    }
                } catch (e: Throwable) {
                    AppUtil.reportError(e)
                    emit(Result.networkError())
                }
            }
        }

    val evaluations: LiveData<Result<List<Evaluation>>> =
        hospitalIdAndTags.switchMap { idTagsPair: Pair<Long, String?>? ->
            liveData {
                if (idTagsPair == null) return@liveData
                emit(Result.loading())
                try {
                    // Requests evaluations sorted by seqRating and then createTime, with the
                    // product's tags as the keyword.
                    val model = PagingModel(0, 3).setSort(
                        SortTypeEval.seqRating.name, SortTypeEval.createTime.name
                    )
                    val response = evaluationRepository.getEvaluationListSuspend(
                        EntityType.HOSPITAL,
                        idTagsPair.first,
                        isLatest = true,
                        keyword = idTagsPair.second,
                        pagingModel = model
                    )
                    if (response.isSucceeded) {
                        // One Translate is built per evaluation, in the same order and with the
                        // same ids, so translate results can later be matched by id.
                        val state = response.data.map { eval: Evaluation ->
                            Translate(
                                eval.id,
                                EntityType.EVALUATION,
                                eval.review
                            ).setTranslatedValueIfNeeded(eval)
                        }
                        // translateList is replaced before the evaluations are emitted, so rows
                        // see matching translation entries when they bind.
                        translateList.updateValue(state)
                        emit(Result.result(response.data))
                    } else {
                        emit(Result.error(response.reason))
                    }
                } catch (e: Throwable) {
                    AppUtil.reportError(e)
                    emit(Result.networkError())
                }
            }
        }

    /**
     * Loaded by the hospital id from the product response; the click handlers above read its data.
     */
    val hospital: LiveData<Result<Hospital>> =
        hospitalIdAndTags.switchMap { idTagsPair: Pair<Long, String?>? ->
            liveData {
                if (idTagsPair == null) return@liveData
                emit(Result.loading())
                try {
                    val response = treatmentProductRepository.getHospital(idTagsPair.first)
                    if (response.isSucceeded) {
                        emit(Result.result(response.data))
                    } else {
                        emit(Result.error(response.reason))
                    }
                } catch (e: Throwable) {
                    AppUtil.reportError(e)
                    emit(Result.networkError())
                }
            }
        }

    /**
     * Same pattern as hospital, but fetches the hospital's event stats.
     */
    val stats: LiveData<Result<List<EventStat>>> =
        hospitalIdAndTags.switchMap { idTagsPair: Pair<Long, String?>? ->
            liveData {
                if (idTagsPair == null) return@liveData
                emit(Result.loading())
                try {
                    val response = treatmentProductRepository.getHospitalStats(idTagsPair.first)
                    if (response.isSucceeded) {
                        emit(Result.result(response.data))
                    } else {
                        emit(Result.error(response.reason))
                    }
                } catch (e: Throwable) {
                    AppUtil.reportError(e)
                    emit(Result.networkError())
                }
            }
        }

    // 이름이 일치하는 TreatmentProductItem 하위 클래스 찾기
    /**
     * A product that no longer exists shows a message and closes the screen, as the question
     * detail screen does.
     */
    private fun onNotExists(activityType: ActivityType) {
        R.string.msg_content_not_exist.showToast()
        sendFinishActivity(activityType)
    }

    /**
     * Scans the sealed subclasses in order and returns the first whose simple name equals name
     * exactly, or null if none does.
     */
    private fun findTreatmentProductItem(name: String): KClass<out TreatmentProductItem>? {
        for (itemClass in TreatmentProductItem::class.sealedSubclasses) {
            if (itemClass.simpleName == name) {
                return itemClass
            }
        }
        return null
    }

    /**
     * Works on a copy of the current list and replaces every entry with a matching id. For
     * example, ids [5, 7, 9] with a translation for 7 replace index 1 and leave the rest. With no
     * match, an unchanged copy is returned. The !! relies on translateList starting as an empty
     * list instead of null.
     */
    private fun replaceTranslate(translate: Translate): List<Translate> {
        val translateList = translateList.value!!
            .toMutableList()
        for ((index, t) in translateList.withIndex()) {
            if (t.id == translate.id) {
                translateList[index] = translate
            }
        }
        return translateList
    }

    // 공유 링크 요청 (최소 600ms 동안 중복 요청 무시)
    private suspend fun shareServerLink() {
        // If another share request still holds the lock, this call returns at once.
        if (!mutex.tryLock()) return
        val start = System.currentTimeMillis()
        try {
            val response = treatmentProductRepository.getShareLink(productId)
            if (response.isSucceeded) {
                shareLinkEvent.updateValue(OneShot(response.data.shareLink))
            }
        } catch (e: Throwable) {
            AppUtil.reportError(e)
        } finally {
            val end = System.currentTimeMillis()
            // Pads each request to at least 600 ms before the lock is released. A 200 ms request
            // waits 400 ms more; a 900 ms request gives max(0, -300) = 0, so there is no wait.
            delay(max(0L, 600 - (end - start)))
            mutex.unlock()
        }
    }

    /**
     * Each listed request code reloads only the question preview on RESULT_OK. The second branch
     * matches the value of QuestionListActivity.pageSize, and code 400 is checked together with
     * the result in one condition.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                productDetailTrigger.updateValue(Unit)
            }
        } else if (requestCode == QuestionListActivity.pageSize) {
            if (resultCode == Activity.RESULT_OK) {
                productDetailTrigger.updateValue(Unit)
            }
        } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            productDetailTrigger.updateValue(Unit)
        }
    }

    /**
     * Setting value dispatches even when it equals the current id, so the product and questions
     * reload. A successful product reload sets hospitalIdAndTags again, which reloads the
     * hospital-based data as well.
     */
    fun refresh() {
        productIdLiveData.value = productId
    }

    /** 버튼 활성화 업데이트 */
    fun updateButtonStates(show: Boolean) {
        // Recomputes only when buyEnabled differs from show. If the product is purchasable, buy
        // follows isGreater(1) on the bundle count. If it isn't purchasable, or hasn't loaded, buy
        // is enabled. When show is false, buy is disabled.
        if (buyEnabled.value != show) {
            val enabled = if (show) {
                if (treatmentProduct.value?.data?.isPurchasable == true) {
                    treatmentProduct.value?.data?.bundleList?.size?.isGreater(1) == true
                } else {
                    true
                }
            } else {
                false
            }
            buyEnabled.updateValue(enabled)
        }
        // Cart is enabled only when show is true, the product is purchasable and it has exactly
        // one bundle. For example, a purchasable product with one bundle enables cart, while two
        // bundles or an unloaded product leave it off.
        if (cartEnabled.value != show) {
            val enabled = if (show) {
                if (treatmentProduct.value?.data?.isPurchasable == true) {
                    treatmentProduct.value?.data?.bundleList?.size == 1
                } else {
                    false
                }
            } else {
                false
            }
            cartEnabled.updateValue(enabled)
        }
    }

    /**
     * Skips the update when the value is unchanged, so observers don't get a repeated value.
     */
    fun setDetailLoading(loading: Boolean) {
        if (detailLoading.value != loading) {
            detailLoading.updateValue(loading)
        }
    }
}
