/*
 * Wraps one JapanEvent and reads it into two analytics shapes: an Event for Braze and a
 * StartConsultationAnalytics for the start of a consultation. Both take the hospital id, name,
 * country and operation type from the same source fields, so the two records agree on them.
 */
package app.analytics

import analytics.consultation.StartConsultationAnalytics
import com.kotlin.enumeration.ConsultationOrigin
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.extension.joinJsonStrings
import com.kotlin.extension.joinTreatmentNames

class JapanEventMapper(private val event: JapanEvent) {

    /**
     * If any link in the eventTagInfos chain is null, that field is left null instead of failing.
     * The join helpers turn the three list fields into strings.
     */
    fun toEventData() = Event(
        id = event.id,
        title = event.title,
        hospitalId = event.eventHospitalInfos.id,
        hospitalName = event.eventHospitalInfos.name,
        hospitalCountry = event.country,
        treatmentCategoryTagList = event.eventTagInfos?.treatmentCategoryTagList?.joinTreatmentNames(),
        treatmentList = event.eventTagInfos?.treatmentList?.joinTreatmentNames(),
        opTagList = event.eventTagInfos?.amplitudeTreatmentInfo?.opTagList?.joinJsonStrings(),
        operationType = event.eventTagInfos?.operationType?.name

    )

    /**
     * The event id becomes originId, and the origin is recorded by its enum name.
     */
    fun toConsultationData(origin:ConsultationOrigin) = StartConsultationAnalytics(
        hospitalId = event.eventHospitalInfos.id,
        hospitalName = event.eventHospitalInfos.name,
        hospitalCountry = event.country,
        originId = event.id,
        operationType = event.eventTagInfos?.operationType?.name,
        consultationOrigin = origin.name

    )
}
