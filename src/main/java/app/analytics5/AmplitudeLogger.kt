/*
 * Sends the app's analytics events to the Amplitude SDK from a single Kotlin object. Most methods
 * either build a JSONObject by hand or take a payload model's jsonObject through trackModelEvent,
 * which first sets the event key on the model. Before building the payload, many methods choose
 * the event name from an enum or flag, such as regular versus realmodel events, tab type or
 * sign-in provider. All of them then call track(keyName, json), which logs the event, drops it for
 * flagged members while a remote switch is on, adds screen_name and amp_event_name, and sends it.
 * Four methods bypass that path and call the SDK directly for user id and user properties:
 * setUserProfile, updateAmplitudeUserId, trackGroupArray and trackAmplitudeReset.
 */
package app.analytics5

import app.analytics.profile.DataLogMemberProfile
import app.analytics2.RemoteConfigStore
import app.common.Alignment2
import app.community.model.CommunityListRequest
import app.community.model.CommunityPostRequest
import app.event2.Event2
import app.event2.EventGroup2
import app.event2.JapanEvent2
import app.event2.WidgetEvent
import app.hospitalsearch.Hospital as HospitalSearchItem
import app.model.event.ClickEvent
import app.model.event.WidgetEval
import app.notice2.PopUp
import app.review.Review as Review2
import app.review.ReviewPostRequest
import app.search3.FindMyOperationGroup as FindMyOperationGroupModel
import app.search5.SearchResult
import consultation.model.ConsultationEventData
import consultation.model.ConsultationHospital
import com.amplitude.api.Amplitude
import com.google.gson.JsonElement
import com.kotlin.amplitude.consultation.ConsultationEntryPoint
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.TagType
import com.kotlin.enumeration.WriteEnterType
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption
import com.kotlin.event.japan.data.model.response.DetailContentType
import com.kotlin.home.data.model.enumeration.HomeButtonId
import com.kotlin.hospital.treatmentproduct.model.TreatmentProductCommonData
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.model.BaseSignRequest
import com.kotlin.model.MemberManager
import com.kotlin.model.SignInRequest
import com.kotlin.model.category.CategoryItem
import com.kotlin.search.model.SearchFilterData
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.DeviceInfo
import com.kotlin.util.ScreenTracker
import doctor.Doctor as Doctor2
import video.VideoItem
import home.widget.HomeWidget
import logging.Logger2
import hospital.request.EnterHospitalRequest
import login.model.SignUpRequest2
import push.Push as PushMessage
import sort.SortOption
import app.searchfilter.SearchFilterType
import comment.Comment as CommentRequest
import ui.profile.ProfileSettingFocusAmplitudeModel
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements AnalyticsTracker for the search tab, region, search result and search origin types.
 * The override methods below are reached through that interface, and all other methods are called
 * on the object directly.
 */
object AmplitudeLogger: AnalyticsTracker<SearchTabType, JPRegion, SearchResult, SearchOrigin> {

    /**
     * Every event goes through this method, except the four calls that set user id or user
     * properties directly. The caller's JSONObject is changed in place, so any screen_name or
     * amp_event_name the caller already set is overwritten.
     */
    fun track(keyName: String, jsonObject: JSONObject) {
        // The debug log runs before the abuser check, so an event that is then dropped still
        // appears in the local log.
        Logger2.d("$keyName : $jsonObject")

        // Members flagged as abusers are not sent while the remote switch is on
        val member = MemberManager.safeGetUser()
        // An event is dropped only when both checks hold: the member's flag is true and the remote
        // switch returns true. With no signed-in member, or a false or null flag, the event is
        // always sent. The return comes before the puts, so a dropped event leaves the caller's
        // object unchanged.
        if (member?.logAmplitudeDisabled == true && RemoteConfigStore.isStopSendAmplitudeAbuser()) {
            return
        }
        // screen_name is read from ScreenTracker when the event is sent, not when its payload was
        // built.
        jsonObject.put("screen_name", ScreenTracker.getCurrentScreen())
        // The event name is also copied into the properties, so every sent event carries its own
        // key under amp_event_name.
        jsonObject.put("amp_event_name", keyName)
        Amplitude.getInstance().logEvent(keyName, jsonObject)
    }

    /**
     * Sends an event with no properties of its own. It still gets screen_name and amp_event_name
     * from the overload above.
     */
    fun track(keyName: String) {
        track(keyName, JSONObject())
    }

    /**
     * User properties go straight to the SDK instance, so they are not logged, not checked against
     * the abuser flag and get no screen_name.
     */
    fun setUserProfile(profile: DataLogMemberProfile) {
        Amplitude.getInstance().setUserProperties(profile.toAmplitudeProperties())
    }

    /**
     * A null id leaves the instance untouched. The call to setUserId is skipped when getUserId()
     * already returns the same string, e.g. 42L against "42".
     */
    fun updateAmplitudeUserId(userId: Long?) {
        if (userId != null && Amplitude.getInstance().getUserId() != userId.toString()) {
            Amplitude.getInstance().setUserId(userId.toString())
        }
    }

    fun track_action_cctv_filter() {
        track("click_cctv_filter")
    }

    /**
     * Reads ids from the hospital, product and bundle of the common data. evaluation_count is the
     * product's rating count.
     */
    fun trackTreatmentProductConsultationRequest(data: TreatmentProductCommonData){
        track("click_treatment_product_consulation_request",JSONObject().apply {
            put("hospital_id",data.hospital.id)
            put("hospital_name",data.hospital.name)
            put("evaluation_count",data.product.evaluation.ratingCount)
            put("treatment_product_id",data.product.id)
            put("treatment_menu_bundle_id",data.bundle.id)
        })
    }

    /**
     * The one id goes under event_id when isEvent is true and under bundle_id otherwise, never
     * both.
     */
    fun trackPayment(isEvent: Boolean, buyId: Long, hospitalId: Long, price: Long, isUsePoint: Boolean?) {
        val json = JSONObject()
        if (isEvent) {
            json.put("event_id", buyId)
        } else {
            json.put("bundle_id", buyId)
        }
        json.put("hospital_id", hospitalId)
        json.put("price", price)
        // Maps the three states of isUsePoint: true gives "all", false gives "partial" and null
        // gives "none". For example, trackPayment(false, 12, 5, 3000, null) sends bundle_id 12,
        // hospital_id 5, price 3000 and use_point "none".
        val usePoint = when(isUsePoint) {
            true -> "all"
            false -> "partial"
            else -> "none"
        }
        json.put("use_point", usePoint)
        track(AmplitudeEvent.click_payment.name, json)
    }

    /**
     * setAmplitudeKey runs before jsonObject is read, so the key is already set on the model when
     * its JSON is taken. The object returned is then modified in place by track. Every typed
     * wrapper below that takes a model ends here.
     */
    fun trackModelEvent(keyName: String, model: AmplitudeEventPayload) {
        model.setAmplitudeKey(keyName)
        track(keyName, model.jsonObject)
    }

    /**
     * The home-tab scroll and the widget events below pass a caller-built payload through
     * unchanged, with only the key chosen here.
     */
    fun trackStartScrollInHomeTab(data: AmplitudeEventPayload) {
        trackModelEvent(AmplitudeEvent.start_scroll_in_home_tab.name, data)
    }

    fun trackTvMoreOnWidget(amplitude: AmplitudeEventPayload) {
        trackModelEvent(AmplitudeEvent.click_tv_more_on_widget.name, amplitude)
    }

    fun trackTvOnWidget(amplitude: AmplitudeEventPayload) {
        trackModelEvent(AmplitudeEvent.click_tv_on_widget.name, amplitude)
    }

    fun trackConsultationOnWidget(amplitude: AmplitudeEventPayload) {
        trackModelEvent(AmplitudeEvent.click_consultation_on_widget.name, amplitude)
    }


    /**
     * A hospital with a null sns value logs the plain hospital share click. Any non-null sns logs
     * click_sns_on_share, which trackShareOnEvent also uses.
     */
    fun trackShareOnHospital(hospital: HospitalSearchItem) {
        val event = if (hospital.sns == null) {
            AmplitudeEvent.click_share_on_hospital
        } else {
            AmplitudeEvent.click_sns_on_share
        }

        trackModelEvent(event.name, hospital)
    }

    /**
     * The share type value decides the event: null gives click_share_on_event and any other value
     * gives click_sns_on_share. This way, both share paths feed one SNS event name.
     */
    fun trackShareOnEvent(event: Event2) {
        val amplitudeEvent = if (event.getShareTypeAmplitudeValue() == null) {
            AmplitudeEvent.click_share_on_event
        } else {
            AmplitudeEvent.click_sns_on_share
        }

        trackModelEvent(amplitudeEvent.name, event)
    }

    // region EVENT
    fun trackViewEventAll(event: JapanEvent2) {
        // Japanese event views go straight to their own event, with no regular or realmodel split.
        trackModelEvent(AmplitudeEvent.view_event_all_jp.name, event)
    }

    fun trackEventOnCuration(event: Event2) {
        // Only EventType.EVENT counts as a regular event, and every other type is logged under the
        // realmodel name. The search, view and list variants below use the same split.
        val amplitudeEvent = if (event.getEventType() == EventType.EVENT) {
            AmplitudeEvent.click_event_on_curation
        } else {
            AmplitudeEvent.click_realmodel_event_on_curation
        }

        trackModelEvent(amplitudeEvent.name, event)
    }

    fun trackEventOnSearch(event: Event2) {
        val amplitudeEvent = if (event.getEventType() == EventType.EVENT) {
            AmplitudeEvent.click_event_on_search
        } else {
            AmplitudeEvent.click_realmodel_event_on_search
        }
        trackModelEvent(amplitudeEvent.name, event)
    }

    fun trackViewEvent(event: Event2) {
        val amplitudeEvent = if (event.getEventType() == EventType.EVENT) {
            AmplitudeEvent.view_event
        } else {
            AmplitudeEvent.view_realmodel_event
        }
        trackModelEvent(amplitudeEvent.name, event)
    }

    fun trackEventOnList(event: Event2) {
        val widgetEvent = if (event.getEventType() == EventType.EVENT) {
            AmplitudeEvent.click_event_on_list
        } else {
            AmplitudeEvent.click_realmodel_event_on_list
        }
        trackModelEvent(widgetEvent.name, event)
    }

    /**
     * Uses the same EVENT or realmodel split, but reads the widget model's eventType property
     * instead of calling getEventType().
     */
    fun trackEventOnWidget(widgetEvent: WidgetEvent) {
        val amplitudeEvent = if (widgetEvent.eventType == EventType.EVENT) {
            AmplitudeEvent.click_event_on_widget
        } else {
            AmplitudeEvent.click_realmodel_event_on_widget
        }
        trackModelEvent(amplitudeEvent.name, widgetEvent)
    }

    /**
     * Calls track directly with the event's jsonObject, so no key is set on the model first,
     * unlike trackModelEvent. isEventDetail chooses between the detail-screen event name and the
     * list event name.
     */
    fun trackZzimEvent(event: Event2, isEventDetail: Boolean) {
        val json = event.jsonObject
        track((if (isEventDetail) AmplitudeEvent.click_zzim_event_in_event_detail else AmplitudeEvent.click_zzim_event_on_list).name, json)
    }

    fun trackEventOnHospitalEventTab(event: JapanEvent2) {
        trackModelEvent(AmplitudeEvent.click_event_on_hospital_event_tab_list_jp.name, event)
    }

    /**
     * This method and the next three log actions on the hospital review tab list, all with the
     * review model as payload.
     */
    fun trackReviewOnHospitalReviewTab(review: Review2) {
        trackModelEvent(AmplitudeEvent.click_review_on_hospital_review_tab_list_jp.name, review)
    }

    fun trackLikeOnHospitalReview(review: Review2) {
        trackModelEvent(AmplitudeEvent.click_like_on_hospital_review_list_jp.name, review)
    }

    fun trackSaveInfoOnHospitalReview(review: Review2) {
        trackModelEvent(AmplitudeEvent.click_save_info_on_hospital_review_list_jp.name, review)
    }

    fun trackWriteCommentOnHospitalReview(review: Review2) {
        trackModelEvent(AmplitudeEvent.click_write_comment_on_hospital_review_list_jp.name, review)
    }

    fun trackEventInReviewDetail(event: Event2) {
        trackModelEvent(AmplitudeEvent.click_event_in_review_detail.name, event)
    }

    /**
     * The EVENT or realmodel choice comes from the group's own eventType, and the chosen name is
     * set as the group's key before sending.
     */
    fun trackEventOnPagegroupList(eventGroup: EventGroup2) {
        val event = if (eventGroup.eventType == EventType.EVENT) {
            AmplitudeEvent.click_event_on_pagegroup_list
        } else {
            AmplitudeEvent.click_realmodel_event_on_pagegroup_list
        }
        eventGroup.setAmplitudeKey(event.name)
        trackModelEvent(event.name, eventGroup)
    }

    fun trackEventOnPagegroup(eventGroup: EventGroup2) {
        val event = if (eventGroup.eventType == EventType.EVENT) {
            AmplitudeEvent.click_event_on_pagegroup
        } else {
            AmplitudeEvent.click_realmodel_event_on_pagegroup
        }
        eventGroup.setAmplitudeKey(event.name)
        trackModelEvent(event.name, eventGroup)
    }

    fun trackOperationTagOnGangunPick(amplitude: AmplitudeEventPayload) {
        trackModelEvent(AmplitudeEvent.click_operation_tag_on_gangun_pick.name, amplitude)
    }

    fun trackEventInZzim(event: Event2) {
        trackModelEvent(AmplitudeEvent.click_event_in_zzim.name, event)
    }
    // endregion

    // region REVIEW
    fun trackReviewOnWidget(amplitude: AmplitudeEventPayload) {
        trackModelEvent(AmplitudeEvent.click_review_on_widget.name, amplitude)
    }

    /**
     * The review wrappers differ only in the event name. Each sends the review model's own
     * jsonObject.
     */
    fun trackReviewOnUserProfile(review: Review2) {
        trackModelEvent(AmplitudeEvent.click_review_on_user_profile.name, review)
    }

    fun trackReviewOnList(review: Review2) {
        trackModelEvent(AmplitudeEvent.click_review_on_list.name, review)
    }

    fun trackViewReview(review: Review2) {
        trackModelEvent(AmplitudeEvent.view_review.name, review)
    }

    fun trackReviewOnSearch(review: Review2) {
        trackModelEvent(AmplitudeEvent.click_review_on_search.name, review)
    }

    fun trackLikeInReview(review: Review2) {
        trackModelEvent(AmplitudeEvent.click_like_in_review.name, review)
    }

    fun trackGetReviewDetail(review: Review2) {
        trackModelEvent(AmplitudeEvent.get_review_detail.name, review)
    }
    // endregion

    // region PROFILE
    fun trackUserProfileInEvalDetail() {
        // Sends a bare event carrying only the properties that track adds.
        track(AmplitudeEvent.click_user_profile_in_eval_detail.name)
    }
    // endregion

    // region HOSPITAL
    fun trackHospitalOnSearch(hospital: HospitalSearchItem) {
        // The hospital wrappers all send the same hospital model and differ only in the event name
        // they choose.
        trackModelEvent(AmplitudeEvent.click_hospital_on_search.name, hospital)
    }

    fun trackViewHospital(hospital: HospitalSearchItem) {
        trackModelEvent(AmplitudeEvent.view_hospital.name, hospital)
    }

    fun trackHospitalOnList(hospital: HospitalSearchItem) {
        trackModelEvent(AmplitudeEvent.click_hospital_on_list.name, hospital)
    }

    fun trackJpHospitalInHospitalTotal(hospital: HospitalSearchItem) {
        trackModelEvent(AmplitudeEvent.jp_click_hospital_in_hospital_total.name, hospital)
    }

    fun trackPhoneOnHospitalPopup(hospital: HospitalSearchItem) {
        trackModelEvent(AmplitudeEvent.click_phone_on_hospital_phone_popup_jp.name, hospital)
    }

    fun trackPhoneOnHospital(hospital: HospitalSearchItem) {
        trackModelEvent(AmplitudeEvent.click_phone_on_hospital_jp.name, hospital)
    }

    fun trackRequestHospitalOnHospital(hospital: HospitalSearchItem) {
        trackModelEvent(AmplitudeEvent.click_request_hospital_on_hospital_jp.name, hospital)
    }
    //endregion

    //region DOCTOR
    fun trackDoctorOnSearch(doctor: Doctor2) {
        // Each doctor wrapper passes the doctor model itself as the payload.
        trackModelEvent(AmplitudeEvent.click_doctor_on_search.name, doctor)
    }

    fun trackDoctorOnList(doctor: Doctor2) {
        trackModelEvent(AmplitudeEvent.click_doctor_on_list.name, doctor)
    }

    fun trackViewDoctor(doctor: Doctor2) {
        trackModelEvent(AmplitudeEvent.view_doctor.name, doctor)
    }

    /**
     * Sends only the doctor id, so no doctor model is needed.
     */
    fun trackDoctorOnReview(doctorId: Long) {
        track(AmplitudeEvent.click_doctor_on_review.name, JSONObject().apply {
            put("doctor_id", doctorId)
        })
    }
    //endregion

    // region OTHER
    fun trackTvOnList(amplitude: AmplitudeEventPayload) {
        // Takes any AmplitudeEventPayload built by the caller.
        trackModelEvent(AmplitudeEvent.click_tv_on_list.name, amplitude)
    }

    fun trackDocumentOnSearch(community: CommunityListRequest) {
        trackModelEvent(AmplitudeEvent.click_document_on_search.name, community)
    }

    fun trackVideoOnSearch(video: VideoItem) {
        trackModelEvent(AmplitudeEvent.click_video_on_search.name, video)
    }

    fun trackPlayVideoInHospital(video: VideoItem) {
        trackModelEvent(AmplitudeEvent.play_video_in_hospital.name, video)
    }

    fun trackPlayVideoInDoctor(video: VideoItem) {
        trackModelEvent(AmplitudeEvent.play_video_in_doctor.name, video)
    }

    /**
     * The popup model is sent unchanged under click_popup.
     */
    fun trackPopup(popUp: PopUp) {
        trackModelEvent(AmplitudeEvent.click_popup.name, popUp)
    }

    /**
     * Four hospital detail tabs map to their own events. Any other ActivityType, including ones
     * not tied to hospitals, is logged as the treatment menu tab click.
     */
    fun trackInfoTabInHospital(hospital: HospitalSearchItem, tabType: ActivityType) {
        val event = when (tabType) {
            ActivityType.HOSPITAL_DETAIL_EVENT_TAB -> AmplitudeEvent.click_event_tab_in_hospital
            ActivityType.HOSPITAL_DETAIL_EVAL_TAB -> AmplitudeEvent.click_eval_tab_in_hospital
            ActivityType.HOSPITAL_DETAIL_INFO_TAB -> AmplitudeEvent.click_info_tab_in_hospital
            ActivityType.HOSPITAL_DETAIL_REVIEW_TAB -> AmplitudeEvent.click_review_tab_in_hospital
            else -> AmplitudeEvent.click_treatment_menu_tab_in_hospital
        }

        trackModelEvent(event.name, hospital)
    }

    fun trackDocumentOnList(community: CommunityListRequest) {
        trackModelEvent(AmplitudeEvent.click_document_on_list.name, community)
    }

    /**
     * treatment_id is taken from originId, and treatment_name from the filter's name.
     */
    fun trackConcernTreatmentSuggestion(searchFilterData: SearchFilterData) {
        val json = JSONObject()
        json.put("treatment_id", searchFilterData.originId)
        json.put("treatment_name", searchFilterData.name)
        AmplitudeLogger.track("click_concern_treatment_suggestion_on_search", json)
    }

    fun trackMypageBanner(bannerId: Long) {
        val json = JSONObject()
        json.put("banner_id", bannerId)
        AmplitudeLogger.track("click_mypage_banner", json)
    }

    fun trackCommunityBanner(bannerId: Long) {
        track(AmplitudeEvent.click_community_banner.name, JSONObject().apply {
            put("banner_id", bannerId)
        })
    }

    /**
     * operation is "update" for an edit and "create" otherwise. The event name here is a literal
     * string, while the numbered variant further down uses the enum.
     */
    fun trackSubmitTreatmentEvaluation(withOptionalField: Boolean, isUpdate: Boolean) {
        val json = JSONObject()
        json.put("with_optional_field", withOptionalField)
        json.put("operation", if(isUpdate) "update" else "create")
        AmplitudeLogger.track("submit_treatment_evaluation", json)
    }

    /**
     * Both search clicks on an evaluation send the ClickEvent model. The photo click differs only
     * in its event name.
     */
    fun trackEvaluationOnSearch(eval: ClickEvent) {
        trackModelEvent(AmplitudeEvent.click_evaluation_on_search.name, eval)
    }

    fun trackEvaluationPhotoOnSearch(eval: ClickEvent) {
        trackModelEvent(AmplitudeEvent.click_evaluation_photo_on_search.name, eval)
    }

    fun trackEvalOnWidget(widgetEval: WidgetEval) {
        trackModelEvent(AmplitudeEvent.click_eval_on_widget.name, widgetEval)
    }

    /**
     * Override method: the search result model is sent under the reset-filter event name.
     */
    override fun clearResetFilterOnSearch(data: SearchResult) {
        trackModelEvent(AmplitudeEvent.click_reset_filter_on_search.name, data)
    }

    fun trackViewPurchaseDetail(isEvent: Boolean) {
        val json = JSONObject()
        json.put("purchase_type", if (isEvent) "event" else "treatment_menu")
        AmplitudeLogger.track("view_purchase_detail", json)
    }

    /**
     * Three tab types get their own event, and any other ActivityType falls through to the review
     * tab event. default is written into the hospital's jsonObject before sending. A null default
     * removes the key, because org.json drops a key when it is put with null.
     */
    fun trackInfoTabInHospitalJp(hospital: HospitalSearchItem, default: Boolean?, tabType: ActivityType) {
        val event: AmplitudeEvent = when(tabType) {
            ActivityType.HOSPITAL_V2_DETAIL_MENU_TAB-> {
                AmplitudeEvent.click_menu_tab_in_hospital_jp
            }
            ActivityType.HOSPITAL_V2_DETAIL_INFO_TAB-> {
                AmplitudeEvent.click_info_tab_in_hospital_jp
            }
            ActivityType.HOSPITAL_V2_DETAIL_EVENT_TAB -> {
                AmplitudeEvent.click_event_tab_in_hospital_jp
            }
            else -> {
                AmplitudeEvent.click_review_tab_in_hospital_jp
            }
        }

        val json = hospital.jsonObject.apply {
            put("default", default)
        }

        track(event.name, json)
    }

    fun trackNextTreatmentEvaluation() {
        track(AmplitudeEvent.click_next_treatment_evaluation2.name)
    }

    /**
     * The operation type is set on the evaluation before trackModelEvent reads its jsonObject.
     * trackHelpfulEval and trackUselessEval follow the same order.
     */
    override fun viewEvaluationDetail(evaluation: ClickEvent, operationType: OperationType) {
        evaluation.setOperationType(operationType)
        trackModelEvent(AmplitudeEvent.view_eval_detail.name, evaluation)
    }

    /**
     * enter_type is the Alignment2 constant's name lower-cased with Locale.US, so the value does
     * not depend on the device language.
     */
    fun trackHospitalInEventDetail(event: JapanEvent2, type: Alignment2) {
        val json = event.jsonObject
        json.put("enter_type", type.name.lowercase(Locale.US))
        track(AmplitudeEvent.click_hospital_in_event_detail_jp.name, json)
    }

    /**
     * The entity type and operation type are put in as enum objects, next to the numeric target
     * id.
     */
    fun trackViewEvalList(targetEntityId: Long, targetEntityType: EntityType, operationType: OperationType) {
        AmplitudeLogger.track("view_eval_list", JSONObject().apply {
            put("target_entity_id", targetEntityId)
            put("target_entity_type", targetEntityType)
            put("operation_type", operationType)
        })
    }

    /**
     * sort_by is the option's displayName.
     */
    fun trackSortByOnEvalList(sortType: EvaluationSortOption) {
        track(AmplitudeEvent.click_sort_by_on_eval_list.name, JSONObject().apply {
            put("sort_by", sortType.displayName)
        })
    }

    /**
     * A blank tag id, including one made only of spaces, leaves the list key out. A non-blank id
     * is sent as a one-element list.
     */
    fun trackOptagInReviewTab(treatmentCategoryTagId: String, subTabTitle: String) {
        track(AmplitudeEvent.click_optag_in_review_tab.name, JSONObject().apply {
            if (treatmentCategoryTagId.isNotBlank()) {
                put("treatment_category_tag_id_list", listOf(treatmentCategoryTagId))
            }
            put("subtab_title", subTabTitle)
        })
    }

    /**
     * Widget entries log the widget label, and the key is dropped when content is null. Every
     * other entry point ignores content and sends an empty AmplitudeEventPayload through
     * trackModelEvent.
     */
    override fun enterChatConsultation(type: ConsultationEntryPoint, content: String?) {
        when(type) {
            ConsultationEntryPoint.WIDGET-> {
                val json = JSONObject()
                json.put("widget_label", content)
                AmplitudeLogger.track("enter_chat_on_widget", json)
            }
            else -> {
                trackModelEvent("enter_chat_on_consultation",AmplitudeEventPayload())
            }
        }
    }

    /**
     * A null commentId means the hashtag came from the document itself, and any comment id
     * switches to the comment event. A null hashtag or null ids are left out of the payload,
     * because org.json removes keys put with null.
     */
    override fun clickHashTagOnCommunity(hashtag: String?, documentId: Long?, commentId: Long?) {
        val event = if (commentId == null) {
            AmplitudeEvent.click_hashtag_in_document
        } else {
            AmplitudeEvent.click_hashtag_in_document_comment
        }
        track(event.name, JSONObject().apply {
            put("hashtag", hashtag)
            put("document_id", documentId)
            put("comment_id", commentId)
        })
    }

    /**
     * banner_id and widget_index are always sent. widget_label is dropped when it is null.
     */
    fun trackHomeBanner(bannerId: Long, widgetLabel: String?, widgetIndex: Int) {
        track("click_home_banner", JSONObject().apply {
            put("banner_id", bannerId)
            put("widget_label", widgetLabel)
            put("widget_index", widgetIndex)
        })
    }

    fun trackMarketingChannelSurvey(channel: String?) {
        val json = JSONObject()
        json.put("channel", channel)
        AmplitudeLogger.track("select_marketing_channel_survey", json)
    }

    fun trackViewZzimList() {
        track(AmplitudeEvent.view_zzim_list_in_mypage.name)
    }

    fun trackZzimInMypage() {
        track(AmplitudeEvent.click_zzim_in_mypage.name)
    }

    fun trackHelpfulEval(evaluation: ClickEvent, operationType: OperationType) {
        evaluation.setOperationType(operationType)
        trackModelEvent(AmplitudeEvent.click_helpful_eval.name, evaluation)
    }

    fun trackUselessEval(evaluation: ClickEvent, operationType: OperationType) {
        evaluation.setOperationType(operationType)
        trackModelEvent(AmplitudeEvent.click_useless_eval.name, evaluation)
    }

    /**
     * overlay_guide is added with a fixed value only when isOverlay is true. Country and region
     * are left out when they are null.
     */
    override fun clickHospitalOnReview(hospitalId: Long, hospitalCountry: String?, hospitalRegion: String?, isOverlay: Boolean) {
        AmplitudeLogger.track("click_hospital_on_review", JSONObject().apply {
            put("hospital_id", hospitalId)
            put("hospital_country", hospitalCountry)
            put("hospital_region", hospitalRegion)
            if (isOverlay) {
                put("overlay_guide", "ab_201005")
            }
        })
    }

    /**
     * The event name comes from the eventType argument, not from the event model, so the caller
     * decides between EVENT and realmodel.
     */
    fun trackEventAfterConsultation(event: Event2, eventType: EventType) {
        val name = if (eventType == EventType.EVENT) {
            AmplitudeEvent.click_event_after_consultation.name
        } else {
            AmplitudeEvent.click_realmodel_event_after_consultation.name
        }
        trackModelEvent(name, event)
    }

    /**
     * Reservation chat clicks send the consultation model: the event data from an event screen, or
     * the hospital data from a hospital screen.
     */
    fun trackReservationChatOnEvent(consultation: ConsultationEventData) {
        trackModelEvent(AmplitudeEvent.click_reservationchat_on_event.name, consultation)
    }

    fun trackReservationChatOnHospital(consultation: ConsultationHospital) {
        trackModelEvent(AmplitudeEvent.click_reservationchat_on_hospital.name, consultation)
    }

    /**
     * Only Kakao, Facebook and Line sign-ins send anything, and other auth types fall into the
     * empty else. Each branch turns the request's amplitude service into sign-up info and passes
     * it to trackSignUpAndLogin.
     */
    fun trackSignInSuccess(request: SignInRequest) {
        when(request.authType) {
            AuthType.SNS_KAKAO -> {
                trackSignUpAndLogin(AmplitudeEvent.success_sign_in_kakao, request.getAmplitudeService().toSignUpInfo())
            }
            AuthType.SNS_FACEBOOK -> {
                trackSignUpAndLogin(AmplitudeEvent.success_sign_in_facebook, request.getAmplitudeService().toSignUpInfo())
            }
            AuthType.SNS_LINE -> {
                trackSignUpAndLogin(AmplitudeEvent.success_sign_in_line, request.getAmplitudeService().toSignUpInfo())
            }
            else -> {}
        }
    }

    /**
     * Uses the same three-way split as sign-in but with sign-up event names, and accepts the base
     * request type.
     */
    fun trackSignUpSuccess(request: BaseSignRequest) {
        when(request.authType) {
            AuthType.SNS_KAKAO -> {
                trackSignUpAndLogin(AmplitudeEvent.success_sign_up_kakao, request.getAmplitudeService().toSignUpInfo())
            }
            AuthType.SNS_FACEBOOK -> {
                trackSignUpAndLogin(AmplitudeEvent.success_sign_up_facebook, request.getAmplitudeService().toSignUpInfo())
            }
            AuthType.SNS_LINE -> {
                trackSignUpAndLogin(AmplitudeEvent.success_sign_up_line, request.getAmplitudeService().toSignUpInfo())
            }
            else -> {}
        }
    }

    fun trackPhoneAuthSuccess() {
        track(AmplitudeEvent.success_phone_auth_in_sign_up.name)
    }

    /**
     * Shared by the sign-in and sign-up paths. The key is an AmplitudeEvent, so only names from
     * that enum reach this method.
     */
    fun trackSignUpAndLogin(key: AmplitudeEvent, signUpAndLogin: SignUpRequest2) {
        trackModelEvent(key.name, signUpAndLogin)
    }

    fun trackRefundBtnInPurchaseDetail() {
        track(AmplitudeEvent.click_refund_btn_in_purchase_detail.name)
    }

    /**
     * The raw query goes under q, next to the result count. A null query leaves q out.
     */
    fun trackCompleteSearch(query: String?, size: Int) {
        AmplitudeLogger.track("jp_complete_search", JSONObject().apply {
            put("q", query)
            put("result_count", size)
        })
    }

    fun trackEventInEvalDetail() {
        track(AmplitudeEvent.click_event_in_eval_deatail.name)
    }

    fun trackHospitalInEvalDetail() {
        track(AmplitudeEvent.click_hospital_in_eval_detail.name)
    }

    fun trackDoctorInEvalDetail() {
        track(AmplitudeEvent.click_doctor_in_eval_detail.name)
    }

    /**
     * Only the REVIEW bottom tab starts a review, and any other tab logs a document write.
     * enter_type comes from the enter type's amplitudeValue.
     */
    fun trackStartWrite(tabType: MainBottomTabType, enterType: WriteEnterType) {
        val event = if (tabType == MainBottomTabType.REVIEW) {
            AmplitudeEvent.start_write_review
        } else {
            AmplitudeEvent.start_write_document
        }
        track(event.name, JSONObject().apply {
            put("enter_type", enterType.amplitudeValue)
        })
    }

    /**
     * country summarizes the selected regions. One region whose locale equals Locale.KOREA plus
     * one equal to Locale.JAPAN gives "ALL", only Korean regions give "KR" and only Japanese ones
     * give "JP". A null or empty list, or only other locales, gives null, and the key is left out.
     * region_string joins labels with ", ", so Tokyo and Osaka give "Tokyo, Osaka".
     */
    fun trackApplyRegionFilterInHospital(regions: List<JPRegion>?) {
        track(AmplitudeEvent.jp_apply_region_filter_in_hospital_total.name, JSONObject().apply {
            val isKrSelected = regions?.any { it.locale == Locale.KOREA } == true
            val isJpSelected = regions?.any { it.locale == Locale.JAPAN } == true
            val country = when {
                isKrSelected && isJpSelected -> "ALL"
                isKrSelected -> "KR"
                isJpSelected -> "JP"
                else -> null
            }
            put("country", country)
            put("region_string", regions?.joinToString { it.label })
            put("region", regions?.map { it.label })
        })
    }

    fun trackSortInHospitalTotal() {
        track(AmplitudeEvent.jp_click_sort_in_hospital_total.name)
    }

    /**
     * sort_type is the option's query value.
     */
    fun trackApplySortInHospital(sortType: SortOption) {
        track(AmplitudeEvent.jp_apply_sort_in_hospital_total.name, JSONObject().apply {
            put("sort_type", sortType.query)
        })
    }

    fun trackRecertificationBtn() {
        track(AmplitudeEvent.click_recertification_btn.name)
    }

    /**
     * Sends the same hospital, bundle and product ids as the consultation request above, but no
     * evaluation count.
     */
    fun trackTreatmentProductDetail(data : TreatmentProductCommonData){
        track(AmplitudeEvent.click_detail_on_treatment_product.name , JSONObject().apply {
            put("hospital_id",data.hospital.id)
            put("hospital_name" , data.hospital.name)
            put("treatment_bundle_id" , data.bundle.id)
            put("treatment_product_id" , data.product.id)
        })
    }

    fun trackJpHospitalOnList(hospital: EnterHospitalRequest) {
        trackModelEvent(AmplitudeEvent.jp_click_hospital_on_list.name, hospital)
    }

    fun trackJpHospitalRequest(hospital: EnterHospitalRequest) {
        trackModelEvent(AmplitudeEvent.jp_click_hospital_request.name, hospital)
    }

    /**
     * operation is "create" or "update". The numbered variant below sends the same property under
     * its own event name.
     */
    fun trackEnterTreatmentEvaluation(isUpdate: Boolean) {
        track(AmplitudeEvent.enter_treatment_evaluation.name, JSONObject().apply {
            put("operation", if (isUpdate) "update" else "create")
        })
    }

    fun trackEnterTreatmentEvaluation2(isUpdate: Boolean) {
        track(AmplitudeEvent.enter_treatment_evaluation2.name, JSONObject().apply {
            put("operation", if (isUpdate) "update" else "create")
        })
    }

    fun trackPurchaseDetailInSuccess() {
        track(AmplitudeEvent.click_purchase_detail_in_purchase_success.name)
    }

    fun trackSubmitTreatmentEvaluation2(withOptionalField: Boolean, isUpdate: Boolean) {
        track(AmplitudeEvent.submit_treatment_evaluation2.name, JSONObject().apply {
            put("with_optional_field", withOptionalField)
            put("operation", if (isUpdate) "update" else "create")
        })
    }

    /**
     * has_point is sent as the string "yes" or "no", and purchase_type is "event" or
     * "treatment_menu".
     */
    fun trackStartPurchase(isEvent: Boolean, hospitalId: Long, hasPoint: Boolean) {
        track(AmplitudeEvent.start_purchase.name, JSONObject().apply {
            put("purchase_type", if (isEvent) "event" else "treatment_menu")
            put("hospital_id", hospitalId)
            put("has_point", if (hasPoint) "yes" else "no")
        })
    }

    fun trackWriteReviewInput(inputType: String) {
        track(AmplitudeEvent.input_information_on_write_review.name, JSONObject().apply {
            put("type", inputType)
        })
    }

    fun trackSubtabInEventTab(subTabTitle: String) {
        track(AmplitudeEvent.click_subtab_in_event_tab.name, JSONObject().apply {
            put("subtab_title", subTabTitle)
        })
    }

    /**
     * tab is the bottom tab's analyticsStr.
     */
    fun trackMypageTab(tab: MainBottomTabType) {
        track(AmplitudeEvent.click_mypage.name, JSONObject().apply {
            put("tab", tab.analyticsStr)
        })
    }

    /**
     * Requires a signed-in member. If getUser() returns null or its id is null, the !! throws
     * before anything is tracked.
     */
    fun trackLogout() {
        track("click_logout", JSONObject().apply {
            put("member_id", MemberManager.getUser()?.id!!)
            put("device_id", DeviceInfo.getDeviceId())
        })
    }

    /**
     * tab is the current screen at build time. track then adds screen_name from the same tracker.
     */
    fun trackViewActivityHistory() {
        track("view_activity_history", JSONObject().apply {
            put("tab", ScreenTracker.getCurrentScreen())
        })
    }

    fun trackActivityHistoryReviewComment() {
        track("click_activity_history_review_comment")
    }

    fun trackActivityHistoryDocuComment() {
        track("click_activity_history_docu_comment")
    }

    /**
     * The consultation request and the hospital request send the consultation event model and the
     * consultation hospital model respectively.
     */
    fun trackConsultationRequest(consultation: ConsultationEventData) {
        trackModelEvent(AmplitudeEvent.click_consultation_request.name, consultation)
    }

    fun trackHospitalRequest(consultation: ConsultationHospital) {
        trackModelEvent(AmplitudeEvent.click_hospital_request.name, consultation)
    }

    fun trackPhoneOnEventPopup(event: JapanEvent2) {
        trackModelEvent(AmplitudeEvent.cilck_phone_on_event_phone_popup_jp.name, event)
    }

    /**
     * Null or empty ids send nothing. Otherwise the ids are joined with ", " into one string, so
     * [3, 7] gives "3, 7".
     */
    fun trackSubmitInformHospital(optionIds: List<Long>?) {
        if (optionIds.isNullOrEmpty()) return
        track(AmplitudeEvent.submit_inform_hospital.name, JSONObject().apply {
            put("selected_option_id", optionIds.joinToString(", "))
        })
    }

    fun trackJpRegionFilterInEvent() {
        track(AmplitudeEvent.jp_click_region_filter_in_event_total.name)
    }

    /**
     * Derives country the same way as trackApplyRegionFilterInHospital, but under the event list's
     * region filter name. For example, two Japanese regions give "JP".
     */
    fun trackApplyRegionFilterInEvent(regions: List<JPRegion>?) {
        track(AmplitudeEvent.jp_apply_region_filter_in_event_total.name, JSONObject().apply {
            val isKrSelected = regions?.any { it.locale == Locale.KOREA } == true
            val isJpSelected = regions?.any { it.locale == Locale.JAPAN } == true
            val country = when {
                isKrSelected && isJpSelected -> "ALL"
                isKrSelected -> "KR"
                isJpSelected -> "JP"
                else -> null
            }
            put("country", country)
            put("region_string", regions?.joinToString { it.label })
            put("region", regions?.map { it.label })
        })
    }

    fun trackCompleteRemoteConsultation(consultationEvent: ConsultationEventData) {
        trackModelEvent(AmplitudeEvent.complete_remote_consultation.name, consultationEvent)
    }

    fun trackPhoneOnEvent(event: JapanEvent2) {
        trackModelEvent(AmplitudeEvent.click_phone_on_event_jp.name, event)
    }

    fun trackJpRegionFilterInHospital() {
        track(AmplitudeEvent.jp_click_region_filter_in_hospital_total.name)
    }

    /**
     * A null tag id sends an empty list, and any other id sends a one-element list.
     */
    fun trackOptagInHospitalTotal(categoryTagId: Long?) {
        track(
            AmplitudeEvent.jp_click_optag_in_hospital_total.name,
            JSONObject().apply {
                put("treatment_category_tag_id_list", listOfNotNull(categoryTagId))
            }
        )
    }

    fun trackViewConsultationList() {
        track(AmplitudeEvent.view_consultation_list.name)
    }

    fun trackCompleteSelectOptag(opTagList: ArrayList<String>) {
        track(AmplitudeEvent.complete_select_optag.name, JSONObject().apply {
            put("op_tag_list", opTagList)
        })
    }

    /**
     * The write-complete events send the post or comment request model as the payload.
     */
    fun trackCompleteWriteDocument(communityPostRequest: CommunityPostRequest) {
        trackModelEvent(AmplitudeEvent.complete_write_document.name, communityPostRequest)
    }

    fun trackCompleteWriteComment(comment: CommentRequest) {
        trackModelEvent(AmplitudeEvent.complete_write_comment.name, comment)
    }

    /**
     * Candidates are gathered deepest level first, and only the first is kept. Operation tags come
     * first as 3_depth, then sub tags as 2_depth, then op tags as 1_depth. For example, no
     * operation tags and sub tags ["a","b"] give tag_type "op_sub_tag", tag "a" and cate_type
     * "2_depth". With all three lists empty, only cate_label is sent.
     */
    fun trackCategoryClick(category: CategoryItem) {
        val json = JSONObject()
        val arr = arrayListOf<Triple<TagType, String, String>>().apply {
            addAll(category.operationTagList.map { Triple (TagType.OPERATION_TAG, it, "3_depth")  })
            addAll(category.opSubTagList.map { Triple(TagType.OP_SUB_TAG, it, "2_depth") })
            addAll(category.opTagList.map { Triple(TagType.OP_TAG, it, "1_depth") })
        }.firstOrNull()

        if (arr != null) {
            json.put("tag_type", arr.first.name.lowercase(Locale.US))
            json.put("tag", arr.second)
            json.put("cate_type", arr.third)
        }
        json.put("cate_label", category.name)
        AmplitudeLogger.track("click_cate_category", json)
    }

    fun trackSearchInCate() {
        track(AmplitudeEvent.click_search_in_cate.name)
    }

    fun trackDiscoveryOthers() {
        track(AmplitudeEvent.click_discovery_others.name)
    }

    /**
     * The when over type has no else, so it must list every SearchFilterType, and a new filter
     * type will not compile until it has an event. Because completeSearch covers every
     * SearchTabType without an else, the else in the tab when only catches a null tab, which
     * leaves tab out.
     */
    override fun clickSearchFilter(activeTabType: SearchTabType?, type: SearchFilterType) {
        val json = JSONObject()
        val amp = when(type) {
            SearchFilterType.Location -> AmplitudeEvent.click_search_location_filter
            SearchFilterType.TreatmentCategoryTag -> AmplitudeEvent.click_search_treatment_tag_filter
            SearchFilterType.All -> AmplitudeEvent.click_search_all_filter
        }
        json.put("type", type)
        when(activeTabType) {
            SearchTabType.ALL -> json.put("tab", "All")
            SearchTabType.EVENT -> json.put("tab", "Event")
            SearchTabType.REVIEW -> json.put("tab", "Review")
            SearchTabType.HOSPITAL -> json.put("tab", "Hospital")
            SearchTabType.COMMUNITY -> json.put("tab", "Community")
            SearchTabType.EVALUATION-> json.put("tab", "Evaluation")
            SearchTabType.DOCTOR -> json.put("tab", "Doctor")
            else -> {}
        }
        AmplitudeLogger.track(amp.name, json)
    }

    /**
     * Only five tabs are named here. COMMUNITY, EVALUATION and null send no tab key, while origin
     * is always put.
     */
    override fun clickRegionFilterOnSearch(type: SearchTabType?, origin: String) {
        val json = JSONObject()
        when (type) {
            SearchTabType.ALL -> json.put("tab", "All")
            SearchTabType.REVIEW -> json.put("tab", "Review")
            SearchTabType.EVENT -> json.put("tab", "Event")
            SearchTabType.HOSPITAL -> json.put("tab", "Hospital")
            SearchTabType.DOCTOR -> json.put("tab", "Doctor")
            else -> {}
        }
        json.put("origin", origin)
        track(AmplitudeEvent.click_region_filter_on_search.name, json)
    }

    /**
     * index is sent exactly as the caller passes it, alongside the subtab title.
     */
    fun trackSubtabOnReview(index: Int, subTabTitle: String) {
        track(AmplitudeEvent.click_subtab_on_review.name, JSONObject().apply {
            put("index", index)
            put("subtab_title", subTabTitle)
        })
    }

    fun trackSubtabOnDocument(index: Int, subTabTitle: String) {
        track(AmplitudeEvent.click_subtab_on_document.name, JSONObject().apply {
            put("index", index)
            put("subtab_title", subTabTitle)
        })
    }

    fun trackPostDetailView(postId: String) {
        track(AmplitudeEvent.post_detail_view.name, JSONObject().apply {
            put("post_id", postId)
        })
    }

    /**
     * step is the model type's name lower-cased with the device's default locale, and count passes
     * through as given.
     */
    fun trackFocusInputJoinView(amplitudeModel: ProfileSettingFocusAmplitudeModel) {
        track(AmplitudeEvent.focus_input_in_joinview_jp_test.name, JSONObject().apply {
            put("step", amplitudeModel.type.name.lowercase(Locale.getDefault()))
            put("count", amplitudeModel.count)
        })
    }

    fun trackFinishFavoriteView(state: String) {
        track(AmplitudeEvent.finish_in_favoriteview_jp_test.name, JSONObject().apply {
            put("state", state)
        })
    }

    fun trackRenderJoinViewTest() {
        track(AmplitudeEvent.render_joinview_jp_test.name)
    }

    fun trackPurchaseFilter() {
        track(AmplitudeEvent.click_purchase_filter_on.name)
    }

    /**
     * Only exactly 50 maps to the 50 event. Any other value, such as 80 or 30, logs the 80 event.
     */
    fun trackPassThruEventDetail(event: JapanEvent2, passThru: Int) {
        trackModelEvent(
            if (passThru == 50) {
                AmplitudeEvent.pass_thru_50_in_event_detail_jp.name
            } else {
                AmplitudeEvent.pass_thru_80_in_event_detail_jp.name
            },
            event
        )
    }

    /**
     * EQUIPMENT slides log the equipment info event, and every other content type logs the opflow
     * event.
     */
    fun trackSlideInEventDetail(event: JapanEvent2, type: DetailContentType) {
        trackModelEvent(
            if (type == DetailContentType.EQUIPMENT) AmplitudeEvent.slide_equipment_info_in_event_detail_jp.name
            else AmplitudeEvent.slide_opflow_info_in_event_detail_jp.name,
            event
        )
    }

    fun trackFaqInfoInEventDetail(event: JapanEvent2) {
        trackModelEvent(AmplitudeEvent.click_faq_info_in_event_detail_jp.name, event)
    }

    /**
     * This when has no else, so it covers every SearchTabType. A new tab type must be given an
     * event here before the code compiles.
     */
    override fun completeSearch(searchTabType: SearchTabType, data: SearchResult) {
        val event = when(searchTabType) {
            SearchTabType.ALL -> AmplitudeEvent.complete_all_search
            SearchTabType.EVENT -> AmplitudeEvent.complete_event_search
            SearchTabType.REVIEW -> AmplitudeEvent.complete_review_search
            SearchTabType.HOSPITAL -> AmplitudeEvent.complete_hospital_search
            SearchTabType.COMMUNITY -> AmplitudeEvent.complete_document_search
            SearchTabType.EVALUATION -> AmplitudeEvent.complete_evaluation_search
            SearchTabType.DOCTOR -> AmplitudeEvent.complete_doctor_search
        }
        trackModelEvent(event.name, data)
    }

    /**
     * screen_name is put here as well, and track then sets it again from ScreenTracker when the
     * event is sent.
     */
    fun trackSearchIcon(tabType: MainBottomTabType) {
        val json = JSONObject()
        json.put("screen_name", ScreenTracker.getCurrentScreen())
        json.put("tab", tabType.analyticsStr)
        AmplitudeLogger.track("click_search_icon", json)
    }

    /**
     * Has the same precondition as trackLogout: without a signed-in member that has an id, the !!
     * throws.
     */
    fun trackActivityHistoryReport(targetMemberId: Long) {
        track("click_activity_history_report", JSONObject().apply {
            put("member_id", MemberManager.getUser()?.id!!)
            put("target_member_id", targetMemberId)
        })
    }

    /**
     * The operation group model from home is sent as its own payload.
     */
    fun trackOperationGroupOnHome(findMyOperationGroup: FindMyOperationGroupModel) {
        trackModelEvent(AmplitudeEvent.click_operation_group_on_home.name, findMyOperationGroup)
    }

    fun trackCompleteApplication(consultationEvent: ConsultationEventData) {
        trackModelEvent(AmplitudeEvent.complete_application_consultation.name, consultationEvent)
    }

    /**
     * The id goes under event_id or bundle_id depending on isEvent, as in trackPayment. price is
     * sent twice: once as price and once as "$revenue", the property name Amplitude reads as
     * revenue. The backslash only stops Kotlin from treating it as a string template.
     */
    fun trackCompletePurchase(isEvent: Boolean, buyId: Long, hospitalId: Long, price: Long) {
        val json = JSONObject()
        if (isEvent) {
            json.put("event_id", buyId)
        } else {
            json.put("bundle_id", buyId)
        }
        json.put("hospital_id", hospitalId)
        json.put("price", price)
        json.put("\$revenue", price)
        track(AmplitudeEvent.complete_purchase.name, json)
    }

    /**
     * Unlike trackCompletePurchase, this click event sends price without "$revenue".
     */
    fun trackPurchaseInTreatmentProduct(bundleId : Long,hospitalId: Long,price: Long) {
        track(AmplitudeEvent.click_purchase_in_treatment_product.name,JSONObject().apply {
            put("bundle_id",bundleId)
            put("hospital_id",hospitalId)
            put("price",price)
        })
    }

    /**
     * Puts the event id under event_id, with the same hospital and price keys as the treatment
     * product click above.
     */
    fun trackPurchaseInEvent(eventId : Long,hospitalId: Long,price: Long) {
        track(AmplitudeEvent.click_purchase_in_event.name,JSONObject().apply {
            put("event_id",eventId)
            put("hospital_id",hospitalId)
            put("price",price)
        })
    }

    fun trackCompleteWriteReview(reviewPostRequest : ReviewPostRequest) {
        trackModelEvent(AmplitudeEvent.complete_write_review.name,reviewPostRequest)
    }

    fun trackCompleteWriteCommentInReview(review : Review2) {
        trackModelEvent(AmplitudeEvent.complete_write_comment_in_review.name,review)
    }

    /**
     * lang is wrapped in a JSONArray, so it is serialized as a JSON array of strings. n_picture is
     * the image count.
     */
    fun trackNextOnWriteReview(imageSize: Int, lang: ArrayList<String>) {
        track(AmplitudeEvent.next_on_write_review.name, JSONObject().apply {
            put("n_picture", imageSize)
            put("lang", JSONArray(lang))
        })
    }

    fun trackViewDocument(community: CommunityListRequest) {
        trackModelEvent(AmplitudeEvent.view_document.name, community)
    }

    /**
     * The push model is the payload, so its fields are whatever its jsonObject holds.
     */
    fun trackOpenPushNotification(push: PushMessage) {
        trackModelEvent(AmplitudeEvent.open_push_notification.name, push)
    }

    /**
     * A fresh empty object is passed, so the event carries only screen_name and amp_event_name.
     */
    fun trackCaptureScreen() {
        track(AmplitudeEvent.capture_screen.name, JSONObject())
    }

    fun trackAmplitudeReset(){
        // regenerateDeviceId() is called before setUserId receives null. updateAmplitudeUserId
        // passes setUserId the member id string instead.
        val amplitude = Amplitude.getInstance()
        amplitude.regenerateDeviceId()
        amplitude.setUserId(null)
    }

    /**
     * Uses the same tab labels as clickSearchFilter. A null tab sends the sort click with no tab
     * key.
     */
    override fun clickSearchSort(type: SearchTabType?) {
        val json = JSONObject().apply {
            when(type) {
                SearchTabType.ALL -> put("tab", "All")
                SearchTabType.EVENT -> put("tab", "Event")
                SearchTabType.REVIEW -> put("tab", "Review")
                SearchTabType.HOSPITAL -> put("tab", "Hospital")
                SearchTabType.COMMUNITY -> put("tab", "Community")
                SearchTabType.EVALUATION-> put("tab", "Evaluation")
                SearchTabType.DOCTOR -> put("tab", "Doctor")
                else -> {}
            }
        }

        track(AmplitudeEvent.click_search_sort.name, json)
    }

    /**
     * btn_id is the HomeButtonId value as put.
     */
    fun trackMidnaviClick(btnId: HomeButtonId) {
        track("click_midnavi", JSONObject().apply {
            put("btn_id", btnId)
        })
    }

    fun trackGroupArray(group: Map.Entry<String, List<String>>) {
        // Goes through setUserProperties directly, as setUserProfile does, so nothing here passes
        // the abuser check or gets screen_name. The group key becomes the property name, with its values as a
        // JSON array.
        Amplitude.getInstance().setUserProperties(JSONObject().apply {
            put(group.key, JSONArray(group.value))
        })
    }

    fun trackKey(key: AmplitudeEvent) {
        track(key.name)
    }

    fun trackKeyName(key: String) {
        track(key)
    }

    /**
     * The Gson element is parsed again from its string form. JSONObject(String) throws
     * JSONException when the element is not a JSON object, for example an array or a primitive.
     */
    fun trackJsonEvent(key: String, value: JsonElement) {
        track(key, JSONObject(value.toString()))
    }

    fun trackOpenHomeFirstTime() {
        track(AmplitudeEvent.open_home_first_time.name)
    }

    /**
     * The home widget model is the payload for the page-group detail button.
     */
    fun trackPageGroupDetailButton(widget: HomeWidget) {
        trackModelEvent(AmplitudeEvent.click_pagegroup_detail_button.name, widget)
    }
}
