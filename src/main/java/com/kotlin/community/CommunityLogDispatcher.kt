/*
 * Sends Amplitude logs for two UserActionEvent kinds through hard casts. The banner event
 * therefore needs a non-null Long, and the list event needs a CommunityClickModel.
 */
package com.kotlin.community

import app.analytics3.UserActionEvent
import app.analytics5.AmplitudeLogger
import community.ui.CommunityClickModel

class CommunityLogDispatcher {

    private fun sendListItemClick(model: CommunityClickModel) {
        // The community is converted to its UI model and then to a document log. The log gets a
        // null first argument, the list index and the tab title.
        AmplitudeLogger.trackDocumentOnList(
            model.community
                .createUiModel()
                .toDocumentLog(null, model.index, model.tabTitle)
        )
    }

    private fun sendNoticeBannerClick(id: Long) {
        AmplitudeLogger.trackCommunityBanner(id)
    }

    fun dispatch(type: UserActionEvent, obj: Any?) {
        when (type) {
            UserActionEvent.CLICK_COMMUNITY_NOTICE_BANNER -> sendNoticeBannerClick(obj as Long)
            UserActionEvent.CLICK_COMMUNITY_LIST_ITEM -> sendListItemClick(obj as CommunityClickModel)
            else -> Unit
        }
    }
}
