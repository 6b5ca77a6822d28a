/*
 * Builds and sends Firebase Analytics events for clicks, consultations, purchases, page views,
 * reviews, sign-up and login. Each method picks fields out of domain objects and chains them onto
 * a FirebaseTracker.EventBuilder, which is sent at the end. Member ids come from MemberManager:
 * methods using safeGetUser leave member_id out when no member is returned. Methods using
 * getUser()!! throw when there is none, so they may only run with a logged-in member. The builder
 * drops null values and null or blank strings, so optional fields disappear from the event instead
 * of being sent empty. The join and login methods each send two events: their own and a shared
 * login_join_success.
 */
package app.analytics2

import app.clicklog.ClickItem
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MessageType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.extension.joinJsonStrings
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.model.consultation.ConsultationInterface
import com.kotlin.util.MarketingParams

/**
 * Firebase Analytics 이벤트 로깅 facade
 * FirebaseTracker로 이벤트를 전송한다.
 */
object AnalyticsEvents {

    // ------------------------------------------------------------------------
    // appsflyer_install
    // ------------------------------------------------------------------------

    fun logAppsflyerInstall(keyPrefix: String, installDataMap: Map<String, Any>?) {
        // One event carries every install attribute as a flat string parameter; a null map still
        // sends the event, just with no parameters.
        val builder = FirebaseTracker.newEvent("appsflyer_install")
        if (installDataMap != null) {
            for ((k, v) in installDataMap) {
                // Keys become prefix, two underscores, then the original key, so keyPrefix "af"
                // and key "media_source" give "af__media_source". Every value is stringified, and
                // a value whose text is blank is dropped by putString.
                builder.putString("${keyPrefix}__$k", v.toString())
            }
        }
        builder.send()
    }

    // ------------------------------------------------------------------------
    // click_button
    // ------------------------------------------------------------------------

    fun logButtonClick(buttonCategory: String, buttonLabel: String) {
        // safeGetUser may yield null; putLong then skips member_id rather than failing.
        val member = MemberManager.safeGetUser()
        FirebaseTracker.newEvent("click_button")
            .putLong("member_id", member?.id)
            .putString("button_category", buttonCategory)
            .putString("button_label", buttonLabel)
            .send()
    }

    // ------------------------------------------------------------------------
    // click_item
    // ------------------------------------------------------------------------

    fun logItemClick(data: ClickItem) {
        // Any field that is null is omitted by the builder. The parameter names match those of
        // clickWidgetItem, so both variants land in the same click_item event with comparable
        // keys.
        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", data.itemId)
            .putString("item_name", data.itemName)
            .putString("item_category", data.itemCategory)
            .putLong("item_hospital_id", data.itemHospitalId)
            .putInt("item_idx_in_list", data.itemIndex)
            .putLong("item_member_id", data.itemMemberId)
            .putString("item_parent_category", data.parentCategory)
            .putLong("item_parent_id", data.parentId)
            .putInt("item_parent_idx_in_list", data.parentIndex)
            .putString("item_parent_name", data.parentName)
            .send()
    }

    // ------------------------------------------------------------------------
    // click_widget
    // ------------------------------------------------------------------------

    fun logWidgetClick(clickTargetName: String, widgetType: WidgetType, widgetName: String?, widgetIndex: Int) {
        // widget_type uses the enum constant name. A null or blank widgetName or clickTargetName
        // drops that key, while widget_idx is always present.
        FirebaseTracker.newEvent("click_widget")
            .putString("click_target_name", clickTargetName)
            .putString("widget_type", widgetType.name)
            .putString("widget_name", widgetName)
            .putInt("widget_idx", widgetIndex)
            .send()
    }

    // ------------------------------------------------------------------------
    // click_item (widget item 변형)
    // ------------------------------------------------------------------------

    fun clickWidgetItem(
        itemId: Long,
        itemName: String? = null,
        parentIndex: Int,
        itemIndex: Int,
        itemCategory: String,
        parentId: Long,
        parentName: String?,
        hospitalId: Long? = null,
        memberId: Long? = null,
        label: String? = null,
    ) {
        // Shares the click_item event name with logItemClick but hard-codes item_parent_category
        // to "WIDGET" and adds a label key. itemName has a default yet required parameters follow
        // it, so callers that skip itemName must pass the later arguments by name.
        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", itemId)
            .putString("item_name", itemName)
            .putString("item_category", itemCategory)
            .putInt("item_idx_in_list", itemIndex)
            .putLong("item_parent_id", parentId)
            .putString("item_parent_name", parentName)
            .putString("item_parent_category", "WIDGET")
            .putInt("item_parent_idx_in_list", parentIndex)
            .putLong("item_hospital_id", hospitalId)
            .putLong("item_member_id", memberId)
            .putString("label", label)
            .send()
    }

    // ------------------------------------------------------------------------
    // consultation_apply
    // ------------------------------------------------------------------------

    fun logConsultationApply(data: ConsultationInterface) {
        // getUser()!! throws a NullPointerException when no member is set, so this must only run
        // after login. Keys here are camelCase (originType, consType), unlike the snake_case keys
        // of the click events.
        val user = MemberManager.getUser()
        FirebaseTracker.newEvent("consultation_apply")
            .putLong("member_id", user!!.id)
            .putString("originType", data.consultationType.name)
            .putLong("originId", data.originId)
            .putString("mediaType", data.mediaType)
            .putString("consType", data.consultationName)
            .send()
    }

    // ------------------------------------------------------------------------
    // ecommerce_purchase
    // ------------------------------------------------------------------------

    fun logEcommercePurchase(data: ConsultationInterface) {
        // Math.abs turns a realPoint of -5000 into 5000 before putAbsLong, and currency is always
        // "KRW". useVn and isDupCase arrive as 1 or 0 because putBoolean stores booleans as longs.
        FirebaseTracker.newEvent("ecommerce_purchase")
            .putString("currency", "KRW")
            .putAbsLong("value", Math.abs(data.realPoint).toLong())
            .putString("originType", data.consultationType.name)
            .putLong("originId", data.originId)
            .putString("mediaType", data.mediaType)
            .putBoolean("useVn", data.useVn)
            .putBoolean("isDupCase", data.isDupCase)
            .putString("consType", data.consultationName)
            .send()
    }

    // ------------------------------------------------------------------------
    // consultation_click_button (event-based)
    // ------------------------------------------------------------------------

    fun logConsultationButtonClick(eventId: Long, consultationType: RequestConsultationType) {
        // Maps the request type to the Korean label sent as consType; the same table appears in
        // logTenderConsultationClick, and the two must stay in step. Any other type yields an
        // empty string, which putString treats as blank, so consType is then omitted.
        val type = when (consultationType) {
            RequestConsultationType.CHATTING -> "채팅상담"
            RequestConsultationType.CALL -> "전화문의"
            RequestConsultationType.RESERVATION -> "상담신청"
            RequestConsultationType.RESERVATION_CHAT -> "일본예약베타"
            else -> ""
        }
        // Throws through !! when no member is logged in.
        val user = MemberManager.getUser()
        // originType is fixed to EVENT. mediaType is read from the marketing parameters on each
        // call and cast to String?, so a missing or null entry drops the key, while a non-String
        // value throws ClassCastException.
        FirebaseTracker.newEvent("consultation_click_button")
            .putLong("member_id", user!!.id)
            .putString("originType", ConsultationType.EVENT.name)
            .putLong("originId", eventId)
            .putString("mediaType", MarketingParams.getMarketingParams()["mediaType"] as String?)
            .putString("consType", type)
            .send()
    }

    // ------------------------------------------------------------------------
    // consultation_click_button (tender)
    // ------------------------------------------------------------------------

    fun logTenderConsultationClick(postId: Long, consultationType: RequestConsultationType) {
        // Same label table as logConsultationButtonClick; an unmapped type again leaves consType
        // out.
        val type = when (consultationType) {
            RequestConsultationType.CHATTING -> "채팅상담"
            RequestConsultationType.CALL -> "전화문의"
            RequestConsultationType.RESERVATION -> "상담신청"
            RequestConsultationType.RESERVATION_CHAT -> "일본예약베타"
            else -> ""
        }
        val user = MemberManager.getUser()
        // Uses the same event name as the event-based variant and is told apart only by originType
        // TENDER and the post id as originId. The user lookup above has the same !! precondition.
        FirebaseTracker.newEvent("consultation_click_button")
            .putLong("member_id", user!!.id)
            .putString("originType", ConsultationType.TENDER.name)
            .putLong("originId", postId)
            .putString("mediaType", MarketingParams.getMarketingParams()["mediaType"] as String?)
            .putString("consType", type)
            .send()
    }

    // ------------------------------------------------------------------------
    // view_page
    // ------------------------------------------------------------------------

    fun logViewPage(event: Event) {
        // The two tag lists are read through a safe call, so joinJsonStrings receives null when
        // amplitudeTreatmentInfo is absent. cost is the long held in event.cost.value.
        FirebaseTracker.newEvent("view_page")
            .putLong("item_id", event.id)
            .putString("item_name", event.title)
            .putString("item_category", event.eventType.name)
            .putLong("cost", event.cost.value)
            .putLong("item_hospital_id", event.hospitalInfo.id)
            .putString("opTagList", event.amplitudeTreatmentInfo?.opTagList.joinJsonStrings())
            .putString("operationTagList", event.amplitudeTreatmentInfo?.operationTagList.joinJsonStrings())
            .send()
    }

    // ------------------------------------------------------------------------
    // post_review_comment
    // ------------------------------------------------------------------------

    fun logPostReviewComment(reviewId: Long) {
        // Here the review id goes under item_parent_id, whereas subscribe_review and share_review
        // put it under item_id.
        val member = MemberManager.safeGetUser()
        FirebaseTracker.newEvent("post_review_comment")
            .putLong("member_id", member?.id)
            .putLong("item_parent_id", reviewId)
            .send()
    }

    // ------------------------------------------------------------------------
    // subscribe_review
    // ------------------------------------------------------------------------

    fun logSubscribeReviewEvent(reviewId: Long) {
        val member = MemberManager.safeGetUser()
        FirebaseTracker.newEvent("subscribe_review")
            .putLong("member_id", member?.id)
            .putLong("item_id", reviewId)
            .send()
    }

    // ------------------------------------------------------------------------
    // share_review
    // ------------------------------------------------------------------------

    fun logShareReview(reviewId: Long) {
        val member = MemberManager.safeGetUser()
        FirebaseTracker.newEvent("share_review")
            .putLong("member_id", member?.id)
            .putLong("item_id", reviewId)
            .send()
    }

    // ------------------------------------------------------------------------
    // review_to_doctor
    // ------------------------------------------------------------------------

    fun logReviewToDoctor() {
        // Carries no parameters, only the event name.
        FirebaseTracker.newEvent("review_to_doctor").send()
    }

    // ------------------------------------------------------------------------
    // review_to_hospital
    // ------------------------------------------------------------------------

    fun logReviewToHospital() {
        FirebaseTracker.newEvent("review_to_hospital").send()
    }

    // ------------------------------------------------------------------------
    // join_success + login_join_success
    // ------------------------------------------------------------------------

    fun logJoinSuccess(authType: AuthType) {
        val member = MemberManager.safeGetUser()
        FirebaseTracker.newEvent("join_success")
            .putLong("member_id", member?.id)
            .putString("authType", authType.name)
            .send()
        // Sends login_join_success after join_success, so every sign-up produces two events in
        // that order.
        logLoginJoinSuccess(authType)
    }

    // ------------------------------------------------------------------------
    // login_success + login_join_success
    // ------------------------------------------------------------------------

    fun logLoginSuccess(authType: AuthType) {
        val member = MemberManager.safeGetUser()
        FirebaseTracker.newEvent("login_success")
            .putLong("member_id", member?.id)
            .putString("authType", authType.name)
            .send()
        // Likewise follows login_success with login_join_success, so the combined event counts
        // both sign-ups and logins.
        logLoginJoinSuccess(authType)
    }

    // ------------------------------------------------------------------------
    // send_chat_msg
    // ------------------------------------------------------------------------

    fun logSendChatMessage(messageType: MessageType) {
        // getUser()!! requires a logged-in member; message_type is the enum constant name.
        val user = MemberManager.getUser()
        FirebaseTracker.newEvent("send_chat_msg")
            .putLong("member_id", user!!.id)
            .putString("message_type", messageType.name)
            .send()
    }

    // ------------------------------------------------------------------------
    // share_page
    // ------------------------------------------------------------------------

    fun logSharePage(event: Event) {
        // Only member and event ids are sent; a missing user throws through !!.
        val user = MemberManager.getUser()
        FirebaseTracker.newEvent("share_page")
            .putLong("member_id", user!!.id)
            .putLong("item_id", event.id)
            .send()
    }

    // ------------------------------------------------------------------------
    // view_tab_review
    // ------------------------------------------------------------------------

    fun logViewTabReview() {
        FirebaseTracker.newEvent("view_tab_review").send()
    }

    // ------------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------------

    private fun logLoginJoinSuccess(authType: AuthType) {
        // Looks the member up again instead of taking it from the caller, with the same
        // null-tolerant member_id.
        val member = MemberManager.safeGetUser()
        FirebaseTracker.newEvent("login_join_success")
            .putLong("member_id", member?.id)
            .putString("authType", authType.name)
            .send()
    }
}
