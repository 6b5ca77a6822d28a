/*
 * Builds the ordered list of consultation request types to show as buttons, from availability
 * flags and flags describing the viewer and the event's state. getList fills one shared list by
 * calling three builders in a fixed order. Each builder returns early unless its own gate holds.
 * The Korean and foreigner builders exclude each other through isKorean. The doctor builder is
 * gated separately and can still append a reservation.
 */
package com.kotlin.model.event

import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.enumeration.RequestConsultationType.CALL
import com.kotlin.enumeration.RequestConsultationType.CHATTING
import com.kotlin.enumeration.RequestConsultationType.REALTIME_RESERVATION
import com.kotlin.enumeration.RequestConsultationType.RESERVATION
import com.kotlin.enumeration.RequestConsultationType.RESERVATION_CHAT

class ConsultationButtons(
        private val canPhoneConsultation: Boolean,
        private val canChatConsultation: Boolean,
        private val canNormalConsultation: Boolean,
        private val canRealtimeConsultation: Boolean,

        private val authTenderView: Boolean,
        private val isClosed: Boolean = false,
        private val isDoctorConsultation: Boolean = false,
        private val isKorean: Boolean,
        private val visibleForeignChatButtons: List<RequestConsultationType> = listOf(CHATTING, RESERVATION_CHAT)
) {

    /**
     * Runs only when the event is open, tender view is allowed and the viewer is Korean. Real-time
     * reservation takes precedence over normal reservation, so at most one reservation type is
     * added: with both flags true, only REALTIME_RESERVATION is added.
     */
    private fun setEventTypeArrayListForKorean(
            buttons: ArrayList<RequestConsultationType>
    ) {
        if (isClosed || !authTenderView || !isKorean) return
        if (canPhoneConsultation) buttons.add(CALL)
        if (canChatConsultation) buttons.add(CHATTING)
        when {
            canRealtimeConsultation -> buttons.add(REALTIME_RESERVATION)
            canNormalConsultation -> buttons.add(RESERVATION)
        }
    }

    /**
     * Runs only for non-Korean viewers. Chat availability expands to every entry of
     * visibleForeignChatButtons in its order (by default CHATTING then RESERVATION_CHAT), and no
     * CALL or real-time option is offered.
     */
    private fun setEventTypeArrayListForForeigner(
            buttons: ArrayList<RequestConsultationType>
    ) {
        if (isClosed || !authTenderView || isKorean) return
        if (canChatConsultation) {
            visibleForeignChatButtons.forEach { buttons.add(it) }
        }
        if (canNormalConsultation) buttons.add(RESERVATION)
    }

    /**
     * Unlike the other builders, this one does not check authTenderView and only requires a doctor
     * consultation for a Korean viewer.
     */
    private fun setDoctorTypeArrayListForKorean(
            buttons: ArrayList<RequestConsultationType>
    ) {
        if (!isDoctorConsultation || isClosed || !isKorean) return
        if (canNormalConsultation) buttons.add(RESERVATION)
    }

    /**
     * The call order fixes the button order: Korean buttons, then foreign chat buttons, then the
     * doctor reservation.
     */
    fun getList(): ArrayList<RequestConsultationType> {
        return arrayListOf<RequestConsultationType>().apply {
            setEventTypeArrayListForKorean(this)
            setEventTypeArrayListForForeigner(this)
            setDoctorTypeArrayListForKorean(this)
        }
    }

}
