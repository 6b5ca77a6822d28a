/*
 * Turns NavigationEvent values into screen launches. goDetail switches on the event and casts the
 * optional payload to what the destination needs. It then calls either an AppRouter helper or one
 * of the navigators built once from the constructor context. Events it doesn't list are ignored.
 * The payload defaults to null for destinations such as consultation status that need none.
 */
package com.kotlin.hospital.v2.viewmodel.delegate

import android.content.Context
import app.analytics3.NavigationEvent
import app.hospital.navigation.EventNavigator
import app.navigation.ReviewDetailNavigator
import app.navigation.SearchNavigator
import app.navigation.UserProfileNavigator
import app.navigation.WebViewLauncher
import com.google.android.gms.maps.model.LatLng
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.EventType
import com.kotlin.hospital.v2.data.model.response.Hospital
import hospital.model.HospitalReviewClickEventModel
import hospital.model.HospitalReviewWriterClickEventModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.web.data.model.WebViewParam
import consultation.navigation.ConsultationNavigator

class HospitalNavigationDelegate(private val context: Context) {

    /**
     * All navigators are created eagerly when the delegate is built and share its context for its
     * whole lifetime.
     */
    private val searchNavigator = SearchNavigator(context)
    private val japanEventNavigator = EventNavigator(context)
    private val reviewNavigator = ReviewDetailNavigator(context)
    private val userProfileNavigator = UserProfileNavigator(context)
    private val webViewNavigator = WebViewLauncher(context)
    private val consultationStatusNavigator = ConsultationNavigator(context)

    private fun openConsultationStatus() {
        consultationStatusNavigator.goConsultationStatus()
    }

    private fun openGoogleMap(hospital: Hospital) {
        // Both coordinates must be non-null, or nothing opens. The second check drops ?. because
        // the first null-safe check already proved addressInfos non-null.
        if (hospital.addressInfos?.lat != null && hospital.addressInfos.lng != null)
            AppRouter.openGoogleMaps(
                context = context,
                hospitalName = hospital.name,
                latLng = LatLng(hospital.addressInfos.lat.toDouble(), hospital.addressInfos.lng.toDouble())
            )
    }

    private fun openUrl(url: String) {
        webViewNavigator.openUrl(url)
    }

    private fun openWebViewParam(param: WebViewParam) {
        webViewNavigator.launch(param)
    }

    /**
     * All four click-model fields are forwarded unchanged, so the model alone decides keyboard,
     * save and scroll behaviour on the review screen.
     */
    private fun openReviewDetail(event: HospitalReviewClickEventModel) {
        reviewNavigator.goReviewDetail(
            reviewId = event.reviewId,
            showCommentKeyboard = event.showCommentKeyboard,
            saveReview = event.saveReview,
            scrollToCommentId = event.scrollToCommentId
        )
    }

    private fun openTotalSearch(param: SearchIntentParam) {
        searchNavigator.goTotalSearch(param)
    }

    private fun openUserProfile(event: HospitalReviewWriterClickEventModel) {
        userProfileNavigator.goUserProfile(event.writerId, null, event.userProfileTabType)
    }

    /**
     * A String opens as a plain URL and a WebViewParam goes through launch. Any other type,
     * including null, is silently ignored rather than throwing.
     */
    private fun openWebContent(o: Any?) {
        when (o) {
            is String -> {
                openUrl(o)
            }
            is WebViewParam -> {
                openWebViewParam(o)
            }
        }
    }


    /**
     * o must match the destination: a Long id for the doctor list and event detail, and the
     * matching model for the other cases. Null or a wrong type throws at the cast, except for the
     * web view and consultation status.
     */
    fun goDetail(type: NavigationEvent, o: Any? = null) {
        when (type) {
            NavigationEvent.GO_DOCTOR_LIST -> {
                AppRouter.openDoctorList(context, o as Long)
            }
            NavigationEvent.GO_DOCTOR_DETAIL -> {
                AppRouter.openDoctorDetail(context, o as Doctor)
            }
            NavigationEvent.GO_JAPAN_EVENT_DETAIL -> {
                // The event detail is always opened as EventType.EVENT, with the payload used as
                // the event id.
                japanEventNavigator.openEventDetail(eventType = EventType.EVENT, o as Long)
            }

            NavigationEvent.GO_REVIEW_DETAIL -> {
                openReviewDetail(o as HospitalReviewClickEventModel)
            }
            NavigationEvent.GO_TOTAL_SEARCH -> {
                openTotalSearch(o as SearchIntentParam)
            }
            NavigationEvent.GO_USER_PROFILE -> {
                openUserProfile(o as HospitalReviewWriterClickEventModel)
            }

            NavigationEvent.GO_WEB_VIEW -> {
                openWebContent(o)
            }
            NavigationEvent.GO_GOOGLE_MAP -> {
                openGoogleMap(o as Hospital)
            }
            NavigationEvent.GO_CONSULTATION_STATUS -> {
                openConsultationStatus()
            }
            else -> {}
        }
    }
}
