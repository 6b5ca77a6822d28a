/*
 * Turns navigation events from the evaluation screens into screen openings, casting the untyped
 * payload to the id or parameter each destination needs. Most destinations go through navigator
 * objects that the constructor builds once from the same Context. Doctor detail and the photo
 * viewer go through AppRouter directly. Events not listed do nothing.
 */
package com.kotlin.evaluation.viewmodel

import android.content.Context
import com.valravo.sister.util.AppRouter
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.event.normal.viewmodel.navi.NaviEvent
import com.kotlin.search.model.SearchIntentParam
import app.analytics3.NavigationEvent
import app.navigation.EvaluationNavigator as EvaluationDetailNavigator
import app.navigation.HospitalDetailNavigator
import app.navigation.SearchNavigator
import app.navigation.UserProfileNavigator

class EvaluationNavigator(private val context: Context) {
    private val eventNavigator = EventNavigator2(context)
    /**
     * This navigator is used only for the total search destination.
     */
    private val doctorNavigator = SearchNavigator(context)
    private val evaluationNavigator = EvaluationDetailNavigator(context)
    private val profileNavigator = UserProfileNavigator(context)
    private val hospitalNavigator = HospitalDetailNavigator(context)

    /**
     * A payload of the wrong type fails at the cast with ClassCastException, for example a boxed
     * Int where a Long id is expected.
     */
    fun navigate(type: NavigationEvent, data: Any?) {
        when (type) {
            NavigationEvent.GO_EVENT_DETAIL -> openEventDetail(data as NaviEvent)
            NavigationEvent.GO_TOTAL_SEARCH -> openTotalSearch(data as SearchIntentParam)
            NavigationEvent.GO_DOCTOR_DETAIL -> openDoctorDetail(data as Long)
            NavigationEvent.GO_USER_PROFILE -> openUserProfile(data as Long)
            // The list and the String of the pair are handed to AppRouter.openPhotoViewerList as
            // its second and third arguments.
            NavigationEvent.GO_PHOTO_VIEW -> openPhotoView(data as Pair<ArrayList<String>, String>)
            NavigationEvent.GO_HOSPITAL_DETAIL -> openHospitalDetail(data as Long)
            NavigationEvent.GO_EVALUATION_DETAIL -> openEvaluationDetail(data as Long)
            else -> {
                // No navigation for other events
            }
        }
    }

    private fun openTotalSearch(param: SearchIntentParam) = doctorNavigator.goTotalSearch(param)

    private fun openDoctorDetail(doctorId: Long) = AppRouter.openDoctorDetailById(context, doctorId)

    private fun openEventDetail(event: NaviEvent) = eventNavigator.goEventDetail(event.eventType, event.id)

    private fun openUserProfile(userId: Long) = profileNavigator.goUserProfile(userId)

    private fun openPhotoView(data: Pair<ArrayList<String>, String>) =
        AppRouter.openPhotoViewerList(context, data.first, data.second)

    private fun openHospitalDetail(hospitalId: Long) = hospitalNavigator.goHospitalDetail(hospitalId)

    private fun openEvaluationDetail(evaluationId: Long) =
        evaluationNavigator.openEvaluationDetail(evaluationId)
}
