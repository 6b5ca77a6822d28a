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
import pricing.PairFactory

object JapanAnalytics {
    /**
     * event_id is only sent for EVENT or REALMODEL consultations. For any other type, originId is
     * withheld and event_id is logged as null.
     */
    private fun ConsultationInterface.eventIdIfEligible(): Long? =
        if (consultationType == ConsultationType.EVENT || consultationType == ConsultationType.REALMODEL) originId else null

    fun logPurchase(data: ConsultationInterface) {
        // price is the absolute value of realPoint, so -3000 is reported as 3000. Currency is
        // always JPY and hospital_country is always Locale.JAPAN's "JP".
        AppsFlyerTracker.logPurchase(
            hashMapOf(
                PairFactory.create("purchase_path", data.means.name),
                PairFactory.create("purchase_page", data.origin.name),
                PairFactory.create("event_id", data.eventIdIfEligible()),
                PairFactory.create("hospital_id", data.hospitalId),
                PairFactory.create("hospital_country", Locale.JAPAN.country),
                PairFactory.create("operation_type", data.operationType?.name),
                PairFactory.create("treatment_category_tag_list", data.treatmentCategoryTagList.joinTreatmentNames()),
                PairFactory.create("treatment_list", data.treatmentList.joinTreatmentNames()),
                PairFactory.create("price", abs(data.realPoint)),
                PairFactory.create("currency", Currency.JPY.name)
            )
        )
    }
    

    /**
     * Null tag or treatment lists are passed straight to joinTreatmentNames, which accepts
     * nullable lists.
     */
    fun logPurchaseDetails(
        isHospitalWeb: Boolean,
        eventId: Long?,
        hospitalId: Long,
        operationType: OperationType?,
        treatmentCategoryTagList: ArrayList<Tag>?,
        treatmentList: ArrayList<Treatment>?
    ) {
        // purchase_page is EVENT whenever eventId is non-null, otherwise DIRECT. price is fixed at
        // 0, so these purchases carry no amount.
        AppsFlyerTracker.logPurchase(
            hashMapOf(
                PairFactory.create("purchase_path", if (isHospitalWeb) "HOSPITAL_WEB" else "PHONE"),
                PairFactory.create("purchase_page", if (eventId == null) "DIRECT" else "EVENT"),
                PairFactory.create("event_id", eventId),
                PairFactory.create("hospital_id", hospitalId),
                PairFactory.create("hospital_country", Locale.JAPAN.country),
                PairFactory.create("operation_type", operationType?.name),
                PairFactory.create("treatment_category_tag_list", treatmentCategoryTagList.joinTreatmentNames()),
                PairFactory.create("treatment_list", treatmentList.joinTreatmentNames()),
                PairFactory.create("price", 0),
                PairFactory.create("currency", Currency.JPY.name)
            )
        )
    }

    fun logSignUp(data: DataLogMemberProfile, signUpRequest: SignUpRequest) {
        // Sign-up is reported under the hp_agree_policy event name. signup_type is derived from
        // the request's auth type.
        AppsFlyerTracker.logEvent2(
            "hp_agree_policy",
            linkedMapOf(
                PairFactory.create("gender", data.member.gender),
                PairFactory.create("age", data.member.age),
                PairFactory.create("signup_type", signUpRequest.authType.converToSignUpType().typeName)
            )
        )
    }

    /**
     * The keyword is sent exactly as given.
     */
    fun logSearch(keyword: String) {
        AppsFlyerTracker.logEvent2(
            "search_keyword",
            linkedMapOf(
                PairFactory.create("keyword", keyword)
            )
        )
    }

    fun logViewEvent(event: JapanEvent) {
        // This event reports cost rather than price and sends no currency. Missing eventTagInfos
        // leaves the operation type and cost null.
        AppsFlyerTracker.logEvent2(
            "view_event",
            hashMapOf(
                PairFactory.create("event_id", event.id),
                PairFactory.create("hospital_id", event.eventHospitalInfos.id),
                PairFactory.create("hospital_country", Locale.JAPAN.country),
                PairFactory.create("operation_type", event.eventTagInfos?.operationType?.name),
                PairFactory.create("treatment_category_tag_list", event.eventTagInfos?.treatmentCategoryTagList.joinTreatmentNames()),
                PairFactory.create("treatment_list", event.eventTagInfos?.treatmentList.joinTreatmentNames()),
                PairFactory.create("cost", event.cost?.value)
            )
        )
    }

    fun logViewHospital(hospital: Hospital) {
        AppsFlyerTracker.logEvent2(
            "view_hospital",
            linkedMapOf(
                PairFactory.create("hospital_id", hospital.id),
                PairFactory.create("hospital_country", Locale.JAPAN.country)
            )
        )
    }

    /**
     * Sends view_jpcontent with an empty parameter map.
     */
    fun logViewContent() {
        AppsFlyerTracker.logEvent2(
            "view_jpcontent",
            hashMapOf()
        )
    }

}
