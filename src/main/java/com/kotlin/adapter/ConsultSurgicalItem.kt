/*
 * Wraps a ConsultationStatus as a surgical consultation adapter item.
 */
package com.kotlin.adapter

import androidx.annotation.Keep
import com.kotlin.model.consultation.ConsultationStatus

@Keep
data class ConsultSurgicalItem(
    val data : ConsultationStatus
) : ConsultationStatusAdapterItem
