/*
 * Maps a NavigationEvent and its untyped payload to a single navigator call, so callers can
 * request navigation without knowing which screen or launcher serves it. handleNavigation casts
 * the data to the type each event expects. It then passes the data to a private open method or,
 * for reservation detail, straight to ConsultationNavigator. Every navigator is created once with
 * the same context when the handler is built, so the context's needs apply to the whole handler.
 * For example, result-based starts need that context to be an Activity.
 */
package consultation.navigation

import android.content.Context

import app.analytics3.NavigationEvent
import app.hospital.navigation.EventNavigator
import app.navigation.EvaluationNavigator
import app.navigation.HospitalDetailNavigator
import app.navigation.WebViewLauncher

import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.ConsultationType
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.event.normal.viewmodel.navi.NaviEvent
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalDetailLauncher
import com.kotlin.model.Banner
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.Purchase
import com.kotlin.util.DeepLinkHandler

import purchase.navigation.PurchaseNavigator

class NavigationEventHandler(private val context: Context) {

    private val consultationNavigator = ConsultationNavigator(context)
    private val consultationDetailNavigator = EvaluationNavigator(context)
    private val naviEventNavigator = EventNavigator2(context)
    private val hospitalNavigator = HospitalDetailNavigator(context)
    private val japanEventNavigator = EventNavigator(context)
    private val jpHospitalNavigator = HospitalDetailLauncher(context)
    private val purchaseNavigator = PurchaseNavigator(context)
    private val webViewNavigator = WebViewLauncher(context)

    /**
     * Each event fixes its payload type: a Long id, a NaviEvent, a Consultation, a String, a
     * Banner, a Purchase or a Triple. A null or wrongly typed payload throws at the cast. The
     * suppression covers the Triple cast, whose type arguments are erased at runtime, so only the
     * Triple class itself is checked.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleNavigation(type: NavigationEvent, data: Any?) {
        when (type) {
            NavigationEvent.GO_NONSURGICAL_CONSULTATION_STATUS_DETAIL -> openConsultationStatusDetail(data as Long)
            NavigationEvent.GO_EVENT_DETAIL -> openEvent(data as NaviEvent)
            NavigationEvent.GO_HOSPITAL_DETAIL -> openHospitalDetail(data as Long)
            // The Japan event and Japan hospital events take the same payload types as
            // GO_EVENT_DETAIL and GO_HOSPITAL_DETAIL, but they go through separate navigators.
            NavigationEvent.GO_JAPAN_EVENT_DETAIL -> openJapanEvent(data as NaviEvent)
            NavigationEvent.GO_JP_HOSPITAL_DETAIL -> openJpHospitalDetail(data as Long)
            NavigationEvent.GO_EVALUATE_NONSURGICAL_CONSULTATION -> openEvaluateNonsurgicalConsultation(data as Consultation)
            NavigationEvent.GO_CHATTING -> openChatting(data as Long)
            NavigationEvent.GO_PHONE_CALL -> openPhoneCall(data as String)
            NavigationEvent.GO_MAIN_WITH_DEEP_LINK -> openMainWithDeepLink(data as String)
            NavigationEvent.GO_BANNER -> openBanner(data as Banner)
            NavigationEvent.GO_PURCHASE_INFO -> openPurchaseInfo(data as Purchase)
            NavigationEvent.GO_PUMKIN_REQUEST -> openPumkinRequest(data as Consultation)
            NavigationEvent.GO_RESERVATION_STATUS_DETAIL -> consultationNavigator.goReservationStatusDetail(data as Triple<Long, Long, ConsultationType>)
            else -> { }
        }
    }

    private fun openConsultationStatusDetail(consultationId: Long) {
        consultationNavigator.goConsultationStatusDetail(consultationId)
    }

    private fun openEvent(event: NaviEvent) {
        naviEventNavigator.goEventDetail(event.eventType, event.id)
    }

    private fun openHospitalDetail(hospitalId: Long) {
        hospitalNavigator.goHospitalDetail(hospitalId)
    }

    private fun openJapanEvent(event: NaviEvent) {
        japanEventNavigator.openEventDetail(event.eventType, event.id)
    }

    private fun openJpHospitalDetail(hospitalId: Long) {
        jpHospitalNavigator.openHospitalDetail(hospitalId)
    }

    private fun openEvaluateNonsurgicalConsultation(consultation: Consultation) {
        consultationDetailNavigator.openNonSurgicalEvaluationForConsultation(consultation)
    }

    /**
     * Uses the chat defaults, so firstApply is false and visitDateTime is null.
     */
    private fun openChatting(consultationId: Long) {
        consultationNavigator.goChattingConsultation(consultationId)
    }

    private fun openPhoneCall(phoneNumber: String) {
        AppRouter.dialPhone(context, phoneNumber)
    }

    private fun openMainWithDeepLink(deepLink: String) {
        AppRouter.openDeepLink(context, deepLink)
    }

    private fun openBanner(banner: Banner) {
        // Only the banner's action value is passed on, and DeepLinkHandler decides where it leads.
        DeepLinkHandler.handleLink(context, banner.getBannerAction())
    }

    private fun openPurchaseInfo(purchase: Purchase) {
        purchaseNavigator.goPurchaseInfo(purchaseId = purchase.id, status = purchase.status)
    }

    private fun openPumkinRequest(consultation: Consultation) {
        // The consultation id is sent as the string value of the cid parameter.
        webViewNavigator.openAfterCareForm(hashMapOf("cid" to "${consultation.id}"))
    }
}
