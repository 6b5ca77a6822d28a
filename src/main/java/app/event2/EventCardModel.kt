/*
 * Turns one JapanEvent into JapanEvent2 analytics payloads. The three public calls all go through
 * build and differ only in which of index, cardSize and question they fill. The rest of each
 * payload is read from the wrapped event on every call.
 */
package app.event2

import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.extension.toStringList

/**
 * The Amplitude payload of a Japanese event card. Each call builds a new JapanEvent2 from the
 * event; copy and toQnaModel add the card's position or the question clicked.
 */
class EventCardModel(private val event: JapanEvent) {

    /**
     * Leaves index, cardSize and question null, so the result depends only on the wrapped event.
     */
    fun getEvent(): JapanEvent2 = build()

    /**
     * count lands in cardSize. For example, copy(2, 10) yields index 2, cardSize 10 and a null
     * question.
     */
    fun copy(index: Int? = null, count: Int? = null): JapanEvent2 = build(index = index, cardSize = count)

    fun toQnaModel(question: String?): JapanEvent2 = build(question = question)

    /**
     * Nullable chains (addressInfos, eventTagInfos, eventPrice, cost) carry null into the payload,
     * while eventHospitalInfos is read directly. discountRate comes from cost, not from
     * eventPrice.
     */
    private fun build(index: Int? = null, cardSize: Int? = null, question: String? = null) = JapanEvent2(
        eventId = event.id,
        eventTitle = event.title,
        hospitalId = event.eventHospitalInfos.id,
        hospitalName = event.eventHospitalInfos.name,
        hospitalRegion = event.eventHospitalInfos.addressInfos?.sido,
        opTagList = event.eventTagInfos?.amplitudeTreatmentInfo?.opTagList.toStringList(),
        operationType = event.eventTagInfos?.operationType,
        operationSubTagList = event.eventTagInfos?.amplitudeTreatmentInfo?.operationTagList.toStringList(),
        cost = event.eventPrice?.original?.amount,
        discountedCost = event.eventPrice?.discount?.amount,
        discountRate = event.cost?.discountedRate,
        downTime = event.displayText,
        sameDayReserve = event.isSameDaySurgeonReserved,
        equipmentInfo = event.hasSpecialTemplate,
        index = index,
        cardSize = cardSize,
        question = question,
        canNormalConsultation = event.eventHospitalInfos.canNormalConsultation,
    )
}
