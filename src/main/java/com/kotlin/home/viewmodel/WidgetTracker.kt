/*
 * Sends each handled user action event to its AmplitudeLogger call, and the track method is the
 * only public entry point. Some events go out by their AmplitudeEvent name through
 * trackModelEvent, and others use dedicated logger methods.
 */
package com.kotlin.home.viewmodel

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeEvent
import app.analytics5.AmplitudeEventPayload
import app.analytics5.AmplitudeLogger

class WidgetTracker {
    private fun trackMoreOnWidget(payload: AmplitudeEventPayload) =
        AmplitudeLogger.trackModelEvent(AmplitudeEvent.click_more_on_widget.name, payload)

    private fun trackTvMoreOnWidget(payload: AmplitudeEventPayload) =
        AmplitudeLogger.trackTvMoreOnWidget(payload)

    private fun trackTvOnWidget(payload: AmplitudeEventPayload) =
        AmplitudeLogger.trackTvOnWidget(payload)

    /**
     * Main image and thumbnail clicks both go through trackReviewOnWidget, so only the payload can
     * tell them apart.
     */
    private fun trackMainImageClick(payload: AmplitudeEventPayload) =
        AmplitudeLogger.trackReviewOnWidget(payload)

    private fun trackThumbnailClick(payload: AmplitudeEventPayload) =
        AmplitudeLogger.trackReviewOnWidget(payload)

    private fun trackReviewOperationTagClick(payload: AmplitudeEventPayload) =
        AmplitudeLogger.trackOperationTagOnGangunPick(payload)

    private fun trackConcernOnConcernNavi(payload: AmplitudeEventPayload) =
        AmplitudeLogger.trackModelEvent(AmplitudeEvent.click_concern_on_concern_navi.name, payload)

    private fun trackHomeStartScroll(payload: AmplitudeEventPayload) =
        AmplitudeLogger.trackStartScrollInHomeTab(payload)

    /**
     * Every handled type unwraps the payload with !!, so passing null for one of them throws
     * NullPointerException.
     */
    fun track(type: UserActionEvent, payload: AmplitudeEventPayload?) {
        when (type) {
            UserActionEvent.CLICK_MORE_ON_WIDGET -> trackMoreOnWidget(payload!!)

            UserActionEvent.CLICK_TV_MORE_ON_WIDGET -> trackTvMoreOnWidget(payload!!)

            UserActionEvent.CLICK_TV_ON_WIDGET -> trackTvOnWidget(payload!!)

            UserActionEvent.CLICK_CONCERN_ON_CONCERN_NAVI_WIDGET -> trackConcernOnConcernNavi(
                payload!!
            )

            UserActionEvent.CLICK_GANG_UN_PICK_MAIN_IMAGE -> trackMainImageClick(payload!!)
            UserActionEvent.CLICK_GANG_UN_PICK_THUMBNAIL -> trackThumbnailClick(payload!!)
            UserActionEvent.CLICK_GANG_UN_PICK_REVIEW_OPERATION_TAG -> trackReviewOperationTagClick(
                payload!!
            )
            // Types not listed fall to the empty else branch and are ignored, even with a null
            // payload.
            UserActionEvent.HOME_START_SCROLL -> trackHomeStartScroll(payload!!)
            else -> {}
        }
    }
}
