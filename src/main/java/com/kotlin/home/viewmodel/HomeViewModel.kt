/*
 * Backs the home screen: it loads paged home widgets from HomeWidgetRepository into a
 * Result-wrapped list and keeps a parallel list of evaluation translations from
 * TranslateRepository. Click handlers turn widget clicks into Navigation requests, Amplitude
 * events and one-shot ApplicationEvent logs. The paging presenter is built with this view model as
 * its callback, and loadMore and onRefresh both go through requestHomeWidgets. That request
 * appends to, or on the first page replaces, the single ArrayList held inside _homeWidgets and
 * then re-posts it. Several click handlers read that same list by index to find a widget's label.
 */
package com.kotlin.home.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import amplitude.ConcernNavigatorData
import home.widget.HomeScrollData
import home.widget.HomeWidget
import amplitude.WidgetMoreClickData
import app.analytics2.AnalyticsEvents
import com.kotlin.amplitude.review.ReviewImageType
import com.kotlin.amplitude.review.ReviewListType
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.base.coroutine.handle
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.allNonNull
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter
import com.kotlin.home.data.model.response.ConcernSearchFilter
import com.kotlin.home.data.repository.HomeWidgetRepository
import com.kotlin.model.Evaluation
import com.kotlin.model.Event
import com.kotlin.model.HomeModel
import com.kotlin.model.PagingModel
import com.kotlin.model.Result
import com.kotlin.model.Review
import com.kotlin.model.locale.Translate
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.model.treatment.Treatment
import com.kotlin.review.data.model.response.ReviewOperationTag
import com.kotlin.util.SkipTimeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.analytics5.AmplitudeLogger
import app.state2.AmplitudeEvent
import app.state2.Navigation
import app.state2.OneShot
import widget.NaviWidgetEvalReview
import widget.NaviWidgetEvent
import widget.NaviWidgetEventGroup
import widget.NaviWidgetReview
import home.widget2.ConsultationWidget
import home.widget2.WidgetFavoriteTreatment
import home.widget2.WidgetButton
import home.widget2.NoticeBannerWidget
import home.widget2.RecommendOperationGroupWidget
import home.widget2.TreatmentPageRelation
import home.widget2.VideoWidget
import home.widget2.WidgetConcernNavigator
import home.widget2.WidgetEval
import java.util.Locale

class HomeViewModel (
    private val widgetRepository: HomeWidgetRepository,
    private val translateRepository: TranslateRepository
) : BaseViewModel(), PaginationCallback{
    /**
     * 선택된 시술의 필터데이터
     */
    private val _selectedTreatment = MutableLiveData<Treatment>()
    val selectedTreatment: LiveData<Treatment> get() = _selectedTreatment
    /**
     * Candidate treatments for the favorite-treatment widget, filled by
     * setTreatmentsFromRelations; itemClickListener uses positions in this list to report which
     * hashtag was active.
     */
    private val _treatmentList = MutableLiveData<List<Treatment>>()
    val treatmentList: LiveData<List<Treatment>> get() = _treatmentList
    /**
     * Only changes the selection; clickMoreOnWidget and itemClickListener read selectedTreatment
     * later.
     */
    val treatmentClickListener: (clickedTreatment: Treatment) -> Unit = { clickedTreatment ->
        _selectedTreatment.value = clickedTreatment
    }


    /**
     * Per-instance guard so sendHomeStartScroll reports the first scroll only once for the life of
     * this view model.
     */
    private var scrollStartSent: Boolean = false
    /**
     * Starts as an empty list rather than null because requestHomeWidgets and the review click
     * handlers dereference value and data with !!.
     */
    private val _homeWidgets = MutableLiveData(Result.initial(arrayListOf<HomeModel>()))
    val homeWidgets: LiveData<Result<ArrayList<HomeModel>>> get() = _homeWidgets
    /**
     * Holds one Translate per evaluation, by the same position as in the evaluation list;
     * clickEvalReviewTranslateBtn replaces entries by that position.
     */
    private val _translatedList = MutableLiveData(arrayListOf<Translate>())
    val translatedList: LiveData<ArrayList<Translate>> get() = _translatedList

    /**
     * True only while a consultation awaits evaluation and SkipTimeChecker allows the guide;
     * dismissEvalGuide turns it off.
     */
    private val _evalGuideVisible = MutableLiveData(false)
    val evalGuideVisible: LiveData<Boolean> get() = _evalGuideVisible

    /**
     * Parameters are the clicked view, the event, the enclosing favorite-treatment holder, the
     * 0-based parent position, the 0-based child position, the log placement, the widget id and
     * the widget type. Navigation to event detail is always sent; the two logging branches below
     * each have their own null checks.
     */
    val itemClickListener: (
        View,
        Event,
        WidgetFavoriteTreatment?,
        Int,
        Int?,
        EventPlacement?,
        Long?,
        WidgetType?
    ) -> Unit = { view, event, parentHolder, parentPosition, childPosition, placement, widgetId, widgetType ->
        sendNavigation(Navigation(NavigationEvent.GO_EVENT_DETAIL, event))


        if (parentHolder != null && childPosition != null) {
            // Amplitude tracking happens only when the click came from inside a favorite-treatment
            // holder with a known child position.
            AmplitudeLogger.trackEventOnWidget(
                event.amplitudeService.buildEventWidgetDataWithType(
                    WidgetType.SPECIAL_OFFERS_PER_FAVORITE_TREATMENT,
                    parentHolder.title,
                    parentHolder.id,
                    childPosition,
                    parentHolder.label
                )
            )
        }

        if (view is ItemHolder) {
            // allNonNull does not smart-cast, which is why childPosition and placement are
            // dereferenced with !! just below.
            if (allNonNull(childPosition, placement)) {
                // eventLiveData is declared further down, but this lambda only reads it when
                // invoked, by which point construction is complete.
                eventLiveData.updateValue(
                    OneShot(
                        view.makeEvent(
                            parentPosition+1,
                            childPosition!!+1,
                            -1,
                            placement!!
                        )?.apply {
                            // Adds the active hashtag to the log body. For example, with
                            // treatmentList [A, B, C] and B selected, hashtagLabel is B's label
                            // and hashtagOrderInPlacement is 2.
                            val selectedValue = selectedTreatment.value
                            val title = selectedValue?.label
                            val currentIndex = treatmentList.value?.indexOf(selectedValue)
                            if (!title.isNullOrBlank()) {
                                body.addProperty("hashtagLabel", title)
                            }
                            // indexOf returns -1 when the selection is not in the list, and that
                            // case leaves the order property out.
                            if (currentIndex != null && currentIndex >= 0) {
                                body.addProperty("hashtagOrderInPlacement", currentIndex + 1)
                            }
                            body.addProperty("widgetId", widgetId)
                            widgetType?.let {
                                body.addProperty("widgetType", widgetType.name)
                            }
                        }
                    )
                )
            }
        }
    }
    /**
     * The view model passes itself as the PaginationCallback, so the presenter's loadMore,
     * onRefresh and onError calls land in this class.
     */
    val pagingHelper = PaginationPresenter(this)


    /**
     * Marks the current list as loading and fetches on the IO dispatcher. On success it merges the
     * page into the existing list; on failure it keeps the existing list and reports the error.
     */
    private fun requestHomeWidgets(param: PagingModel) = launch {
        // Keeps the already-loaded widgets inside the loading state so the screen does not go
        // empty while a page is fetched.
        with(homeWidgets.value!!) {
            _homeWidgets.value = Result.loading(data!!)
        }

        val response = async(Dispatchers.IO) {
            widgetRepository.fetchHomeWidget(param)
        }

        handle(response,
            {
                pagingHelper.onResultLoaded(it)
                // A first-page response replaces everything, so both the widget list and the
                // translations are cleared in place before the new items are added.
                if (pagingHelper.getPagingModel().isFirstPage) {
                    homeWidgets.value!!.data!!.clear()
                    translatedList.value!!.clear()
                }
                // The same ArrayList instance is re-wrapped in Result.result, so observers see one
                // list that grows page by page.
                with(homeWidgets.value!!.data!!) {
                    addAll(it.list)
                    _homeWidgets.value = Result.result(this)
                }
                // Each WidgetEval replaces the whole translation list with entries built from its
                // own evaluations, so translatedList positions follow the evaluationList of the
                // last WidgetEval processed.
                it.list.filterIsInstance<WidgetEval>().forEach { widgetEval ->
                    translateEvaluations(widgetEval.evaluationList)
                }
                it.list.filterIsInstance<ConsultationWidget>().forEach { consultationWidget ->
                    val consultationList = consultationWidget.consultationList
                    // Each ConsultationWidget in the page overwrites the flag. For example, with
                    // one consultation in evaluation state and the skip time passed, the flag is
                    // true; if none are in that state, it is false whatever the timer says.
                    _evalGuideVisible.value =
                        consultationList.any { consultation ->
                            consultation.isEvaluationState()
                        } && SkipTimeChecker.isTimeToShow(
                            SkipTimeType.HOME_MY_CONSULTATION_EVAL_GUIDE
                        )
                }
            },
            {
                // Failure keeps the loaded data and only switches the state to error, then lets
                // the presenter know so it can react.
                _homeWidgets.value = Result.error(data = homeWidgets.value!!.data!!)
                pagingHelper.onError()
            }
        )
    }

    /**
     * 평가 리스트 번역
     */
    private fun translateEvaluations(list: ArrayList<Evaluation>) {
        // One Translate per evaluation, keyed by evaluation id with the EVALUATION entity type and
        // the review text. The ArrayList copy gives clickEvalReviewTranslateBtn a mutable list it
        // can replace entries in.
        val translatedList = list.map { evaluation ->
            Translate(evaluation.id, EntityType.EVALUATION, evaluation.review).setTranslatedValueIfNeeded(evaluation)
        }
        _translatedList.value = ArrayList(translatedList)
    }

    /**
     * 상담 평가 가이드 닫기
     */
    fun dismissEvalGuide() {
        _evalGuideVisible.value = false
        // Postponing records the dismissal, so SkipTimeChecker.isTimeToShow can keep the guide
        // hidden on later loads.
        SkipTimeChecker.postpone(SkipTimeType.HOME_MY_CONSULTATION_EVAL_GUIDE)
    }

    fun openGangUnPick(widgetId: Long, title: String, label: Int) {
        sendNavigation(Navigation(NavigationEvent.GO_GANG_UN_PICK, NaviWidgetReview(widgetId, title, label)))
    }

    fun clickReviewOperationTag(
        widgetId: Long,
        title: String,
        label: Int,
        position: Int,
        review: Review,
        tag: ReviewOperationTag
    ) {
        // The Int label is used as an index into the loaded widgets to fetch that widget's label.
        // For example, label 2 with five widgets gives the third widget's label; label 7 gives
        // null, and the event is sent with a null lang.
        val widgetLabel = homeWidgets.value!!.data!!.getOrNull(label)?.label

        val amplitudeData = UserActionEvent.CLICK_GANG_UN_PICK_REVIEW_OPERATION_TAG to
            review.getAmplitudeService().createReviewWidget(
                widgetTitle = title,
                widgetId = widgetId,
                widgetPosition = position,
                lang = widgetLabel
            ).apply {
                // A tag clicked on a photo card is logged with the PHOTO list type;
                // clickReviewOperationTagInList logs the LIST type instead.
                tagName = tag.tagName
                tagType = ReviewListType.PHOTO
            }

        sendAmplitude(AmplitudeEvent(amplitudeData.first, amplitudeData.second))

        // The review and the clicked tag ride along on the navigation payload so the search screen
        // can start from that tag.
        val navigateEvent = NavigationEvent.GO_TOTAL_SEARCH to
                NaviWidgetReview(widgetId, title, label, position)
                .apply {
                    this.review = review
                    operationTag = tag
                }

        sendNavigation(Navigation(navigateEvent.first, navigateEvent.second))
    }

    /**
     * 스크롤 이벤트 1회만 전송하도록 설정
     */
    fun sendHomeStartScroll() {
        // The flag is set only after the event is sent, so a call that throws before sending
        // leaves the next scroll free to report again.
        if(scrollStartSent) return

        val amplitudeData = UserActionEvent.HOME_START_SCROLL to
            HomeScrollData.newInstance(homeWidgets.value?.data, 3)

        sendAmplitude(AmplitudeEvent(amplitudeData.first, amplitudeData.second))
        scrollStartSent = true
    }

    fun clickMoreOnWidget(title: CharSequence, holder: WidgetFavoriteTreatment?) {
        // With no treatment selected nothing happens: no navigation and no analytics.
        selectedTreatment.value?.let { treatment ->
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_EVENT_RANKING_TREATMENT,
                    treatment to title.toString().replace(
                        System.lineSeparator(), ""
                    )
                )
            )
            // Line separators are stripped from the title before navigating, so for example
            // "Best\nEvents" becomes "BestEvents" where the separator is "\n". Analytics is sent
            // only when a holder is supplied.
            if (holder != null) {
                val amplitudeData = UserActionEvent.CLICK_MORE_ON_WIDGET to WidgetMoreClickData(
                    widgetId = holder.id, title = holder.title, group = holder.label,
                    widgetType = WidgetType.SPECIAL_OFFERS_PER_FAVORITE_TREATMENT.name
                )
                sendAmplitude(AmplitudeEvent(amplitudeData.first, amplitudeData.second))
            }
        }
    }

    fun openConcernSurvey() {
        sendNavigation(Navigation(NavigationEvent.GO_CONCERN_SURVEY_PROCESS))
    }

    fun updateConcernFilter(concernBodyPartSearchFilter: ConcernBodyPartSearchFilter) {
        // Both scans look for the first CONCERN_NAVIGATOR widget, so index and existWidget refer
        // to the same element. When none exists, index is -1 and existWidget is null, and nothing
        // changes.
        homeWidgets.value?.let { _widgets ->
            val index =
                _widgets.data?.indexOfFirst { existing ->
                    existing.widgetType == WidgetType.CONCERN_NAVIGATOR
                }
            val existWidget =
                _widgets.data?.firstOrNull { model ->
                    model.widgetType == WidgetType.CONCERN_NAVIGATOR
                }

            if (index != null && existWidget != null) {
                // Replaces the navigator widget in place with a copy carrying the new body-part
                // filter, then posts the same Result object again so observers are notified. The
                // cast assumes a widget of that type is a WidgetConcernNavigator.
                _homeWidgets.value = _widgets.apply {
                    data?.set(
                        index, (existWidget as WidgetConcernNavigator).copy(
                            selectedConcernBodyPartSearchFilter = concernBodyPartSearchFilter
                        )
                    )
                }
            }
        }
    }

    fun clickConcernNavi(concernBodyPartSearchFilter: ConcernBodyPartSearchFilter, concernSearchFilter: ConcernSearchFilter) {
        // Navigation carries only the concern filter; the body-part filter is used only for
        // analytics.
        sendNavigation(Navigation(NavigationEvent.GO_TOTAL_SEARCH, concernSearchFilter))

        val concernAmplitudeData = UserActionEvent.CLICK_CONCERN_ON_CONCERN_NAVI_WIDGET to ConcernNavigatorData(
            WidgetType.CONCERN_NAVIGATOR.name,
            concernBodyPartSearchFilter.id,
            concernBodyPartSearchFilter.title,
            concernSearchFilter.concernTagId,
            concernSearchFilter.name
        )
        sendAmplitude(AmplitudeEvent(concernAmplitudeData.first, concernAmplitudeData.second))
    }

    fun clickEvaluation(widgetId: Long, title: String, widgetLabel: String?, widgetIndex: Int, evaluation: Evaluation) {
        sendNavigation(
            Navigation(
                NavigationEvent.GO_EVALUATION_REVIEW_LIST,
                NaviWidgetEvalReview(
                    widgetId, title, widgetIndex, evaluation, widgetLabel
                )
            )
        )
    }

    /**
     * Turns page relations into Treatment objects, using an empty string for a missing label, and
     * selects the first one. An empty input gives an empty list and a null selection.
     */
    fun setTreatmentsFromRelations(treatmentPageRelations: ArrayList<TreatmentPageRelation>) {
        with(arrayListOf<Treatment>()) {
            treatmentPageRelations.forEach { relation ->
                this.add(
                    Treatment(relation.treatmentId, relation.treatmentLabel ?: "", relation.treatmentName, null)
                )
            }
            _treatmentList.updateValue(this)
            _selectedTreatment.updateValue(this.firstOrNull())
        }
    }

    fun clickChatting(data: ConsultationWidget, widgetId: Int, index: Int) {
        sendNavigation(
            Navigation(
                NavigationEvent.GO_CHATTING,
                data.convertToNaviModel(
                    widgetId,
                    index
                )
            )
        )
    }

    fun searchTreatment(tag: Treatment) {
        sendNavigation(Navigation(NavigationEvent.GO_TOTAL_SEARCH, tag))
    }

    fun clickEvalReviewTranslateBtn(position:Int) = launch {
        // position indexes translatedList, so a position beyond its size throws before any request
        // is made.
        val translate = translatedList.value!![position]
        val response = async(Dispatchers.IO) {
            translateRepository.requestTranslate(translate)
        }

        response.awaitThen { model ->
            _translatedList.value = translatedList.value!!.apply {
                this[position] = model.data
            }
        }
    }

    fun clickEventGroupItem(
        widgetId: Long,
        title: String,
        group: Long,
        label: Int,
        position: Int,
        event: Event,
        view: ItemHolder? = null,
        placement: EventPlacement? = null,
        widgetType: WidgetType?
    ) {
        // The event log is emitted only when both the view and the placement are given. Positions
        // are logged 1-based, so label 0 and position 2 become 1 and 3.
        if (view != null) {
            if (placement != null) {
                eventLiveData.updateValue(
                    OneShot(
                        view.makeEvent(
                            label + 1,
                            position+1,
                            -1,
                            placement
                        )?.apply {
                            body.addProperty("widgetId", widgetId)
                            widgetType?.let {
                                body.addProperty("widgetType", widgetType.name)
                            }
                        }
                    )
                )
            }
        }
        // Version 1 events go to the regular detail screen, and any other version goes to the
        // Japan detail screen only when isJpEvent is true. Events matching neither are logged but
        // not navigated.
        if (event.version == 1) {
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_EVENT_DETAIL,
                    NaviWidgetEventGroup(
                        widgetId,
                        title,
                        group,
                        label,
                        position
                    ).apply {
                        this.event = event
                    }
                )
            )
        } else if (event.isJpEvent()){
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_JAPAN_EVENT_DETAIL,
                    NaviWidgetEventGroup(
                        widgetId,
                        title,
                        group,
                        label,
                        position
                    ).apply {
                        this.event = event
                    }
                )
            )
        }
    }

    /**
     * Declared as read-only LiveData but written through updateValue by the click handlers; each
     * entry is wrapped in OneShot.
     */
    val eventLiveData: LiveData<OneShot<ApplicationEvent?>> = MutableLiveData()

    fun openEventCuration(widgetId: Long, title: String, label: Int, note: String?) {
        sendNavigation(
            Navigation(
                NavigationEvent.GO_EVENT_CURATION,
                NaviWidgetEvent(
                    widgetId,
                    title,
                    label
                ).apply {
                    this.note = note
                }
            )
        )
    }

    fun openEventGroup(
        widgetId: Long,
        title: String,
        label: String?,
        group: Long,
        position: Int,
        type: String?,
        note: String?
    ) {
        // Only the exact string "FIXED" opens the group detail; any other value, including null,
        // opens curation.
        val target =
            if (type == "FIXED") NavigationEvent.GO_EVENT_GROUP_DETAIL else NavigationEvent.GO_EVENT_CURATION

        // The tracking payload carries only the widget id, title and label; group, position and
        // note go only into the navigation payload.
        AmplitudeLogger.trackPageGroupDetailButton(
            HomeWidget(
                widgetId = widgetId,
                widgetTitle = title,
                widgetLabel = label
            )
        )

        sendNavigation(
            Navigation(
                target,
                NaviWidgetEventGroup(
                    widgetId,
                    title,
                    group,
                    position
                ).apply {
                    this.note = note
                }
            )
        )
    }

    fun clickMainImage(
        widgetId: Long,
        title: String,
        label: Int,
        position: Int,
        review: Review
    ) {
        // Same index lookup as in clickReviewOperationTag: label selects a loaded widget, and an
        // out-of-range label gives a null lang.
        val widgetLabel = homeWidgets.value!!.data!!.getOrNull(label)?.label

        val amplitudeData = UserActionEvent.CLICK_GANG_UN_PICK_MAIN_IMAGE to
            review.getAmplitudeService().createReviewWidget(
                widgetTitle = title,
                widgetId = widgetId,
                widgetPosition = position,
                lang = widgetLabel
            ).apply {
                imageType = ReviewImageType.MAIN
            }

        sendAmplitude(AmplitudeEvent(amplitudeData.first, amplitudeData.second))

        // The main image opens review detail, while the thumbnail handler below only sends
        // analytics.
        val navigateEvent = NavigationEvent.GO_REVIEW_DETAIL to
                NaviWidgetReview(widgetId, title, label, position)
                    .apply {
                        this.review = review
                    }

        sendNavigation(Navigation(navigateEvent.first, navigateEvent.second))
    }

    fun clickReviewOperationTagInList(
        widgetId: Long,
        title: String,
        label: Int,
        position: Int,
        review: Review,
        clickPosition: Int
    ) {
        val widgetLabel = homeWidgets.value!!.data!!.getOrNull(label)?.label

        // clickPosition indexes the operation list that getOperationListWithFreeTag(true) returns
        // for this review, so the list the view shows must be built the same way or the wrong tag,
        // or an index exception, follows.
        val operationList = review.getOperationListWithFreeTag(true)
        val clickOperation = operationList[clickPosition]

        val amplitudeData = UserActionEvent.CLICK_GANG_UN_PICK_REVIEW_OPERATION_TAG to
            review.getAmplitudeService().createReviewWidget(
                widgetTitle = title,
                widgetId = widgetId,
                widgetPosition = position,
                lang = widgetLabel
            ).apply {
                // The clicked operation supplies the tag name and id, and the same object becomes
                // the navigation treatment.
                tagName = clickOperation.name
                tagId = clickOperation.id
                tagType = ReviewListType.LIST
            }

        sendAmplitude(AmplitudeEvent(amplitudeData.first, amplitudeData.second))

        val navigateEvent = NavigationEvent.GO_TOTAL_SEARCH to
                NaviWidgetReview(widgetId, title, label, position)
                    .apply {
                        this.review = review
                        this.treatment = clickOperation
                    }

        sendNavigation(Navigation(navigateEvent.first, navigateEvent.second))
    }

    fun clickReviewThumbnail(
        widgetId: Long,
        title: String,
        label: Int,
        position: Int,
        review: Review
    ) {
        val widgetLabel = homeWidgets.value!!.data!!.getOrNull(label)?.label

        // widgetIndex here is the Int label argument, not the looked-up widgetLabel string used
        // for the event below.
        AnalyticsEvents.logWidgetClick(
            clickTargetName = "작은시술후기",
            widgetType = WidgetType.REVIEWS,
            widgetName = title,
            widgetIndex = label
        )

        // Sends this Amplitude event in addition to the AnalyticsEvents log above, and marks the
        // image as a thumbnail.
        val amplitudeData = UserActionEvent.CLICK_GANG_UN_PICK_THUMBNAIL to
            review.getAmplitudeService().createReviewWidget(
                widgetTitle = title,
                widgetId = widgetId,
                widgetPosition = position,
                lang = widgetLabel
            ).apply {
                imageType = ReviewImageType.THUMBNAIL
            }

        sendAmplitude(AmplitudeEvent(amplitudeData.first, amplitudeData.second))
    }

    fun clickUserInterestedItem(
        widgetId: Long,
        title: String,
        widgetLabel: String?,
        innerId: Long,
        itemType: Int,
        startDate: String?,
        endDate: String?
    ) {
        // Only the widget id, title and label reach the tracking call, and navigation carries a
        // null payload.
        AmplitudeLogger.trackPageGroupDetailButton(
            HomeWidget(
                widgetId = widgetId,
                widgetTitle = title,
                widgetLabel = widgetLabel
            )
        )

        sendNavigation(
            Navigation(NavigationEvent.GO_USER_INTERESTED_ITEM, null)
        )
    }

    fun clickEventItem(
        view: View,
        widgetId: Long,
        title: String,
        group: Int,
        position: Int,
        event: Event,
        placement: EventPlacement? = null,
        widgetType: WidgetType?
    ) {
        // The item log needs both an ItemHolder view and a placement; positions are again made
        // 1-based, with -1 passed as the third argument.
        if (view is ItemHolder && placement != null) {
            (view as ItemHolder).let { holder ->
                eventLiveData.updateValue(
                    OneShot(
                        holder.makeEvent(
                            group+1,
                            position+1,
                            -1,
                            placement
                        )?.apply {
                            body.addProperty("widgetId", widgetId)
                            widgetType?.let {
                                body.addProperty("widgetType", widgetType.name)
                            }
                        }
                    )
                )
            }
        }
        // Locale.JAPAN.country is "JP", so events whose hospital country is JP open the Japan
        // detail screen and every other country, including an empty one, opens the regular detail.
        if (event.hospitalInfo.country == Locale.JAPAN.country) {
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_JAPAN_EVENT_DETAIL,
                    NaviWidgetEvent(
                        widgetId,
                        title,
                        group,
                        position
                    ).apply {
                        this.event = event
                    }
                )
            )
        } else {
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_EVENT_DETAIL,
                    NaviWidgetEvent(
                        widgetId,
                        title,
                        group,
                        position
                    ).apply {
                        this.event = event
                    }
                )
            )
        }
    }

    fun openBanner(data: NoticeBannerWidget, widgetId: Int, index: Int) {
        sendNavigation(
            Navigation(
                NavigationEvent.GO_BANNER,
                data.toBannerNaviItem(
                    widgetId,
                    index
                )
            )
        )
    }

    fun openNavi(data: WidgetButton) {
        sendNavigation(
            Navigation(NavigationEvent.GO_NAVI, data)
        )
    }

    fun evaluateNonsurgicalConsultation(consultationId: Long) {
        sendNavigation(Navigation(NavigationEvent.GO_EVALUATE_NONSURGICAL_CONSULTATION, consultationId))
    }

    fun openConsultationStatus(data: ConsultationWidget, index: Int) {
        sendNavigation(Navigation(NavigationEvent.GO_CONSULTATION_STATUS, data.convertToNaviModel(index)))
    }

    fun openConsultationDetail(data: ConsultationWidget, widgetId: Int, index: Int) {
        val navigationData = data.convertToNaviModel(widgetId, index)
        // The payload's consultation must not be null here or the !! throws. A nonsurgical
        // purchase opens purchase info; every other case opens the status detail.
        val event = when (navigationData.consultation!!.operationType) {
            OperationType.NONSURGICAL -> {
                if (navigationData.consultation!!.isPurchase()) {
                    NavigationEvent.GO_PURCHASE_INFO
                } else {
                    NavigationEvent.GO_NONSURGICAL_CONSULTATION_STATUS_DETAIL
                }
            }
            else -> NavigationEvent.GO_NONSURGICAL_CONSULTATION_STATUS_DETAIL
        }
        sendNavigation(Navigation(event, navigationData))
    }

    fun openTotalSearch(index: Int, operationGroups: RecommendOperationGroupWidget) {
        sendNavigation(
            Navigation(NavigationEvent.GO_TOTAL_SEARCH, Pair(operationGroups, index))
        )

    }

    fun clickTvOnWidget(data: VideoWidget, index: Int) {
        // getFirstVideo() must return a video or the !! throws. This and clickTvMoreOnWidget build
        // the same Amplitude data and differ only in event name and destination.
        val amplitudeData = UserActionEvent.CLICK_TV_ON_WIDGET to
            data.getFirstVideo()!!.amplitudeService.createVideoWidget(data.id, data.title, data.label)

        sendAmplitude(AmplitudeEvent(amplitudeData.first, amplitudeData.second))
        val navigateEvent = NavigationEvent.GO_EVENT_GROUP_DETAIL to data.toNaviItem(index)
        sendNavigation(Navigation(navigateEvent.first, navigateEvent.second))
    }

    fun clickTvMoreOnWidget(data: VideoWidget, index: Int) {
        val amplitudeData = UserActionEvent.CLICK_TV_MORE_ON_WIDGET to
            data.getFirstVideo()!!.amplitudeService.createVideoWidget(data.id, data.title, data.label)

        sendAmplitude(AmplitudeEvent(amplitudeData.first, amplitudeData.second))
        val navigateEvent = NavigationEvent.GO_GANG_UN_TV to data.toNaviItem(index)
        sendNavigation(Navigation(navigateEvent.first, navigateEvent.second))
    }

    /**
     * Called by pagingHelper for the next page; the paging model it supplies is passed straight to
     * the request.
     */
    override fun loadMore(pagingModel: PagingModel) {
        requestHomeWidgets(pagingModel)
    }

    override fun onRefresh() {
        // Sets length to 5 on the model returned by getPagingModel before requesting, so a refresh
        // asks for five widgets.
        requestHomeWidgets(pagingHelper.getPagingModel().apply {
            length = 5
        })
    }

    /**
     * Does nothing; failures are already handled in requestHomeWidgets, which posts Result.error
     * and calls pagingHelper.onError.
     */
    override fun onError() {
    }
}
