/*
 * Wraps a ConsultationStatus as a non-surgical consultation adapter item.
 */
package com.kotlin.adapter

import androidx.annotation.Keep
import com.kotlin.model.consultation.ConsultationStatus

@Keep
data class ConsultNonSurgicalItem(
    val data: ConsultationStatus
) : ConsultationStatusAdapterItem
