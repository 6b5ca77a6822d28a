/*
 * Gson model pairing a consultation with its target type. ConsultationTagTypeAdapter converts the
 * type instead of Gson's default handling, and both fields may be null.
 */
package com.kotlin.web.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.kotlin.adapter.ConsultationTagTypeAdapter
import com.kotlin.enumeration.ConsultationTargetTypeInterface
import com.kotlin.model.consultation.Consultation

data class WebViewAppsFlyerRevenueData(
    @Expose @JsonAdapter(ConsultationTagTypeAdapter::class) val type: ConsultationTargetTypeInterface?,
    @Expose val consultation: Consultation?,
)
