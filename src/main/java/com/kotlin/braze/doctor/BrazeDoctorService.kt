/*
 * Builds the start-consultation analytics payload from a doctor's hospital and the caller's
 * origin; originId is fixed at 0 and operationType at null, and the country is null when the
 * doctor has no hospital.
 */
package com.kotlin.braze.doctor

import analytics.consultation.StartConsultationAnalytics
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.model.doctor.Doctor

class BrazeDoctorService(private val doctor: Doctor) {
    
    fun toBrazeDoctor(origin: ConsultationOrigin): StartConsultationAnalytics {
        return StartConsultationAnalytics(
            hospitalId = doctor.hospitalId,
            hospitalName = doctor.hospitalName,
            hospitalCountry = doctor.hospital?.country,
            originId = 0L,
            operationType = null,
            consultationOrigin = origin.name
        )
    }
}
