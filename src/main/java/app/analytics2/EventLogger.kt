/*
 * Sends AppsFlyer events through AppsFlyerTracker, either as purchases via logPurchase or as named
 * events via logEvent, each from a map built out of domain objects. Unlike the Firebase builder,
 * these maps are passed on as built, so null values such as a missing hospital id stay in the map
 * and are left to AppsFlyerTracker. Methods using linkedMapOf keep their keys in insertion order;
 * those using hashMapOf do not. Country values come from Locale.KOREA.country ("KR"), except in
 * the review events, which use the review's hospital country.
 */
package app.analytics2

import app.analytics.profile.DataLogMemberProfile
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.Currency
import com.kotlin.extension.joinTreatmentNames
import com.kotlin.model.Event
import com.kotlin.model.Review
import com.kotlin.model.SignUpRequest
import com.kotlin.model.category.CategoryItem
import com.kotlin.model.consultation.ConsultationInterface
import com.kotlin.model.hospital.Hospital
import com.kotlin.util.AppsFlyerTracker
import java.util.Locale

/**
 * AppsFlyer 이벤트 로깅
 */
object EventLogger {

    /**
     * 결제 완료 로그 전송
     */
    fun logPaymentComplete(eventId: Long?, hospitalId: Long) {
        // purchase_path is fixed to "PAY" and af_revenue to 0, so this purchase records no
        // revenue; a null eventId stays in the map as null.
        val eventValues = hashMapOf(
            "purchase_path" to "PAY",
            "event_id" to eventId,
            "hospital_id" to hospitalId,
            "af_revenue" to 0
        )
        AppsFlyerTracker.logPurchase(eventValues)
    }

    /**
     * 상담 결제 완료 로그 전송
     */
    fun logConsultationPurchase(data: ConsultationInterface) {
        // event_id is filled only for EVENT and REALMODEL consultations, where originId is the
        // event's id; other types put null. price is Math.abs(realPoint), so -30000 becomes 30000.
        val apMap = hashMapOf(
            "purchase_path" to data.means.name,  // 상담신청 경로
            "purchase_page" to data.origin.name, // 상담신청 페이지
            "event_id" to eventIdFor(data.consultationType, data.originId), // 이벤트 id
            "hospital_id" to data.hospitalId,    // 병원 id
            "hospital_country" to Locale.KOREA.country, // 국가
            "operation_type" to data.operationType?.name, // 시술부위
            "treatment_category_tag_list" to data.treatmentCategoryTagList.joinTreatmentNames(), // 시술 카테고리
            "treatment_list" to data.treatmentList.joinTreatmentNames(), // 시술 정보
            "price" to Math.abs(data.realPoint), // 결제금액
            "currency" to Currency.KRW.name      // 원 단위
        )
        AppsFlyerTracker.logPurchase(apMap)
    }

    /**
     * 회원가입약관 동의 로그 전송
     */
    fun logHpAgreePolicy(data: DataLogMemberProfile, signUpRequest: SignUpRequest) {
        val member = data.member
        // signup_type is the type name of the sign-up type returned by converToSignUpType for the
        // request's auth type.
        val map = linkedMapOf(
            "gender" to member.gender.name,
            "age" to member.age,
            "signup_type" to signUpRequest.authType.converToSignUpType().typeName
        )
        AppsFlyerTracker.logEvent("hp_agree_policy", map)
    }

    fun logPhoneAuth() {
        // Sends the event name with an empty parameter map.
        AppsFlyerTracker.logEvent("hp_phone_auth", HashMap())
    }

    fun logSearchCategory(category: CategoryItem) {
        // Only the first tag is sent; an empty opTagList gives null through getOrNull.
        val map = linkedMapOf(
            "tag" to category.opTagList.getOrNull(0)
        )
        AppsFlyerTracker.logEvent("search_category", map)
    }

    fun logSearchKeyword(keyword: String?) {
        // Null, empty or whitespace-only keywords send nothing. After this check, keyword is
        // smart-cast to a non-null String.
        if (keyword.isNullOrBlank()) return
        val map = linkedMapOf(
            "keyword" to keyword
        )
        AppsFlyerTracker.logEvent("search_keyword", map)
    }

    fun logSubscribeReview(review: Review) {
        val hospital = review.hospital
        // Builds the same map as logViewReview. A review without a hospital puts a null id and
        // country, and tags are joined with bare commas, e.g. "a,b".
        val map = linkedMapOf(
            "review_id" to review.id,
            "reviewer_id" to review.writerId,
            "hospital_id" to hospital?.id,
            "hospital_country" to hospital?.country,
            "tag_list" to review.getDisplayOperationListWithFreeTag(true).joinToString(",")
        )
        AppsFlyerTracker.logEvent("subscribe_review", map)
    }

    fun logViewEvent(event: Event) {
        val op = event.operationType
        // hospital_country is always "KR" here, whatever the event's hospital.
        val itemMap = hashMapOf(
            "event_id" to event.id,
            "hospital_id" to event.hospitalInfo.id,
            "hospital_country" to Locale.KOREA.country,
            "operation_type" to op?.name,               // 시술부위
            "treatment_category_tag_list" to event.treatmentCategoryTagList.joinTreatmentNames(), // 시술 카테고리
            "treatment_list" to event.treatmentList.joinTreatmentNames(), // 시술 정보
            "cost" to event.cost.value
        )
        AppsFlyerTracker.logEvent("view_event", itemMap)
    }

    fun logViewHospital(hospital: Hospital) {
        val map = linkedMapOf(
            "hospital_id" to hospital.id,
            "hospital_country" to Locale.KOREA.country
        )
        AppsFlyerTracker.logEvent("view_hospital", map)
    }

    fun logViewReview(review: Review) {
        val hospital = review.hospital
        val params = linkedMapOf(
            "review_id" to review.id,
            "reviewer_id" to review.writerId,
            "hospital_id" to hospital?.id,
            "hospital_country" to hospital?.country,
            "tag_list" to review.getDisplayOperationListWithFreeTag(true).joinToString(",")
        )
        AppsFlyerTracker.logEvent("view_review", params)
    }

    // ------------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------------

    private fun eventIdFor(type: ConsultationType, originId: Long): Long? = when (type) {
        // Only EVENT and REALMODEL origins carry an id that is reported as event_id.
        ConsultationType.EVENT,
        ConsultationType.REALMODEL -> originId
        else -> null
    }
}
