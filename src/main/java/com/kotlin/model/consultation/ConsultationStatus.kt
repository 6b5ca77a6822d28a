/*
 * Pairs a consultation with an optional purchase as one Gson-exposed value.
 */
package com.kotlin.model.consultation

import com.google.gson.annotations.Expose

data class ConsultationStatus(
    @Expose
    val consultation : Consultation

    ,
    @Expose
    val purchase : Purchase?
)
