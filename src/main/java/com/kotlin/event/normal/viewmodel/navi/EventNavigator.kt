/*
 * Maps a NavigationEvent and its untyped parameter onto screen launches through navigator helpers
 * built from one Context. Chat, reservation and purchase routes first pass through a
 * ConsentDialog. Only its completion runs the follow-up, after any checked marketing types are
 * saved through the view model. Chat routes also check the event's previous consultation and can
 * reopen its existing chat room instead of starting a new request. The other routes cast params
 * and launch directly.
 */
package com.kotlin.event.normal.viewmodel.navi

import android.content.Context
import app.analytics3.NavigationEvent
import app.navigation.EvaluationNavigator
import app.navigation.HospitalDetailNavigator
import app.navigation.WebViewLauncher
import com.valravo.sister.R
import com.kotlin.dialog.ConsentDialog
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.event.normal.ui.ChattingHistoryDialog
import com.kotlin.event.normal.viewmodel.EventViewModel
import com.kotlin.model.Banner
import com.kotlin.model.Event
import com.kotlin.util.DeepLinkHandler
import com.kotlin.web.data.model.WebViewParam
import consultation.navigation.ConsultationNavigator
import purchase.navigation.PurchaseNavigator

class EventNavigator(
    private val context: Context,
    private val viewModel: EventViewModel,

    ) {
    /**
     * All navigators share the constructor Context and are created eagerly with this object.
     */
    private val consultationNavigator = ConsultationNavigator(context)
    private val evaluationNavigator = EvaluationNavigator(context)
    private val hospitalNavigator = HospitalDetailNavigator(context)
    private val webNavigator = WebViewLauncher(context)
    private val purchaseNavigator = PurchaseNavigator(context)



    /**
     * Each branch casts params to its own type (Event, Long, Pair, Triple, Banner or
     * WebViewParam), and a wrong type fails at runtime. Unlisted events fall into the empty else.
     */
    fun navigate(type: NavigationEvent, params: Any?) {
        when (type) {
            NavigationEvent.GO_EVALUATION_LIST -> openEvaluationListByPair(params as Pair<Long, EntityType>)
            NavigationEvent.GO_BANNER -> openBanner(params as Banner)
            NavigationEvent.GO_CHATTING -> {
                val eventData = params as Event
                openChattingWithPreviousCheck(eventData) {
                    openChattingConsultation(eventData.id, eventData.hospitalInfo.name, it)
                }
            }
            NavigationEvent.GO_TREATMENT_BUNDLE_RESERVATION -> {
                // The cast sits inside the consent callback, so it runs only after the user
                // completes consent.
                requestTermsConsent {
                    val eventData = params as Event
                    openTreatmentBundleReservation(eventData.id, eventData.hospitalInfo.name, it)
                }
            }
            NavigationEvent.GO_DIRECT_RESERVATION -> {
                val eventData = params as Event
                // Same flow as GO_CHATTING, but the request is opened with
                // MeansType.RESERVATION_CHAT.
                openChattingWithPreviousCheck(eventData) {
                    openReservationChat(eventData.id, eventData.hospitalInfo.name, it)
                }
            }
            NavigationEvent.GO_EVALUATION_REVIEW_LIST -> openEvaluationReviewList(params as Triple<Long, EntityType, Long>)
            NavigationEvent.GO_HOSPITAL_DETAIL -> openHospitalDetail(params as Long)
            NavigationEvent.GO_WEB_VIEW -> openWebView(params as WebViewParam)
            NavigationEvent.GO_PURCHASE_DETAIL -> {
                // The Boolean from consent is ignored; the detail page opens only once consent is
                // completed.
                requestPurchaseConsent { openPurchaseDetailPage(params as Event) }
            }
            NavigationEvent.GO_CHATTING_ROOM -> openChatRoom(params as Long)
            else -> {}
        }
    }

    private fun openBanner(bannerData: Banner) {
        // Banner clicks are resolved as deep links from the banner's action.
        DeepLinkHandler.handleLink(context, bannerData.action)
    }


    // 채팅 문의 할때 previousConsultation 의 유무를 확인한다
    // 있으면 팝업창 띄우고 확인, 없으면 terms 동의창 띄우고 해당 창 확인 여부를 결과 처리 block 의 argument 값으로 넘겨준다
    private fun openChattingWithPreviousCheck(event: Event, invoker: (Boolean) -> Unit) {
        val consultation = event.previousConsultation
        if (consultation != null && consultation.hasChatRoom()) {
            ChattingHistoryDialog(context, consultation.createTime) {
                // A result of 0 reopens the existing chat room by consultation id and skips
                // consent. Any other value goes through terms consent, like the path with no chat
                // history.
                if (it == 0) {
                    openChatRoom(consultation.id)
                } else {
                    requestTermsConsent { invoker(it) }
                }
            }.show()
        } else {
            requestTermsConsent { invoker(it) }
        }
    }

    private fun openChattingConsultation(targetId: Long, targetName: String, agreeTerms: Boolean) {
        consultationNavigator.goChattingConsultationRequest(ConsultationTargetType.EVENT_CHAT, targetId, targetName, MeansType.CHAT, agreeTerms)
    }

    private fun openChatRoom(consultationId: Long) {
        consultationNavigator.goChattingConsultation(consultationId)
    }

    private fun openTreatmentBundleReservation(targetId: Long, targetName: String, agreeTerms: Boolean) {
        // Unlike the chat routes, no MeansType is passed here.
        consultationNavigator.goConsultationRequest(ConsultationTargetType.EVENT, targetId, targetName, null, agreeTerms)
    }

    private fun openReservationChat(targetId: Long, targetName: String, agreeTerms: Boolean) {
        consultationNavigator.goChattingConsultationRequest(ConsultationTargetType.EVENT_CHAT, targetId, targetName, MeansType.RESERVATION_CHAT, agreeTerms)
    }

    private fun openEvaluationListByPair(entityIdAndEntityType: Pair<Long, EntityType>) {
        // Argument order is swapped: the pair holds id then type, while the navigator takes type
        // then id.
        evaluationNavigator.goEvaluationReviewList(entityIdAndEntityType.second, entityIdAndEntityType.first)
    }

    private fun openEvaluationReviewList(entityIdAndTypeAndId: Triple<Long, EntityType, Long>) {
        // The Triple is read as id, then type, then an extra Long passed as the third argument.
        evaluationNavigator.goEvaluationReviewList(entityIdAndTypeAndId.second, entityIdAndTypeAndId.first, entityIdAndTypeAndId.third)
    }

    private fun openHospitalDetail(hospitalId: Long) {
        hospitalNavigator.goHospitalDetail(hospitalId)
    }

    private fun openWebView(webViewParam: WebViewParam) = webNavigator.launch(webViewParam)

    /**
     * invoker is called only from the complete click, always with true. Marketing types are saved
     * first, and only when the dialog reports some.
     */
    private fun requestTermsConsent(invoker: (Boolean) -> Unit) {
        ConsentDialog.Builder(context)
            .setTitle(context.getString(R.string.terms_consent))
            .setDescription(context.getString(R.string.require_consent))
            .setAcceptType(MemberAcceptanceType.CONSULTATION)
            .setOnCompleteClick {
                it.checkedMarketingTypes?.let { viewModel.putMemberConsent(it) }
                invoker(true)
            }
            .show()
    }

    /**
     * Same flow as requestTermsConsent, but with PURCHASE acceptance, purchase wording and a
     * custom complete button label.
     */
    private fun requestPurchaseConsent(invoker: (Boolean) -> Unit) {
        ConsentDialog.Builder(context)
            .setTitle(context.getString(R.string.terms_consent))
            .setDescription(context.getString(R.string.require_consent_purchase))
            .setAcceptType(MemberAcceptanceType.PURCHASE)
            .setCompleteBtnText(context.getString(R.string.purchase_after_consent))
            .setOnCompleteClick {
                it.checkedMarketingTypes?.let { viewModel.putMemberConsent(it) }
                invoker(true)
            }
            .show()
    }

    /**
     * `hospitalInfo.id` is passed as the hospital id.
     */
    private fun openPurchaseDetailPage(event: Event) {
        // The event id is sent as the bundle group id, alongside the event's bundle ids.
        purchaseNavigator.goPurchaseDetailWithItems(
            bundleGroupId = event.id,
            hospitalId = event.hospitalInfo.id,
            bundleIds = event.bundleIds
        )
    }
}
