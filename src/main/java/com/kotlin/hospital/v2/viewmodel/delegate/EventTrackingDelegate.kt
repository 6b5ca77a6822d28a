/*
 * Routes user action events to Amplitude analytics calls. onEvent switches on the UserActionEvent,
 * casts the untyped payload to the model that event carries, and hands it to a private helper or
 * straight to AmplitudeLogger. Events it doesn't list are ignored. The class holds no state, so
 * calls may come in any order.
 */
package com.kotlin.hospital.v2.viewmodel.delegate

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger
import app.review.Review
import app.event.model.EventClickEventModel
import com.kotlin.hospital.v2.data.model.response.Hospital
import hospital.model.HospitalClickEventModel
import hospital.model.HospitalActivityModel

class EventTrackingDelegate {

    private fun trackHospitalListClick(event: HospitalClickEventModel) {
        // clickedIndex is passed into getHospital here, unlike the detail-tab, phone and view
        // paths, which call getHospital with no argument.
        AmplitudeLogger.trackHospitalOnList(event.hospital.detailItem.getHospital(event.clickedIndex))
    }

    private fun trackJapanEventClick(event: EventClickEventModel) {
        // copy replaces the card's index with clickedIndex in a new card, so the logged card
        // carries the clicked position without changing the event.
        AmplitudeLogger.trackEventOnHospitalEventTab(event.event.toCardModel().copy(index = event.clickedIndex))
    }

    private fun trackJapanReviewClick(review: Review) {
        AmplitudeLogger.trackReviewOnHospitalReviewTab(review)
    }

    private fun trackJapanReviewCommentClick(review: Review) {
        AmplitudeLogger.trackWriteCommentOnHospitalReview(review)
    }

    private fun trackJapanReviewLikeClick(review: Review) {
        AmplitudeLogger.trackLikeOnHospitalReview(review)
    }

    private fun trackJapanReviewSaveClick(review: Review) {
        AmplitudeLogger.trackSaveInfoOnHospitalReview(review)
    }

    private fun trackHospitalDetailTabClick(event: HospitalActivityModel) {
        // optionalFlag is forwarded as the default flag.
        AmplitudeLogger.trackInfoTabInHospitalJp(
            hospital = event.hospital.detailItem.getHospital(),
            default = event.optionalFlag,
            tabType = event.activityType
        )
    }

    /**
     * Every branch casts o without a check, so a null or wrongly typed payload throws at the cast.
     * All four review events share the Review payload.
     */
    fun onEvent(type: UserActionEvent, o: Any?) {
        when (type) {
            UserActionEvent.CLICK_JAPAN_EVENT -> trackJapanEventClick(o as EventClickEventModel)
            UserActionEvent.CLICK_JAPAN_REVIEW -> trackJapanReviewClick(o as Review)
            UserActionEvent.CLICK_JAPAN_REVIEW_LIKE -> trackJapanReviewLikeClick(o as Review)
            UserActionEvent.CLICK_JAPAN_REVIEW_COMMENT -> trackJapanReviewCommentClick(o as Review)
            UserActionEvent.CLICK_JAPAN_REVIEW_SAVE -> trackJapanReviewSaveClick(o as Review)
            UserActionEvent.CLICK_HOSPITAL_LIST -> trackHospitalListClick(o as HospitalClickEventModel)
            UserActionEvent.CLICK_HOSPITAL_V2_DETAIL_TAB -> trackHospitalDetailTabClick(o as HospitalActivityModel)
            // The phone-dialog and view branches take a Hospital payload and log its detailItem
            // directly, with no helper.
            UserActionEvent.CLICK_HOSPITAL_V2_PHONE_CALL_DIALOG -> {
                AmplitudeLogger.trackPhoneOnHospital((o as Hospital).detailItem.getHospital())
            }
            UserActionEvent.VIEW_HOSPITAL -> {
                AmplitudeLogger.trackViewHospital((o as Hospital).detailItem.getHospital())
            }
            else -> {}
        }
    }

}
