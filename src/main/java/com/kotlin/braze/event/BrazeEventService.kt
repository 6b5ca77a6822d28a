package com.kotlin.braze.event

import analytics.consultation.StartConsultationAnalytics
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.extension.joinJsonStrings
import com.kotlin.extension.joinTreatmentNames
import com.kotlin.model.Event
import app.analytics.EventProperties

class BrazeEventService(private val event: Event) {
    
    /**
     * Absent tag, treatment or opTag lists produce null fields rather than empty joined strings.
     */
    fun toBrazeEvent(): EventProperties {
        return EventProperties(
            eventId = event.id,
            eventTitle = event.title,
            hospitalId = event.hospitalInfo.id,
            hospitalName = event.hospitalInfo.name,
            hospitalCountry = event.hospitalInfo.country,
            treatmentCategoryTag = event.treatmentCategoryTagList?.joinTreatmentNames(),
            treatment = event.treatmentList?.joinTreatmentNames(),
            opTag = event.amplitudeTreatmentInfo?.opTagList?.joinJsonStrings(),
            operationType = event.operationType?.name
        )
    }
    
    /**
     * The event itself is the origin, so originId is the event id, not 0.
     */
    fun toBrazeEventWithOrigin(origin: ConsultationOrigin): StartConsultationAnalytics {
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
