/*
 * Builds AppsFlyer tracking payloads for Japan-market screens: purchases, sign-up, search, and
 * views of events, hospitals and content. Each public method maps its inputs to a key-value map
 * and passes it to AppsFlyerTracker in a single call, and no state is kept between calls. The two
 * purchase methods send the same key set, one reading a ConsultationInterface and the other taking
 * loose arguments. Every payload that carries hospital_country sets it from Locale.JAPAN, so it is
 * always "JP".
 */
package app.analytics2

import app.analytics.profile.DataLogMemberProfile
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.OperationType
import com.kotlin.event.japan.data.model.response.JapanEvent
import com.kotlin.extension.joinTreatmentNames
import com.kotlin.hospital.v2.data.model.response.Hospital
import com.kotlin.model.SignUpRequest
import com.kotlin.model.consultation.ConsultationInterface
import com.kotlin.model.treatment.Tag
import com.kotlin.model.treatment.Treatment
import com.kotlin.util.AppsFlyerTracker
import java.util.Locale
import kotlin.math.abs

object JapanAnalytics {
    /**
     * Only EVENT and REALMODEL consultations report their originId as the event id; every other
     * type yields null, so event_id is sent as null for them.
     */
    private fun ConsultationInterface.eventIdIfEligible(): Long? =
        if (consultationType == ConsultationType.EVENT || consultationType == ConsultationType.REALMODEL) originId else null

    fun logPurchase(data: ConsultationInterface) {
        // The price is the absolute value of realPoint, so a realPoint of -5000 and one of 5000
        // both report a price of 5000, always in JPY.
        AppsFlyerTracker.logPurchase(
            hashMapOf(
                Pair("purchase_path", data.means.name),
                Pair("purchase_page", data.origin.name),
                Pair("event_id", data.eventIdIfEligible()),
                Pair("hospital_id", data.hospitalId),
                Pair("hospital_country", Locale.JAPAN.country),
                Pair("operation_type", data.operationType?.name),
                Pair("treatment_category_tag_list", data.treatmentCategoryTagList.joinTreatmentNames()),
                Pair("treatment_list", data.treatmentList.joinTreatmentNames()),
                Pair("price", abs(data.realPoint)),
                Pair("currency", Currency.JPY.name)
            )
        )
    }
    

    /**
     * Derives purchase_path and purchase_page from its flags instead of reading them from a
     * consultation, and always reports a price of 0.
     */
    fun logPurchaseDetails(
        isHospitalWeb: Boolean,
        eventId: Long?,
        hospitalId: Long,
        operationType: OperationType?,
        treatmentCategoryTagList: ArrayList<Tag>?,
        treatmentList: ArrayList<Treatment>?
    ) {
        AppsFlyerTracker.logPurchase(
            hashMapOf(
                Pair("purchase_path", if (isHospitalWeb) "HOSPITAL_WEB" else "PHONE"),
                Pair("purchase_page", if (eventId == null) "DIRECT" else "EVENT"),
                Pair("event_id", eventId),
                Pair("hospital_id", hospitalId),
                Pair("hospital_country", Locale.JAPAN.country),
                Pair("operation_type", operationType?.name),
                Pair("treatment_category_tag_list", treatmentCategoryTagList.joinTreatmentNames()),
                Pair("treatment_list", treatmentList.joinTreatmentNames()),
                Pair("price", 0),
                Pair("currency", Currency.JPY.name)
            )
        )
    }

    fun logSignUp(data: DataLogMemberProfile, signUpRequest: SignUpRequest) {
        // Uses linkedMapOf, so the keys keep insertion order, unlike the hashMapOf payloads
        // elsewhere in this object.
        AppsFlyerTracker.logEvent(
            "hp_agree_policy",
            linkedMapOf(
                Pair("gender", data.member.gender),
                Pair("age", data.member.age),
                Pair("signup_type", signUpRequest.authType.converToSignUpType().typeName)
            )
        )
    }

    fun logSearch(keyword: String) {
        AppsFlyerTracker.logEvent(
            "search_keyword",
            linkedMapOf(
                Pair("keyword", keyword)
            )
        )
    }

    fun logViewEvent(event: JapanEvent) {
        AppsFlyerTracker.logEvent(
            "view_event",
            hashMapOf(
                Pair("event_id", event.id),
                Pair("hospital_id", event.eventHospitalInfos.id),
                Pair("hospital_country", Locale.JAPAN.country),
                Pair("operation_type", event.eventTagInfos?.operationType?.name),
                Pair("treatment_category_tag_list", event.eventTagInfos?.treatmentCategoryTagList.joinTreatmentNames()),
                Pair("treatment_list", event.eventTagInfos?.treatmentList.joinTreatmentNames()),
                Pair("cost", event.cost?.value)
            )
        )
    }

    fun logViewHospital(hospital: Hospital) {
        AppsFlyerTracker.logEvent(
            "view_hospital",
            linkedMapOf(
                Pair("hospital_id", hospital.id),
                Pair("hospital_country", Locale.JAPAN.country)
            )
        )
    }

    fun logViewContent() {
        // Sends only the event name, with an empty parameter map.
        AppsFlyerTracker.logEvent(
            "view_jpcontent",
            hashMapOf()
        )
    }

}
