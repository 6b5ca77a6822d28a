/*
 * Backs a hospital detail screen: it loads one hospital with a coroutine and pages that hospital's
 * events and reviews with RxJava requests, using two PaginationPresenter instances that take this
 * view model as their PaginationCallback. setHospitalId and setTabType must be called before
 * onRefresh or loadMore, because both read hospitalId and tabType to decide what to fetch, and an
 * id of zero stops every request. The reviews and reviewTranslations lists are kept index-aligned,
 * so every append, delete or update changes both at the same position. Taps become Navigation,
 * PendingAction dialog or analytics events through the BaseViewModel send helpers.
 */
package com.kotlin.hospital.v2.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valravo.sister.R
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.base.coroutine.handle
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.extension.toggleSubscribed
import com.kotlin.extension.toggleThumbUp
import com.kotlin.facebook.FacebookTracker
import com.kotlin.hospital.v2.data.model.enumeration.CallAccessType
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.Review
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.locale.Translate
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.ClipboardHelper
import com.kotlin.util.CopyType
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType
import app.analytics5.AnalyticsTracker
import app.analytics2.EventLogger
import app.analytics2.JapanAnalytics
import app.analytics2.RemoteConfigStore
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.analytics5.JpEventTracker
import app.event.model.EventClickEventModel
import app.hospital.HospitalRequest
import app.category2.CategoryType2
import app.model.review.PhotoAction
import io.reactivex.rxkotlin.addTo
import analytics.BrazeTracker
import event.data.EventDataSource
import hospital.model.HospitalActivityModel
import hospital.model.HospitalReviewClickEventModel
import hospital.model.HospitalReviewWriterClickEventModel
import repository.HospitalRepository
import review.repository.ReviewRepository
import app.state2.AmplitudeEvent
import app.state2.Navigation
import app.state2.OneShot
import app.state2.PendingAction
import app.state2.SeeMoreState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *
 * 병원 상세 View Model
 *
 */
class HospitalViewModel(
    /**
     * 병원
     */
    private val hospitalRepository: HospitalRepository,
    /**
     * 병원 이벤트
     */
    private val eventRepository: EventDataSource,
    /**
     * 리뷰
     */
    private val reviewRepository: ReviewRepository,
    /**
     * 번역
     */
    private val translateRepository: TranslateRepository,
) : BaseViewModel(), PaginationCallback {

    /**
     * Zero means unset: requestEvents and requestReviews return early, and requestHospital shows
     * the access-denied dialog instead of fetching.
     */
    private var hospitalId: Long = 0L
    /**
     * Chooses which list onRefresh and loadMore fetch; only EVENT and REVIEW start a request, so
     * the default INFO tab fetches nothing.
     */
    private var tabType: CategoryType2 = CategoryType2.INFO

    private val hospital = MutableLiveData<Hospital>()
    /**
     * Posted by requestHospital and then changed in place by expandHospitalInfo.
     */
    private val expandedState = MutableLiveData<SeeMoreState>()

    /**
     * Starts false and is set to true only by showDialog; nothing in this class sets it back.
     */
    private val dialogVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    // 이벤트 관련 변수
    /**
     * 이벤트 페이징
     */
    private val eventPaging = PaginationPresenter(this)
    /**
     * 이벤트 Flag
     */
    private var eventRequestLoading = false
    /**
     * 이벤트 LiveData
     */
    private val events = MutableLiveData(arrayListOf<JapanEvent>())
    /**
     * 이벤트 LiveData
     */
    private val eventsEnded = MutableLiveData(false)

    // 리뷰 관련 변수
    /**
     * 리뷰 페이징
     */
    private val reviewPaging = PaginationPresenter(this)
    /**
     * 리뷰 Flag
     */
    private var reviewRequestLoading = false
    /**
     * 리뷰 LiveData
     */
    private val reviews = MutableLiveData(arrayListOf<Review>())
    /**
     * 리뷰 번역 LiveData
     */
    private val reviewTranslations = MutableLiveData(arrayListOf<Translate>())
    /**
     * 리뷰 LiveData
     */
    private val reviewsEnded = MutableLiveData(false)

    /**
     * Event collector LiveData
     */
    private val eventCollectorResult = MutableLiveData<OneShot<ApplicationEvent>>()

    /**
     * Removes the same index from both lists so review i keeps matching translation i; the index
     * comes from onReviewAction, which looked it up in reviews. Assigning the changed list back to
     * each LiveData notifies observers.
     */
    private fun deleteReview(index: Int) {
        reviews.value = getReviews().value?.also {
            it.removeAt(index)
        }
        reviewTranslations.value = getReviewTranslations().value?.also {
            it.removeAt(index)
        }
    }

    /**
     * A null event from ItemHolder.makeEvent is dropped; a non-null one is wrapped in OneShot
     * before it is published.
     */
    private fun postEventCollector(event: ApplicationEvent?) {
        event?.let {
            getEventCollectorResult().updateValue(OneShot(it))
        }
    }

    /**
     * The loading flag is set on subscribe and cleared in doFinally, so isEventListEmpty does not
     * report an empty list while a page is in flight. Each result is passed to eventPaging first,
     * so the presenter can track the next page before the list changes.
     */
    private fun requestEvents(hospitalId: Long, paging: PagingModel) {
        if (hospitalId == 0L) return

        eventRepository.fetchEvents(hospitalIdx = hospitalId, pagingModel = paging)
            .doOnSubscribe { eventRequestLoading = true }
            .doFinally { eventRequestLoading = false }
            .subscribeSuccessOrElse({ result ->
                eventPaging.onResultLoaded(result)

                // A start of 0 marks the first page, for example after a refresh, so the list is
                // replaced rather than appended to.
                if (result.start == 0L) {
                    events.postValue(result.data)
                    eventsEnded.postValue(true)
                } else {
                    // Later pages are appended to the existing list in place, and the same
                    // instance is posted again to notify observers; this depends on events holding
                    // a list, which its initial value provides.
                    events.value!!.addAll(result.data)
                    events.postValue(events.value)
                }

            }, {
                // On failure the ended flag is posted as false and onError runs, which does
                // nothing in this class.
                eventsEnded.postValue(false)
                onError()
            })
            .addTo(disposables)
    }

    /**
     * Works like requestEvents, but also builds one Translate per review, from its id and contents
     * with any translated value filled in, so the translation list grows in step with the review
     * list.
     */
    private fun requestReviews(hospitalId: Long, model: PagingModel) {
        if (hospitalId == 0L) return

        reviewRepository.getHospitalReviews(hospitalId, model)
            .doOnSubscribe { reviewRequestLoading = true }
            .doFinally { reviewRequestLoading = false }
            .subscribeSuccessOrElse({ result ->
                reviewPaging.onResultLoaded(result)

                if (result.start == 0L) {
                    reviews.postValue(result.data)

                    val translations = result.data.map {
                        Translate(it.id, EntityType.REVIEW, it.contents).setTranslatedValueIfNeeded(it)
                    }
                    // A first page rebuilds the translations from result.data alone, so
                    // translation i belongs to review i of the new list.
                    reviewTranslations.value = ArrayList(translations)

                    reviewsEnded.postValue(true)
                } else {
                    reviews.value!!.addAll(result.data)

                    val translations = result.data.map {
                        Translate(it.id, EntityType.REVIEW, it.contents).setTranslatedValueIfNeeded(it)
                    }
                    // Appended in the same order as the reviews above, which keeps the indexes
                    // aligned across pages.
                    reviewTranslations.value!!.addAll(translations)

                    // The same list instances changed in place are posted again so observers see
                    // the appended items.
                    reviews.postValue(this@HospitalViewModel.reviews.value)
                    reviewTranslations.postValue(this@HospitalViewModel.reviewTranslations.value)
                }

            }, {
                reviewsEnded.postValue(false)
                onError()
            })
            .addTo(disposables)
    }


    /**
     * Replaces in place every translation whose id matches the argument and returns that same
     * list; it needs reviewTranslations to hold a value.
     */
    fun replaceTranslate(translate: Translate) = getReviewTranslations().value!!.apply {
        forEachIndexed { index, translateData ->
            if (translateData.id == translate.id) {
                set(index, translate)
            }
        }
    }

    /**
     * Optimistic toggle: the review is flipped locally and observers are notified before the
     * server answers, and a failure flips it back and notifies them again.
     */
    private fun toggleReviewLike(review: Review) {
        // The request must be chosen before toggleThumbUp runs, because the toggle changes
        // hasThumbUp; for example, false selects likeReview and then becomes true.
        val request = if (!review.hasThumbUp) {
            reviewRepository.likeReview(review.id)
        } else {
            reviewRepository.unlikeReview(review.id)
        }

        // UI 업데이트
        review.toggleThumbUp()
        reviews.value = getReviews().value

        request.subscribeSuccessOrElse({
            // Uses the server's response, so the like event is logged only when the response says
            // the review is liked.
            if (it.data.hasThumbUp) {
                val event = AmplitudeEvent(
                    UserActionEvent.CLICK_JAPAN_REVIEW_LIKE,
                    review.getAmplitudeService().getReview()
                )
                sendAmplitude(event)
            }
        }, {
            // 오류 시 다시 재업데이트
            review.toggleThumbUp()
            // Assigning the current list again is what makes observers redraw the reverted review.
            reviews.value = getReviews().value
        }).addTo(disposables)
    }

    /**
     * Navigation and Amplitude get the zero-based index, while the collector event gets index + 1,
     * so the first card (index 0) is reported at position 1.
     */
    fun clickEvent(index: Int, event: JapanEvent, itemHolder: ItemHolder? = null) {
        sendNavigation(Navigation(NavigationEvent.GO_JAPAN_EVENT_DETAIL, event.id))

        val ampEvent = AmplitudeEvent(UserActionEvent.CLICK_JAPAN_EVENT, EventClickEventModel(event, index))
        sendAmplitude(ampEvent)

        itemHolder?.
            makeEvent(-1, -1, index + 1, EventPlacement.병원상세_이벤트탭_클릭)?.also {
            postEventCollector(it)
        }

    }

    /**
     * Same optimistic pattern as toggleReviewLike, for saving a review.
     */
    private fun toggleReviewSave(review: Review) {
        val request = if (!review.hasSubscribed) {
            reviewRepository.saveReview(review.id)
        } else {
            reviewRepository.unsaveReview(review.id)
        }

        // UI 업데이트
        review.toggleSubscribed()
        reviews.value = getReviews().value

        request.subscribeSuccessOrElse({
            // Unlike the like flow, this checks the local flag that was already toggled, so the
            // save events fire when the tap saved the review and do not fire when it unsaved it.
            if (review.hasSubscribed) {
                EventLogger.logSubscribeReview(review)
                // 브레이즈 이벤트
                BrazeTracker.logZzimReview(review.getBrazeService().toBrazeReview())
                // 리뷰 저장 이벤트
                val event = AmplitudeEvent(
                    UserActionEvent.CLICK_JAPAN_REVIEW_SAVE,
                    review.getAmplitudeService().getReview()
                )
                sendAmplitude(event)
            }
        }, {
            // 오류 시 다시 재업데이트
            review.toggleSubscribed()
            reviews.value = getReviews().value
        }).addTo(disposables)
    }

    /**
     * Replaces the review at the given index and rebuilds its translation from the new contents,
     * keeping both lists aligned after an edit.
     */
    private fun updateReviewAt(review: Review, index: Int) {
        getReviews().value?.apply {
            set(index, review)
        }.let { reviews.value = it }

        getReviewTranslations().value?.apply {
            set(index, Translate(review.id, EntityType.REVIEW, review.contents).setTranslatedValueIfNeeded(review))
        }.let { reviewTranslations.value = it }
    }

    /**
     * The Amplitude dialog event is logged every time; whether a reservation entry for this
     * hospital id exists in remote config decides the rest.
     */
    private fun callHospital(hospital: Hospital) {

        val homepage = RemoteConfigStore.findHospitalReservationById(hospital.id)

        val event = AmplitudeEvent(
            UserActionEvent.CLICK_HOSPITAL_V2_PHONE_CALL_DIALOG,
            hospital)

        sendAmplitude(event)

        // With an entry, purchase and Facebook events are logged and its homePageUrl opens in a
        // web view; without one, a CALL dialog action is sent for the hospital.
        if (homepage != null) {
            JapanAnalytics.logPurchaseDetails(true, null, hospital.id, null, null, null)

            FacebookTracker.logJapanEvent(null, hospital.id)

            sendNavigation(Navigation(NavigationEvent.GO_WEB_VIEW, homepage.homePageUrl))
        } else {
            sendDialog(PendingAction(CallAccessType.CALL, hospital))
        }
    }

    /**
     * The tracking payload includes the current tabType, so setTabType affects what is reported
     * here.
     */
    private fun openReservation(hospital: Hospital) {
        JpEventTracker.trackClickConsultationInHospitalDetail(
            hospital.detailItem.getHospital(
                tabName = tabType))


        // The URL is the string resource with a "ja" path segment and the hospital id as a query
        // parameter; for hospital 12 it gains the segment ja and hospitalId=12.
        val url = Uri.parse(Resource.getString(R.string.JP_RESERVATION_URL))
            .buildUpon()
            .appendPath("ja")
            .appendQueryParameter("hospitalId", hospital.id.toString())
            .toString()

        val param = WebViewParam(url, WebViewType.JP_RESERVATION, null, false)

        sendNavigation(Navigation(NavigationEvent.GO_WEB_VIEW, param))
    }

    /**
     * The getters below hand out the mutable holders typed as read-only LiveData, while the two
     * presenters are returned as they are.
     */
    fun getEventCollectorResult(): LiveData<OneShot<ApplicationEvent>> {
        return eventCollectorResult
    }

    fun getEvents(): LiveData<ArrayList<JapanEvent>> {
        return events
    }

    fun getEventPaging(): PaginationPresenter {
        return eventPaging
    }

    fun getHospital(): LiveData<Hospital> {
        return hospital
    }

    fun getExpandedState(): LiveData<SeeMoreState> {
        return expandedState
    }

    fun getReviews(): LiveData<ArrayList<Review>> {
        return reviews
    }

    fun getReviewPaging(): PaginationPresenter {
        return reviewPaging
    }

    fun getReviewTranslations(): LiveData<ArrayList<Translate>> {
        return reviewTranslations
    }

    /**
     * Has to be called before onRefresh or loadMore, because the request methods read this field
     * rather than taking an id from the presenter.
     */
    fun setHospitalId(hospitalId: Long) {
        this.hospitalId = hospitalId
    }

    /**
     * True only when the list is null or empty and no request is running, so an empty state is not
     * shown during the first load.
     */
    fun isEventListEmpty() = getEvents().value.let {
        (it.isNullOrEmpty() && !eventRequestLoading)
    }

    fun getEventsEnded(): LiveData<Boolean> = eventsEnded

    fun getReviewsEnded(): LiveData<Boolean> = reviewsEnded

    fun getDialogVisible(): LiveData<Boolean> {
        return dialogVisible
    }

    fun isReviewListEmpty() = getReviews().value.let {
        (it.isNullOrEmpty() && !reviewRequestLoading)
    }

    /**
     * The info tab is reported with expanded false and any other tab with null; nothing is logged
     * until the hospital has loaded.
     */
    fun onActivityTab(activityType: ActivityType) {
        val expanded = when (activityType) {
            ActivityType.HOSPITAL_V2_DETAIL_INFO_TAB -> false
            else -> null
        }

        getHospital().value?.let {
            val model = HospitalActivityModel(it, expanded, activityType)
            val event = AmplitudeEvent(UserActionEvent.CLICK_HOSPITAL_V2_DETAIL_TAB, model)
            sendAmplitude(event)
        }
    }

    /**
     * Runs the fetch on Dispatchers.IO and passes the Deferred to handle; any failure leads to the
     * same access-denied dialog as an id of zero.
     */
    fun requestHospital(hospitalId: Long) = launch {
        if (hospitalId == 0L) {
            sendDialog(PendingAction(CallAccessType.ACCESS_DENIED))
        } else {
            val request = async(Dispatchers.IO) {
                hospitalRepository.getHospital(HospitalRequest(hospitalId))
            }
            handle(request, onSuccess = {
                hospital.postValue(it.data)
                expandedState.postValue(SeeMoreState((it.data.treatmentCategoryTagList?.size ?: 0) > 4))

                sendAmplitude(AmplitudeEvent(UserActionEvent.VIEW_HOSPITAL, it.data))
                sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_HOSPITAL_V2_DETAIL_TAB, HospitalActivityModel(it.data, true, ActivityType.HOSPITAL_V2_DETAIL_INFO_TAB)))

                BrazeTracker.logViewHospital(it.data.listItem.toHomeWidget())
                JapanAnalytics.logViewContent()
                JapanAnalytics.logViewHospital(it.data)

            }, onError = {
                sendDialog(PendingAction(CallAccessType.ACCESS_DENIED))
            })
        }
    }

    /**
     * Copies the loaded hospital with the new count; it requires the hospital to be loaded
     * already.
     */
    fun updateReviewCount(reviewCount: Int) {
        hospital.value = getHospital().value!!.copy(reviewCount = reviewCount)
    }

    fun setTabType(tab: CategoryType2) {
        this.tabType = tab
    }

    /**
     * The request error paths call this, so a failed page only updates its ended flag.
     */
    override fun onError() {}

    /**
     * Looks the review up by id rather than trusting a position; a missing list or id gives -1,
     * and that, a null action or any other action leaves both lists unchanged.
     */
    fun onReviewAction(review: Review, action: PhotoAction?) {
        val index = getReviews().value?.indexOfFirst {
            it.id == review.id
        } ?: -1

        if (index == -1 || action == null) return

        when (action) {
            PhotoAction.DELETE -> deleteReview(index)
            PhotoAction.UPDATE -> updateReviewAt(review, index)
            else -> {}
        }
    }

    fun copyAddress(address: String) {
        ClipboardHelper.copyToClipboard(CopyType.TEXT_TO_CLIPBOARD, address)
    }

    /**
     * The consultation start is logged for every index; 0 calls the hospital, 1 opens the
     * reservation page, and any other index only logs.
     */
    fun onContactClick(index: Int, hospital: Hospital) {
        BrazeTracker.logStartConsultation(hospital.listItem.toRequest(ConsultationOrigin.DIRECT))

        when (index) {
            0 -> callHospital(hospital)
            1 -> openReservation(hospital)
        }
    }

    fun onDoctorClick(index: Int, doctor: Doctor) {
        sendNavigation(Navigation(NavigationEvent.GO_DOCTOR_DETAIL, doctor))
    }

    fun onConsultationStatusClick() {
        sendNavigation(Navigation(NavigationEvent.GO_CONSULTATION_STATUS))
    }

    fun onMapClick(hospital: Hospital) {
        sendNavigation(Navigation(NavigationEvent.GO_GOOGLE_MAP, hospital))
    }

    fun showDialog() {
        dialogVisible.value = true
    }

    /**
     * Starts from the presenter's current paging model; review requests set the sort to
     * "hotRating" on that model before sending it.
     */
    override fun onRefresh() {
        when (tabType) {
            CategoryType2.EVENT -> {
                requestEvents(
                    hospitalId = hospitalId,
                    paging = eventPaging.getPagingModel())
            }

            CategoryType2.REVIEW -> {
                requestReviews(
                    hospitalId = hospitalId,
                    model = reviewPaging.getPagingModel().apply { setSort("hotRating") })
            }

            else -> {
            }
        }
    }

    /**
     * A tag with a positive id is searched as a treatment; any other tag also passes its name as
     * keywordAlias, so the search can use the name.
     */
    fun onTagClick(tag: Treatment) {
        if (tag.id > 0) {
            val param = SearchIntentParam()
            param.firstShowTab = SearchTabType.ALL
            param.treatmentList = arrayListOf(tag)
            param.treatmentList = arrayListOf(tag)
            param.searchOrigin = SearchOrigin.LINK_REVIEW_TAG
            param.doSearchInstantly = true

            sendNavigation(Navigation(NavigationEvent.GO_TOTAL_SEARCH, param))
        } else {
            val param = SearchIntentParam()
            param.firstShowTab = SearchTabType.ALL
            param.keywordAlias = tag.name
            param.treatmentList = arrayListOf(tag)
            param.searchOrigin = SearchOrigin.LINK_REVIEW_TAG
            param.doSearchInstantly = true

            sendNavigation(Navigation(NavigationEvent.GO_TOTAL_SEARCH, param))
        }
    }

    /**
     * Uses the paging model from the presenter as it is, with no sort set here, and routes it by
     * tabType in the same way as onRefresh.
     */
    override fun loadMore(pagingModel: PagingModel) {
        when (tabType) {
            CategoryType2.EVENT -> {
                requestEvents(hospitalId, pagingModel)
            }
            CategoryType2.REVIEW -> {
                requestReviews(hospitalId, pagingModel)
            }

            else -> { }
        }
    }

    fun onDoctorListClick(hospitalId: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_DOCTOR_LIST, hospitalId))
    }

    /**
     * SeeMoreState is changed in place and then assigned back, because LiveData only notifies
     * observers when a value is set.
     */
    fun expandHospitalInfo() {
        getExpandedState().value?.isExpanded = true
        expandedState.value = this.expandedState.value
    }

    /**
     * A null tag does nothing; otherwise a search filtered by that treatment category tag runs
     * immediately.
     */
    fun searchByTag(tag: Tag?) {
        tag?.let { it ->
            SearchIntentParam().apply {
                treatmentCategoryTagList = arrayListOf(it)
                doSearchInstantly = true
            }.also {
                sendNavigation(Navigation(NavigationEvent.GO_TOTAL_SEARCH, it))
            }
        }

    }

    /**
     * Unlike the comment and like events, this Amplitude payload includes the list index.
     */
    fun onReviewClick(index: Int, review: Review) {
        val model = HospitalReviewClickEventModel(review.id)
        sendNavigation(Navigation(NavigationEvent.GO_REVIEW_DETAIL, model))

        val ampEvent = AmplitudeEvent(
            UserActionEvent.CLICK_JAPAN_REVIEW,
            review.getAmplitudeService().getReview(index))
        sendAmplitude(ampEvent)
    }

    fun onReviewCommentClick(review: Review) {
        val model = HospitalReviewClickEventModel(review.id, true, false)
        sendNavigation(Navigation(NavigationEvent.GO_REVIEW_DETAIL, model))

        val ampEvent = AmplitudeEvent(
            UserActionEvent.CLICK_JAPAN_REVIEW_COMMENT,
            review.getAmplitudeService().getReview())
        sendAmplitude(ampEvent)
    }

    fun onReviewLikeClick(review: Review) {
        toggleReviewLike(review)
    }

    fun onReviewSaveClick(review: Review) {
        toggleReviewSave(review)
    }

    /**
     * Assigning the list back first redraws it before the request starts; on success
     * replaceTranslate swaps in the returned entry by id, and no error handler is passed to
     * handle.
     */
    fun clickReviewTranslation(translate: Translate) = launch {
        reviewTranslations.value = getReviewTranslations().value

        val translateRequest = async (Dispatchers.IO) {
            translateRepository.requestTranslate(translate)
        }

        handle(translateRequest, onSuccess = {
            reviewTranslations.value = replaceTranslate(it.data)

        })
    }

    /**
     * Opens the review writer's profile on its written-review tab.
     */
    fun onWriterClick(review: Review) {
        sendNavigation(
            Navigation(NavigationEvent.GO_USER_PROFILE,
                HospitalReviewWriterClickEventModel(review.writerId, UserProfileTabType.WRITTEN_REVIEW)))
    }
}
