/*
 * Lists the states a consultation or booking can be in and turns a state into a localized label
 * for three different screens. Each method resolves a string resource through Resource at call
 * time. States a screen does not label fall through to the empty string resource.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource

enum class ConsultationState {
    ALL, NOT_CONFIRMED, NONE, FIXED, CALLED, RECALL, NOTANSWER, GONE, CANCELED,
    VISITED, VISIT_CANCELED, VISITED_AND_GONE, OPERATED, OPERATION_BOOKED, OPERATION_CANCELED, FINISHED,
    ;

    /**
     * Groups states into waiting, confirmed, treated or cancelled labels. ALL, NOT_CONFIRMED,
     * NOTANSWER, CANCELED and FINISHED get the empty string here.
     */
    fun getReservationState() = when (this) {
        NONE, CALLED, RECALL -> Resource.getString(R.string.waiting_for_reservation_confirmation)
        FIXED, VISITED, OPERATION_BOOKED -> Resource.getString(R.string.confirmation_of_reservation)
        OPERATED -> Resource.getString(R.string.treatment_completed)
        GONE, VISIT_CANCELED, VISITED_AND_GONE, OPERATION_CANCELED -> Resource.getString(R.string.cancel_reservation)
        else -> Resource.getString(R.string.empty)
    }

    /**
     * This is the chat-screen variant: CALLED, RECALL and NOTANSWER show the chatting-button text.
     * NOT_CONFIRMED is not mapped, so it returns empty.
     */
    fun getChattingConsultationState() = when (this) {
        NONE -> Resource.getString(R.string.consultation_process_request)
        FIXED -> Resource.getString(R.string.visit_expected)
        CALLED, RECALL, NOTANSWER -> Resource.getString(R.string.event_detail_chatting_btn)
        VISITED -> Resource.getString(R.string.consultation_status_finish_visit)
        OPERATED -> Resource.getString(R.string.operation_finished)
        OPERATION_BOOKED -> Resource.getString(R.string.operation_expected)
        else -> Resource.getString(R.string.empty)
    }

    /**
     * This is identical to the chat variant except that the contact group shows the call-button
     * text and also covers NOT_CONFIRMED.
     */
    fun getNormalConsultationState() = when (this) {
        NONE -> Resource.getString(R.string.consultation_process_request)
        FIXED -> Resource.getString(R.string.visit_expected)
        CALLED, RECALL, NOTANSWER, NOT_CONFIRMED -> Resource.getString(R.string.event_detail_call_btn)
        VISITED -> Resource.getString(R.string.consultation_status_finish_visit)
        OPERATED -> Resource.getString(R.string.operation_finished)
        OPERATION_BOOKED -> Resource.getString(R.string.operation_expected)
        else -> Resource.getString(R.string.empty)
    }
}
