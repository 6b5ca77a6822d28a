/*
 * Turns clicks on home widgets into analytics reports and navigation. The one public entry,
 * dispatchWidgetClick, matches a NavigationEvent, casts the untyped item to the type that event
 * expects and hands it to a private handler. Many handlers first report the click through
 * AmplitudeLogger and/or AnalyticsEvents, then open a screen through one of the navigators built
 * from the shared Context, or through DeepLinkHandler or AppRouter. Event screens are split
 * between two navigators. The choice depends on the member's nationality or on the event
 * hospital's country. Handlers expect certain nullable fields to be present and assert them with
 * !!.
 */
package widget

import android.content.Context
import app.analytics2.AnalyticsEvents
import app.analytics3.NavigationEvent
import app.analytics5.AmplitudeLogger
import app.hospital.navigation.EventNavigator
import app.navigation.EvaluationNavigator
import app.navigation.SearchNavigator
import app.navigation.WebViewLauncher
import app.search3.FindMyOperationGroupMapper
import com.valravo.sister.util.AppRouter
import com.kotlin.amplitude.consultation.ConsultationEntryPoint
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.home.data.model.enumeration.WidgetKind
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.home.data.model.response.ConcernSearchFilter
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.model.FindMyOperationGroup
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.util.DeepLinkHandler
import com.kotlin.search.value.SearchTabType
import consultation.navigation.ConsultationNavigator
import home.widget2.RecommendOperationGroupWidget
import home.widget2.WidgetButton
import java.util.Locale
import purchase.navigation.PurchaseNavigator

/**
 * 홈 위젯에서 발생하는 클릭 이벤트를 기록하고 해당 화면으로 라우팅.
 */
class HomeWidgetNavigator(val context: Context) {
  /**
   * All seven navigators are built eagerly from the same context. EventNavigator2 handles the
   * default event screens. EventNavigator is used on the Japanese branch of
   * onEventGroupDetailClick and onEventDetailClick.
   */
  private val eventNavigator = EventNavigator2(context)
  private val talkroomNavigator = EventNavigator(context)
  private val chatNavigator = ConsultationNavigator(context)
  private val searchNavigator = SearchNavigator(context)
  private val myPageNavigator = WebViewLauncher(context)
  private val reviewNavigator = EvaluationNavigator(context)
  private val purchaseNavigator = PurchaseNavigator(context)

  // === 위젯 클릭 핸들러 ===

  private fun onNaviButtonClick(data: WidgetButton) {
    // getButton() must be non-null for tracking. After that, the button's actionUri is handed to
    // the deep-link router.
    AmplitudeLogger.trackMidnaviClick(data.getButton()!!)
    DeepLinkHandler.handleLink(context, data.actionUri)
  }

  private fun onGangUnTvClick(data: NaviWidgetGangUnTv) {
    AnalyticsEvents.logWidgetClick("아이템", WidgetType.VIDEO, data.title, data.parentIndex)
    // The video must be present; it is logged as the item at a fixed index of 0 under the widget's
    // own id and title.
    val video = data.video!!
    AnalyticsEvents.clickWidgetItem(
      itemId = video.id,
      itemName = video.title,
      parentIndex = data.parentIndex,
      itemIndex = 0,
      itemCategory = "GNS_TV",
      parentId = data.id,
      parentName = data.title,
    )
    AppRouter.openGangUnTV(context)
  }

  private fun onEventGroupDetailClick(data: Any?) {
    // id stays 0 when data is neither a NaviWidgetGangUnTv nor a NaviWidgetEventGroup; in that
    // case nothing is logged and the navigator is still called with 0.
    var id = 0L
    when (data) {
      is NaviWidgetGangUnTv -> {
        id = data.video!!.id
        AnalyticsEvents.logWidgetClick("아이템", WidgetType.VIDEO, data.title, data.parentIndex)
      }

      is NaviWidgetEventGroup -> {
        id = data.eventGroupId
        AnalyticsEvents.logWidgetClick("아이템", WidgetType.PAGE_GROUPS, data.title, data.parentIndex)
      }
    }
    // The target screen depends on the current member's isJapanese flag, not on the group.
    // Japanese members go through EventNavigator, everyone else through EventNavigator2.
    if (MemberManager.user.isJapanese) {
      talkroomNavigator.openEventGroup(id)
    } else {
      eventNavigator.goEventGroup(id)
    }
  }

  private fun onChattingClick(widget: NaviWidgetMyConsultation) {
    AmplitudeLogger.enterChatConsultation(
      type = ConsultationEntryPoint.WIDGET,
      content = widget.widgetLabel,
    )
    AnalyticsEvents.logWidgetClick(
      clickTargetName = "아이템",
      widgetType = WidgetType.MY_CONSULTATION,
      widgetName = widget.title,
      widgetIndex = widget.parentIndex,
    )
    // consultation and childIndex must be non-null. The label sent with the item is the string
    // resolved from the consultation process's resource id.
    val consultation = widget.consultation!!
    AnalyticsEvents.clickWidgetItem(
      itemId = consultation.id,
      parentIndex = widget.parentIndex,
      itemIndex = widget.childIndex!!,
      itemCategory = "CONSULTATION",
      parentId = widget.id,
      parentName = widget.title,
      hospitalId = consultation.hospitalInfo.id,
      label = Resource.getString(consultation.consProcess.strResId),
    )

    chatNavigator.goChattingConsultation(consultation.id)
  }

  private fun onConsultationStatusClick(widget: NaviWidgetMyConsultation) {
    // Logged with the 더보기 click target instead of 아이템, and no item-level event or Amplitude call
    // is sent before opening the status screen.
    AnalyticsEvents.logWidgetClick("더보기", WidgetType.MY_CONSULTATION, widget.title, widget.parentIndex)
    chatNavigator.goConsultationStatus()
  }

  private fun onNonsurgicalDetailClick(widget: NaviWidgetMyConsultation) {
    val consultation = widget.consultation!!
    // The Amplitude payload uses childIndex as its page. Unlike onChattingClick, no label is
    // passed to clickWidgetItem here.
    AmplitudeLogger.trackConsultationOnWidget(
      consultation.amplitudeService.buildConsultationStateData(
        page = widget.childIndex!!,
        widgetTitle = widget.widgetLabel,
      ),
    )
    AnalyticsEvents.logWidgetClick(
      clickTargetName = "아이템",
      widgetType = WidgetType.MY_CONSULTATION,
      widgetName = widget.title,
      widgetIndex = widget.parentIndex,
    )
    AnalyticsEvents.clickWidgetItem(
      itemId = consultation.id,
      parentIndex = widget.parentIndex,
      itemIndex = widget.childIndex!!,
      itemCategory = "CONSULTATION",
      parentId = widget.id,
      parentName = widget.title,
      hospitalId = consultation.hospitalInfo.id,
    )
    chatNavigator.goConsultationStatusDetail(consultation.id)
  }

  private fun onPurchaseInfoClick(widget: NaviWidgetMyConsultation) {
    // Returns silently when the consultation or its purchaseId is null, and nothing is logged on
    // this path.
    val purchaseId = widget.consultation?.purchaseId ?: return
    purchaseNavigator.goPurchaseInfo(purchaseId)
  }

  private fun onBannerClick(data: NaviWidgetBanner) {
    // Three reports precede navigation: Amplitude with the widget label and child index, then the
    // widget click and the item click keyed by parentIndex. Finally the banner's own action string
    // is opened as a deep link.
    AmplitudeLogger.trackHomeBanner(
      bannerId = data.banner.id,
      widgetLabel = data.widgetLabel,
      widgetIndex = data.childIndex,
    )
    AnalyticsEvents.logWidgetClick(
      clickTargetName = "아이템",
      widgetType = WidgetType.NOTICE_BANNER,
      widgetName = data.title,
      widgetIndex = data.parentIndex,
    )
    AnalyticsEvents.clickWidgetItem(
      itemId = data.banner.id,
      parentIndex = data.parentIndex,
      itemIndex = data.childIndex,
      itemCategory = "NOTICE",
      parentId = data.id,
      parentName = data.title,
    )
    DeepLinkHandler.handleLink(
      context,
      data.banner.getBannerAction(),
    )
  }

  private fun onConcernSurveyProcess() {
    myPageNavigator.openConcernSurvey()
  }

  private fun onTotalSearchClick(item: Any) {
    // Dispatches on the runtime type of item. A type not matched by any branch, or a Pair without
    // the expected widget, does nothing.
    when (item) {
      is Pair<*, *> -> {
        // 수술 추천 위젯
        val widget = item.first as? RecommendOperationGroupWidget
        // The Pair must hold a RecommendOperationGroupWidget first and an Int index second;
        // otherwise nothing happens.
        if (widget != null) {
          val index = item.second as Int
          val selectedItem = widget.operationGroupList[index]
          // The selected id is wrapped alone for the Amplitude payload; e.g. choosing index 2 of a
          // three-entry list logs only that third entry's id.
          val operationGroup = FindMyOperationGroup(arrayListOf(selectedItem.id))
          AmplitudeLogger.trackOperationGroupOnHome(
            FindMyOperationGroupMapper(operationGroup).getFindMyOperationGroup(widget.label),
          )
          // TREATMENT widgets search by the selected name with a one-element treatment list,
          // searching at once. Other kinds pass a new operation group holding just that id, the
          // false flag and the same origin.
          if (widget.entityType == WidgetKind.TREATMENT) {
            searchNavigator.goTotalSearch(
              SearchIntentParam(
                keyword = selectedItem.name,
                treatmentList = arrayListOf(Treatment(selectedItem.id.toLong(), selectedItem.name, selectedItem.name, null)),
                doSearchInstantly = true,
                searchOrigin = SearchOrigin.LINK_HOME_CONCERN,
              ),
            )
          } else {
            searchNavigator.goTotalSearch(
              FindMyOperationGroup(arrayListOf(selectedItem.id)),
              false,
              SearchOrigin.LINK_HOME_CONCERN,
            )
          }
        }
      }

      is NaviWidgetReview -> {
        // keyword prefers the treatment name, then the operation tag name, then an empty string.
        // treatment must be non-null for the list.
        searchNavigator.goTotalSearch(
          SearchIntentParam(
            keyword = item.treatment?.name ?: item.operationTag?.tagName ?: "",
            treatmentList = arrayListOf(item.treatment!!),
            doSearchInstantly = true,
          ),
        )
      }

      is Treatment -> {
        // A bare Treatment opens the ALL tab with origin LINK_HOME_EVALUATION. The
        // ConcernSearchFilter branch below opens the same tab without an origin.
        searchNavigator.goTotalSearch(
          SearchIntentParam(
            treatmentList = arrayListOf(item),
            firstShowTab = SearchTabType.ALL,
            doSearchInstantly = true,
            searchOrigin = SearchOrigin.LINK_HOME_EVALUATION,
          ),
        )
      }

      is ConcernSearchFilter -> {
        searchNavigator.goTotalSearch(
          SearchIntentParam(
            concernSearchFilter = item,
            firstShowTab = SearchTabType.ALL,
            doSearchInstantly = true,
          ),
        )
      }
    }
  }

  private fun onEvaluationReviewListClick(widget: NaviWidgetEvalReview) {
    // Only Amplitude is notified here, with the widget id, title, child index and label; no
    // AnalyticsEvents call is made before the evaluation detail opens.
    AmplitudeLogger.trackEvalOnWidget(
      widget.evaluation.amplitudeService.buildEvaluationWidgetData(
        widgetId = widget.id,
        widgetTitle = widget.title,
        index = widget.childIndex,
        text = widget.widgetLabel,
      ),
    )
    reviewNavigator.openEvaluationDetail(widget.evaluation.id)
  }

  private fun onEventCurationClick(item: Any?) {
    // Both widget kinds call the same curation screen with their id, title and non-null note,
    // differing only in the WidgetType logged. Other item types do nothing.
    when (item) {
      is NaviWidgetEvent -> {
        AnalyticsEvents.logWidgetClick("더보기", WidgetType.PAGES, item.title, item.parentIndex)
        eventNavigator.goEventCuration(item.id, item.title, item.note!!)
      }

      is NaviWidgetEventGroup -> {
        AnalyticsEvents.logWidgetClick("더보기", WidgetType.PAGE_GROUPS, item.title, item.parentIndex)
        eventNavigator.goEventCuration(item.id, item.title, item.note!!)
      }
    }
  }

  private fun onEventDetailClick(item: Any?) {
    // Each widget branch logs its click and yields its inner event. A bare Event navigates without
    // logging; anything else yields null and nothing happens.
    val event = when (item) {
      is NaviWidgetEvent -> {
        val eventInner = item.event!!
        val itemIndex = item.childIndex!!
        AmplitudeLogger.trackEventOnWidget(
          eventInner.amplitudeService.buildEventWidgetDataWithType(
            widgetType = WidgetType.PAGES,
            widgetTitle = item.title,
            widgetId = item.id,
            index = itemIndex,
            text = item.widgetLabel,
          ),
        )
        // childIndex 0 is labelled 큰이벤트 and any other index 작은이벤트; e.g. the card at index 2 is
        // sent as 작은이벤트. The PAGE_GROUPS branch sends no label.
        val category = if (item.childIndex != 0) "작은이벤트" else "큰이벤트"
        AnalyticsEvents.logWidgetClick(
          clickTargetName = "아이템",
          widgetType = WidgetType.PAGES,
          widgetName = item.title,
          widgetIndex = item.parentIndex,
        )
        AnalyticsEvents.clickWidgetItem(
          itemId = eventInner.id,
          itemName = eventInner.title,
          parentIndex = item.parentIndex,
          itemIndex = itemIndex,
          itemCategory = eventInner.eventType.name,
          parentId = item.id,
          parentName = item.title,
          hospitalId = eventInner.hospitalInfo.id,
          label = category,
        )
        eventInner
      }

      is NaviWidgetEventGroup -> {
        val eventInner = item.event!!
        val itemIndex = item.childIndex!!
        AmplitudeLogger.trackEventOnWidget(
          eventInner.amplitudeService.buildEventWidgetDataWithType(
            widgetType = WidgetType.PAGE_GROUPS,
            widgetTitle = item.title,
            widgetId = item.id,
            index = itemIndex,
            text = item.widgetLabel,
          ),
        )
        AnalyticsEvents.logWidgetClick(
          clickTargetName = "아이템",
          widgetType = WidgetType.PAGE_GROUPS,
          widgetName = item.title,
          widgetIndex = item.parentIndex,
        )
        AnalyticsEvents.clickWidgetItem(
          itemId = eventInner.id,
          itemName = eventInner.title,
          parentIndex = item.parentIndex,
          itemIndex = itemIndex,
          itemCategory = eventInner.eventType.name,
          parentId = item.id,
          parentName = item.title,
          hospitalId = eventInner.hospitalInfo.id,
        )
        eventInner
      }

      is Event -> item
      else -> null
    }
    if (event != null) {
      // Routing compares the event hospital's country with Locale.JAPAN's country code "JP".
      // onEventGroupDetailClick instead checks the member's flag.
      if (event.hospitalInfo.country == Locale.JAPAN.country) {
        talkroomNavigator.openEventDetail(event.eventType, event.id)
      } else {
        eventNavigator.goEventDetail(event.eventType, event.id)
      }
    }
  }

  private fun onEventRankingTreatmentClick(item: Pair<Treatment, CharSequence>) {
    eventNavigator.goEventRanking(item.first, item.second)
  }

  private fun onReviewDetailClick(widget: NaviWidgetReview) {
    // The indexes come from widget.position and widget.code rather than parentIndex and
    // childIndex. review and code must be non-null.
    AnalyticsEvents.logWidgetClick("큰시술후기", WidgetType.REVIEWS, widget.title, widget.position)
    val review = widget.review!!
    val code = widget.code!!
    AnalyticsEvents.clickWidgetItem(
      itemId = review.id,
      itemName = null,
      parentIndex = widget.position,
      itemIndex = code,
      itemCategory = "REVIEW",
      parentId = widget.id,
      parentName = widget.title,
      hospitalId = review.hospital?.id,
      memberId = review.writerId,
      label = "큰시술후기",
    )
    AppRouter.openReviewDetailFromReview(context, review, false)
  }

  private fun onGangUnPickClick(widget: NaviWidgetReview) {
    AnalyticsEvents.logWidgetClick("더보기", WidgetType.REVIEWS, widget.title, widget.position)
    // Opens the pick list through a fixed relative deep-link path rather than a navigator, after
    // logging a 더보기 click.
    DeepLinkHandler.handleLink(context, "/review/pick")
  }

  private fun onUserInterestedItemClick() {
    AppRouter.openInterestedEvents(context)
  }

  private fun onEvaluateNonsurgicalConsultation(purchaseId: Long) {
    reviewNavigator.openNonSurgicalEvaluation(purchaseId)
  }

  /**
   * Each branch casts item to the type its handler needs, so a mismatched item throws
   * ClassCastException. GO_TOTAL_SEARCH requires a non-null item. Three handlers take Any? and
   * sort the item out themselves. Events not listed fall to else and are ignored.
   */
  fun dispatchWidgetClick(action: NavigationEvent, item: Any?) {
    when (action) {
      NavigationEvent.GO_NAVI -> onNaviButtonClick(item as WidgetButton)
      NavigationEvent.GO_GANG_UN_TV -> onGangUnTvClick(item as NaviWidgetGangUnTv)
      NavigationEvent.GO_EVENT_GROUP_DETAIL -> onEventGroupDetailClick(item)
      NavigationEvent.GO_CHATTING -> onChattingClick(item as NaviWidgetMyConsultation)
      NavigationEvent.GO_CONSULTATION_STATUS -> onConsultationStatusClick(item as NaviWidgetMyConsultation)
      NavigationEvent.GO_NONSURGICAL_CONSULTATION_STATUS_DETAIL -> onNonsurgicalDetailClick(item as NaviWidgetMyConsultation)
      NavigationEvent.GO_PURCHASE_INFO -> onPurchaseInfoClick(item as NaviWidgetMyConsultation)
      NavigationEvent.GO_BANNER -> onBannerClick(item as NaviWidgetBanner)
      NavigationEvent.GO_TOTAL_SEARCH -> onTotalSearchClick(item!!)
      NavigationEvent.GO_CONCERN_SURVEY_PROCESS -> onConcernSurveyProcess()
      NavigationEvent.GO_EVALUATION_REVIEW_LIST -> onEvaluationReviewListClick(item as NaviWidgetEvalReview)
      NavigationEvent.GO_EVENT_CURATION -> onEventCurationClick(item)
      // Both detail events share one handler. The Japanese navigator is picked from the event's
      // hospital country, not from which of the two events fired.
      NavigationEvent.GO_EVENT_DETAIL,
      NavigationEvent.GO_JAPAN_EVENT_DETAIL,
      -> onEventDetailClick(item)

      // For this event the item is a boxed Long purchase id rather than a widget.
      NavigationEvent.GO_EVALUATE_NONSURGICAL_CONSULTATION -> onEvaluateNonsurgicalConsultation(item as Long)
      NavigationEvent.GO_GANG_UN_PICK -> onGangUnPickClick(item as NaviWidgetReview)
      NavigationEvent.GO_REVIEW_DETAIL -> onReviewDetailClick(item as NaviWidgetReview)
      // Only the Pair itself is checked at runtime. Its element types are erased, so a mismatch
      // surfaces only when first or second is used as Treatment or CharSequence.
      NavigationEvent.GO_EVENT_RANKING_TREATMENT -> onEventRankingTreatmentClick(item as Pair<Treatment, CharSequence>)
      NavigationEvent.GO_USER_INTERESTED_ITEM -> onUserInterestedItemClick()
      else -> Unit
    }
  }
}
