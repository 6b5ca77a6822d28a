/*
 * Sends user actions from search, consultation, review, community and event screens to Amplitude
 * as named events with properties. Each method picks a name from AmplitudeEvent. It then either
 * builds a new JSONObject of properties or passes a payload model through sendModelEvent. Both
 * paths end in sendEvent, which adds the current screen and the event name, logs the properties
 * and hands them to the Amplitude singleton. The two event-detail methods are the exception: they
 * call AmplitudeLogger.trackModelEvent instead. The object keeps no state of its own.
 */
package app.analytics5

import com.amplitude.api.Amplitude
import com.kotlin.amplitude.consultation.ConsultationEntryPoint
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.TagType
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.category.CategoryItem
import com.kotlin.search.model.SearchFilterData
import com.kotlin.util.ScreenTracker
import app.community.model.CommunityListRequest
import doctor.Doctor as Doctor2
import app.model.event.ClickEvent
import app.event2.Event2
import app.event2.JapanEvent2
import app.hospitalsearch.Hospital as HospitalSearchItem
import logging.Logger2
import org.json.JSONObject
import app.review.Review as Review2
import app.search.FenveVexResult
import app.search.SearchHintType
import app.searchfilter.SearchFilterType
import video.VideoItem
import java.util.Locale

object JpEventTracker: AnalyticsTracker<SearchTab, JPRegion, FenveVexResult, SearchHintType> {

    /**
     * Widget entries send their label. Every other entry point sends an empty
     * AmplitudeEventPayload under the consultation event name.
     */
    override fun enterChatConsultation(entryPoint: ConsultationEntryPoint, widgetLabel: String?) {
        if (entryPoint == ConsultationEntryPoint.WIDGET) {
            JSONObject().apply {
                // With org.json, putting a null value removes the key, so a null label leaves
                // widget_label out.
                put("widget_label", widgetLabel)
                sendEvent(AmplitudeEvent.enter_chat_on_widget.name, this)
            }
        } else {
            sendModelEvent(AmplitudeEvent.enter_chat_on_consultation.name, AmplitudeEventPayload())
        }
    }

    override fun viewEvaluationDetail(evaluation: ClickEvent, operationType: OperationType) {
        // This changes the caller's ClickEvent before it is sent, so the operation type stays set
        // on that object afterwards.
        evaluation.setOperationType(operationType)
        sendModelEvent(AmplitudeEvent.view_eval_detail.name, evaluation)
    }

    override fun clickHospitalOnReview(
        hospitalId: Long,
        hospitalCountry: String?,
        hospitalRegion: String?,
        showOverlayGuide: Boolean
    ) {
        JSONObject().apply {
            put("hospital_id", hospitalId)
            put("hospital_country", hospitalCountry)
            put("hospital_region", hospitalRegion)
            // overlay_guide is only present when the guide was shown; otherwise the key is absent
            // rather than false.
            if (showOverlayGuide) put("overlay_guide", "ab_201005")
            sendEvent(AmplitudeEvent.click_hospital_on_review.name, this)
        }
    }

    /**
     * A null commentId means the hashtag was in the document itself. A non-null one selects the
     * comment event name.
     */
    override fun clickHashTagOnCommunity(hashtag: String?, documentId: Long?, commentId: Long?) {
        (if (commentId == null) AmplitudeEvent.click_hashtag_in_document else AmplitudeEvent.click_hashtag_in_document_comment)
            .let { amplitudeEvent ->
                JSONObject().apply {
                    put("hashtag", hashtag)
                    put("document_id", documentId)
                    // When commentId is null, this put adds no comment_id key.
                    put("comment_id", commentId)
                    sendEvent(amplitudeEvent.name, this)
                }
            }
    }

    override fun clearResetFilterOnSearch(data: FenveVexResult) {
        sendModelEvent(AmplitudeEvent.click_reset_filter_on_search.name, data)
    }

    fun trackClickCategory(category: CategoryItem) {
        val jsonObject = JSONObject()

        // The first tag found is reported: operation tags, then sub tags, then op tags.
        val tagList = mutableListOf<Triple<TagType, String, String>>()
        tagList.addAll(category.operationTagList.map { Triple(TagType.OPERATION_TAG, it, "3_depth") })
        tagList.addAll(category.opSubTagList.map { Triple(TagType.OP_SUB_TAG, it, "2_depth") })
        tagList.addAll(category.opTagList.map { Triple(TagType.OP_TAG, it, "1_depth") })

        // Example: operationTagList is empty and opSubTagList is ["a", "b"]. Then tag_type is
        // "op_sub_tag", tag is "a" and cate_type is "2_depth". If all three lists are empty, only
        // cate_label is sent.
        tagList.firstOrNull()?.let { pair ->
            jsonObject.put("tag_type", pair.first.name.lowercase(Locale.ROOT))
            jsonObject.put("tag", pair.second)
            jsonObject.put("cate_type", pair.third)
        }
        jsonObject.put("cate_label", category.name)
        sendEvent(AmplitudeEvent.click_cate_category.name, jsonObject)
    }

    fun trackClickTreatmentSuggestion(searchFilterData: SearchFilterData) {
        JSONObject().apply {
            put("treatment_id", searchFilterData.originId)
            put("treatment_name", searchFilterData.name)
            sendEvent(AmplitudeEvent.click_concern_treatment_suggestion_on_search.name, this)
        }
    }

    fun trackClickConsultationInEventDetail(event: JapanEvent2) {
        // This goes through AmplitudeLogger rather than sendModelEvent, so the screen_name and
        // amp_event_name stamping in sendEvent is not applied here.
        AmplitudeLogger.trackModelEvent(AmplitudeEvent.jp_click_consultation_in_event_detail.name, event)
    }

    fun trackClickConsultationInHospitalDetail(hospital: HospitalSearchItem) {
        sendModelEvent(AmplitudeEvent.jp_click_consultation_in_hospital_detail.name, hospital)
    }

    fun trackClickVideoOnSearch(video: VideoItem) {
        sendModelEvent(AmplitudeEvent.click_video_on_search.name, video)
    }


    override fun clickRegionFilterOnSearch(searchTab: SearchTab?, origin: String) {
        JSONObject().apply {
            // COMMUNITY and a null tab match no branch, so the event goes out without a "tab" key.
            when (searchTab) {
                SearchTab.ALL -> put("tab", "All")
                SearchTab.REVIEW -> put("tab", "Review")
                SearchTab.EVENT -> put("tab", "Event")
                SearchTab.HOSPITAL -> put("tab", "Hospital")
                SearchTab.DOCTOR -> put("tab", "Doctor")
                else -> {}
            }
            put("origin", origin)
            sendEvent(AmplitudeEvent.click_region_filter_on_search.name, this)
        }
    }

    fun trackClickReservationInEventDetail(event: JapanEvent2) {
        AmplitudeLogger.trackModelEvent(AmplitudeEvent.jp_click_reservation_in_event_detail.name, event)
    }

    fun trackClickDocumentOnSearch(community: CommunityListRequest) {
        sendModelEvent(AmplitudeEvent.click_document_on_search.name, community)
    }

    fun trackClickDoctorOnSearch(doctor: Doctor2) {
        sendModelEvent(AmplitudeEvent.click_doctor_on_search.name, doctor)
    }

    fun trackClickEventOnSearch(event: Event2) {
        // Only EventType.EVENT maps to click_event_on_search. Any other event type is reported as
        // click_realmodel_event_on_search.
        sendModelEvent((if (event.getEventType() == EventType.EVENT) AmplitudeEvent.click_event_on_search else AmplitudeEvent.click_realmodel_event_on_search).name, event)
    }

    override fun clickSearchFilter(searchTab: SearchTab?, type: SearchFilterType) {
        JSONObject().apply {
            // This when is an expression with no else, so it must cover every SearchFilterType. A
            // new filter type will not compile until it gets an event name here.
            val eventName = when (type) {
                SearchFilterType.All -> AmplitudeEvent.click_search_all_filter
                SearchFilterType.Location -> AmplitudeEvent.click_search_location_filter
                SearchFilterType.TreatmentCategoryTag -> AmplitudeEvent.click_search_treatment_tag_filter
            }
            // The enum object itself is stored, not a string. Its form in the payload comes from
            // how JSONObject serialises it.
            put("type", type)
            when (searchTab) {
                SearchTab.ALL -> put("tab", "All")
                SearchTab.REVIEW -> put("tab", "Review")
                SearchTab.EVENT -> put("tab", "Event")
                SearchTab.COMMUNITY -> put("tab", "Community")
                SearchTab.HOSPITAL -> put("tab", "Hospital")
                SearchTab.DOCTOR -> put("tab", "Doctor")
                else -> {}
            }
            sendEvent(eventName.name, this)
        }
    }

    fun trackClickHospitalOnSearch(hospital: HospitalSearchItem) {
        sendModelEvent(AmplitudeEvent.click_hospital_on_search.name, hospital)
    }

    fun trackClickReviewOnSearch(review: Review2) {
        sendModelEvent(AmplitudeEvent.click_review_on_search.name, review)
    }

    override fun clickSearchSort(searchTab: SearchTab?) {
        JSONObject().apply {
            when (searchTab) {
                SearchTab.ALL -> put("tab", "All")
                SearchTab.REVIEW -> put("tab", "Review")
                SearchTab.EVENT -> put("tab", "Event")
                SearchTab.COMMUNITY -> put("tab", "Community")
                SearchTab.HOSPITAL -> put("tab", "Hospital")
                SearchTab.DOCTOR -> put("tab", "Doctor")
                else -> {}
            }
            sendEvent(AmplitudeEvent.click_search_sort.name, this)
        }
    }

    override fun completeSearch(searchTabType: SearchTab, data: FenveVexResult) {
        // The tab sets the event name, not a property. The when has no else, so every SearchTab
        // must have a case here.
        val eventName = when (searchTabType) {
            SearchTab.ALL -> AmplitudeEvent.complete_all_search
            SearchTab.REVIEW -> AmplitudeEvent.complete_review_search
            SearchTab.EVENT -> AmplitudeEvent.complete_event_search
            SearchTab.COMMUNITY -> AmplitudeEvent.complete_document_search
            SearchTab.HOSPITAL -> AmplitudeEvent.complete_hospital_search
            SearchTab.DOCTOR -> AmplitudeEvent.complete_doctor_search
        }
        sendModelEvent(eventName.name, data)
    }




    /**
     * jsonObject is changed in place: the two keys below overwrite any same-named keys the caller
     * set.
     */
    fun sendEvent(keyName: String, jsonObject: JSONObject) {
        // The screen is read at send time, so the event is tagged with whatever ScreenTracker
        // holds at that moment, not when the action began.
        jsonObject.put("screen_name", ScreenTracker.getCurrentScreen())
        jsonObject.put("amp_event_name", keyName)
        // The debug log is written after the keys are added, so it shows the exact payload handed
        // to Amplitude.
        Logger2.log("$keyName : $jsonObject")
        Amplitude.getInstance().logEvent(keyName, jsonObject)
    }

    fun sendModelEvent(keyName: String, model: AmplitudeEventPayload) {
        // The key is set on the model before its jsonObject is read, so anything setAmplitudeKey
        // writes into that object is included in the sent payload.
        model.setAmplitudeKey(keyName)
        sendEvent(keyName, model.jsonObject)
    }

}
