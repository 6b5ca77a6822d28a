/*
 * Wraps a ConsultationStatus as a reservation entry among the consultation adapter items.
 */
package com.kotlin.adapter

import androidx.annotation.Keep
import com.kotlin.model.consultation.ConsultationStatus

@Keep
data class ReservationItem(
    val data: ConsultationStatus
) : ConsultationStatusAdapterItem
