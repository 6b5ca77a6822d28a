/*
 * Maps one consultation into two analytics payloads: toBrazeConsultation builds a
 * ConsultationAnalytics record and toEventProperties builds a BrazePurchase record. Both read the
 * same wrapped consultation and join its treatment and category tag lists with joinTreatmentNames.
 * The private getters work out the currency and the type-dependent origin id again on every
 * access, so no state is cached between calls.
 */
package com.kotlin.braze.consultation

import analytics.consultation.ConsultationAnalytics
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.Currency
import com.kotlin.extension.joinTreatmentNames
import com.kotlin.model.consultation.ConsultationInterface
import analytics.BrazePurchase
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs

class BrazeConsultationService(private val consultation: ConsultationInterface) {
    
    /**
     * Only a hospital country equal to Locale.JAPAN.country ("JP") gives "JPY"; any other country,
     * or a null hospitalInfo or country, falls back to "KRW".
     */
    private val currency: String
        get() {
            val country = consultation.hospitalInfo?.country
            return if (country == Locale.JAPAN.country) Currency.JPY.name else Currency.KRW.name
        }
    
    /**
     * Only EVENT and REALMODEL consultations report their originId; every other type reports 0,
     * e.g. another type with originId 42 still sends 0.
     */
    private val originIdForType: Long
        get() = if (consultation.consultationType == ConsultationType.EVENT 
            || consultation.consultationType == ConsultationType.REALMODEL) {
            consultation.originId
        } else {
            0L
        }
    
    fun toBrazeConsultation(): ConsultationAnalytics {
        return ConsultationAnalytics(
            hospitalId = consultation.hospitalId,
            hospitalName = consultation.hospitalName,
            hospitalCountry = consultation.hospitalCountry,
            originId = originIdForType,
            originName = consultation.eventTitle,
            operationType = consultation.operationType?.name,
            consultationOrigin = consultation.origin.name,
            consultationOriginTab = consultation.consultationType.name,
            treatmentCategoryTag = consultation.treatmentCategoryTagList.joinTreatmentNames(),
            treatment = consultation.treatmentList.joinTreatmentNames()
        )
    }
    
    fun toEventProperties(): BrazePurchase {
        val eventCurrency = currency
        // The point amount is sent as its absolute value, so a realPoint of -15000 becomes
        // BigDecimal 15000.
        val realPoint = abs(consultation.realPoint)
        
        // Unlike toBrazeConsultation, originId here is the raw consultation.originId whatever the
        // consultation type, and id and purchaseType are both the fixed "consultation".
        return BrazePurchase(
            id = "consultation",
            currency = eventCurrency,
            realPoint = BigDecimal.valueOf(realPoint.toLong()),
            hospitalId = consultation.hospitalId,
            hospitalName = consultation.hospitalName,
            hospitalCountry = consultation.hospitalCountry,
            purchaseType = "consultation",
            operationType = consultation.operationType?.name,
            originId = consultation.originId,
            origin = consultation.origin.name,
            treatmentCategoryTagList = consultation.treatmentCategoryTagList.joinTreatmentNames(),
            treatmentList = consultation.treatmentList.joinTreatmentNames()
        )
    }
}
