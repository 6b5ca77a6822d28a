/*
 * Maps a hospital either into a two-field summary of id and name or into the start-consultation
 * payload with the caller's origin.
 */
package com.kotlin.braze.hospital

import analytics.consultation.StartConsultationAnalytics
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.model.hospital.HospitalInterface
import consultation.mapper.Hospital as HospitalSummary

class BrazeHospitalService(private val hospital: HospitalInterface) {
    
    fun toBrazeHospital(): HospitalSummary {
        return HospitalSummary(hospital.id, hospital.name)
    }
    
    fun toBrazeHospitalWithOrigin(origin: ConsultationOrigin): StartConsultationAnalytics {
        // originId is fixed at 0 and operationType at null, the same as in the doctor mapping.
        return StartConsultationAnalytics(
            hospitalId = hospital.id,
            hospitalName = hospital.name,
            hospitalCountry = hospital.country,
            originId = 0L,
            operationType = null,
            consultationOrigin = origin.name
        )
    }
}
