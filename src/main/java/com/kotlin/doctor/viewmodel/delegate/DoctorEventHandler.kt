/*
 * Handles navigation actions from the doctor screen. A tapped video id is matched against the view
 * model's loaded videos and the match is opened. Chat and treatment-bundle requests first show a
 * consent dialog. When that dialog completes, any checked marketing consents are sent through the
 * view model before the consultation request screen opens. Other actions do nothing.
 */
package com.kotlin.doctor.viewmodel.delegate

import android.content.Context
import com.valravo.sister.R
import app.analytics3.NavigationEvent
import com.kotlin.dialog.ConsentDialog
import com.kotlin.doctor.viewmodel.DoctorViewModel
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import app.hospital.navigation.EventNavigator
import com.kotlin.model.doctor.Doctor
import consultation.navigation.ConsultationNavigator

class DoctorEventHandler(
    private val context: Context,
    private val viewModel: DoctorViewModel
) {
    /**
     * Both consent dialogs use this to open the consultation request once consent completes.
     */
    private val consultationTracker = ConsultationNavigator(context)
    private val navigator = EventNavigator2(context)

    /**
     * The payload's type depends on the action: a Long video id for the video case and a Doctor
     * for the two consultation cases. A mismatched payload makes the cast throw.
     */
    fun navigate(action: NavigationEvent, payload: Any?) {
        when (action) {
            // The tapped video (its id) plays in the app's player, as on the hospital page, not an event group of that id
            NavigationEvent.GO_GANG_UN_TV_DETAIL ->
                viewModel.getVideos().value?.firstOrNull { it.id == payload as Long }?.let { EventNavigator(context).openVideo(it) }

            NavigationEvent.GO_CHATTING -> {
                val doctor = payload as Doctor
                showChatConsent(doctor)
            }

            NavigationEvent.GO_TREATMENT_BUNDLE_RESERVATION -> {
                val doctor = payload as Doctor
                showTreatmentBundleConsent(doctor)
            }

            else -> Unit
        }
    }

    private fun showChatConsent(doctor: Doctor) {
        ConsentDialog.Builder(context)
            .setTitle(context.getString(R.string.terms_consent))
            .setDescription(context.getString(R.string.require_consent))
            .setAcceptType(MemberAcceptanceType.CONSULTATION)
            .setOnCompleteClick { dialog ->
                dialog.checkedMarketingTypes?.let { viewModel.putMemberConsent(it) }
                // Marketing consents are saved before this call, and a null hospital name is
                // passed as an empty string.
                consultationTracker.goChattingConsultationRequest(
                    ConsultationTargetType.DOCTOR,
                    doctor.id,
                    doctor.hospitalName ?: "",
                    MeansType.CHAT,
                    true,
                )
            }
            .show()
    }

    private fun showTreatmentBundleConsent(doctor: Doctor) {
        ConsentDialog.Builder(context)
            .setTitle(context.getString(R.string.terms_consent))
            .setDescription(context.getString(R.string.require_consent))
            .setAcceptType(MemberAcceptanceType.CONSULTATION)
            .setOnCompleteClick { dialog ->
                dialog.checkedMarketingTypes?.let { viewModel.putMemberConsent(it) }
                // This matches the chat request except that the means argument is null instead of
                // MeansType.CHAT.
                consultationTracker.goConsultationRequest(
                    ConsultationTargetType.DOCTOR,
                    doctor.id,
                    doctor.hospitalName ?: "",
                    null,
                    true,
                )
            }
            .show()
    }
}
