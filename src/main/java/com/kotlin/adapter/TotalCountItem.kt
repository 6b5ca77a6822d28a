/*
 * Carries a Long total as a consultation status adapter item.
 */
package com.kotlin.adapter

import androidx.annotation.Keep

@Keep
data class TotalCountItem(
    val data: Long
) : ConsultationStatusAdapterItem
