/*
 * Turns one event into analytics payloads: toBrazeEvent gives the full event properties, and
 * toBrazeEventWithOrigin gives the start-consultation payload with the event id as originId.
 */
package com.kotlin.braze.event

import analytics.consultation.StartConsultationAnalytics
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.extension.joinJsonStrings
import com.kotlin.extension.joinTreatmentNames
import com.kotlin.model.Event
import app.analytics.Event as EventProperties

class BrazeEventService(private val event: Event) {
    
    fun toBrazeEvent(): EventProperties {
        // Absent optional lists stay null instead of being joined; opTagList comes from
        // amplitudeTreatmentInfo and is joined with joinJsonStrings rather than
        // joinTreatmentNames.
        return EventProperties(
            id = event.id,
            title = event.title,
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            hospitalCountry = event.hospitalInfo.country,
            treatmentCategoryTagList = event.treatmentCategoryTagList?.joinTreatmentNames(),
            treatmentList = event.treatmentList?.joinTreatmentNames(),
            opTagList = event.amplitudeTreatmentInfo?.opTagList?.joinJsonStrings(),
            operationType = event.operationType?.name
        )
    }
    
    fun toBrazeEventWithOrigin(origin: ConsultationOrigin): StartConsultationAnalytics {
        // Unlike the doctor and hospital mappings, originId and operationType come from the event
        // itself rather than fixed values.
        return StartConsultationAnalytics(
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            hospitalCountry = event.hospitalInfo.country,
            originId = event.id,
            operationType = event.operationType?.name,
            consultationOrigin = origin.name
        )
    }
}
