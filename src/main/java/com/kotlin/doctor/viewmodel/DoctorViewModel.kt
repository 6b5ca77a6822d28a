/*
 * Loads a doctor's detail, videos and reviews into LiveData, and turns user taps into dialog,
 * navigation and analytics events. requestDoctorDetail fetches the doctor and the videos in
 * parallel on the IO dispatcher and posts both. It then fetches reviews using the loaded doctor's
 * id and hospital id. onActionSelected reads the doctor LiveData, so a doctor must have been
 * posted before it is called. The getters expose read-only views of the private mutable holders.
 */
package com.kotlin.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.doctor.DoctorRepository
import analytics.BrazeTracker
import com.kotlin.base.BaseViewModel
import com.kotlin.base.coroutine.handle
import com.kotlin.base.coroutine.handlePair
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.event.normal.viewmodel.dialog.EventDialogType
import com.kotlin.model.MemberManager
import com.kotlin.model.Review
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.profile.usecase.PutMemberConsentSilentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.state2.AmplitudeEvent
import app.state2.Navigation
import app.state2.PendingAction

class DoctorViewModel(
        private val doctorRepository: DoctorRepository
) : BaseViewModel() {

    private val doctor = MutableLiveData<Doctor>()
    private val reviews = MutableLiveData<List<Review>>()
    private val videos = MutableLiveData<List<VideoModel>>()

    /**
     * Show call dialog.
     */
    private fun showCallDialog(doctor: Doctor) =
            sendDialog(PendingAction(EventDialogType.CALL_DIALOG, doctor))

    /**
     * Navigate to chatting with the doctor.
     */
    private fun startChatting(doctor: Doctor) =
            sendNavigation(Navigation(NavigationEvent.GO_CHATTING, doctor))

    /**
     * Navigate to treatment bundle reservation.
     */
    private fun openTreatmentBundleReservation(doctor: Doctor) =
            sendNavigation(Navigation(NavigationEvent.GO_TREATMENT_BUNDLE_RESERVATION, doctor))

    /**
     * Tracks the consultation start and handles the selected [action]:
     * 0 call, 1 chat, 2 treatment bundle reservation.
     */
    fun onActionSelected(action: Int) {
        // Logs to Braze before branching, so the start is tracked even for an action outside 0..2;
        // throws NullPointerException if no doctor has been posted yet.
        BrazeTracker.logStartConsultation(getDoctor().value!!.getBrazeService().toBrazeDoctor(ConsultationOrigin.DOCTOR))
        // Any other action value matches no branch and does nothing beyond the tracking above.
        when (action) {
            0 -> showCallDialog(
                getDoctor().value!!
            )
            1 -> startChatting(
                getDoctor().value!!
            )
            2 -> openTreatmentBundleReservation(
                getDoctor().value!!
            )
        }
    }

    fun onVideoClicked(videoModel: VideoModel) {
        // Analytics receives the whole video model, while navigation receives only its id.
        sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_GANG_UN_TV, videoModel))
        sendNavigation(Navigation(NavigationEvent.GO_GANG_UN_TV_DETAIL, videoModel.id))
    }

    fun getDoctor(): LiveData<Doctor> = doctor
    fun getReviews(): LiveData<List<Review>> = reviews
    fun getVideos(): LiveData<List<VideoModel>> = videos

    fun putMemberConsent(request: MemberMarketingConsentRequest) = launch {
        // Does nothing when no user is signed in; otherwise passes that user's id and the request
        // to PutMemberConsentSilentUseCase.
        MemberManager.safeGetUser()?.let { PutMemberConsentSilentUseCase(it.id, request) }
    }

    fun requestDoctorDetail(doctorId: Long) = launch {
        // Both requests start at once, and handlePair hands their results to the block as d and v.
        val doctorAsync = async(Dispatchers.IO) { doctorRepository.getDoctor(doctorId) }
        val videoAsync = async(Dispatchers.IO) { doctorRepository.getDoctorVideos(doctorId) }

        handlePair(doctorAsync, videoAsync) { d, v ->
            sendAmplitude(AmplitudeEvent(UserActionEvent.VIEW_DOCTOR_DETAIL, d.data))
            // postValue delivers on the main thread, so observers may see the doctor and videos
            // slightly after this block runs.
            doctor.postValue(d.data)
            videos.postValue(v.data)

            // Reviews need the doctor's id and hospital id, so they are requested only after the
            // doctor result arrives, not in parallel with it.
            val reviewAsync = async(Dispatchers.IO) {
                doctorRepository.getNewReviews(
                    d.data.id,
                    d.data.hospitalId
                )
            }
            handle(reviewAsync) { rs -> reviews.postValue(rs.data) }
        }
    }
}
