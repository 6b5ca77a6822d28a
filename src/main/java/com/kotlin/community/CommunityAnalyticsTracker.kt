/*
 * Sends Firebase click analytics for three MemberEvent kinds. Callers use only track, which casts
 * the untyped payload to the type each private builder expects and ignores every other event.
 * Header and list item clicks send the same item fields as a "click_item" event, and header clicks
 * also send the tab they came from. Notice banner clicks go out as a "click_button" event with a
 * banner id that may be null.
 */
package com.kotlin.community

import app.analytics2.FirebaseTracker
import community.category.DocumentTab
import app.analytics3.MemberEvent
import community.ui.CommunityClickModel

class CommunityAnalyticsTracker {

    private fun trackHotItemClick(model: CommunityClickModel) {
        // Any type other than DocumentTab.HOT falls into the second label, so a new header tab
        // would be reported under that label too.
        val tabTitle = if (model.type == DocumentTab.HOT) {
            "실시간인기글"
        } else {
            "답변없는글"
        }

        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", model.community.id)
            .putString("item_category", "DOCUMENT")
            .putInt("item_idx_in_list", model.index)
            .putLong("item_member_id", model.community.writerId)
            .putString("item_parent_name", tabTitle)
            .send()
    }

    private fun trackItemClick(model: CommunityClickModel) {
        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", model.community.id)
            .putString("item_category", "DOCUMENT")
            .putInt("item_idx_in_list", model.index)
            .putLong("item_member_id", model.community.writerId)
            .send()
    }

    /**
     * The id is nullable because track uses a safe cast: a payload that is not a Long is sent as
     * null instead of throwing.
     */
    private fun trackBannerClick(id: Long?) {
        FirebaseTracker.newEvent("click_button")
            .putString("button_category", "BANNER")
            .putString("button_label", "CHATTING")
            .putLong("button_id", id)
            .send()
    }

    fun track(type: MemberEvent, obj: Any?) {
        when (type) {
            MemberEvent.CLICK_COMMUNITY_NOTICE_BANNER -> trackBannerClick(obj as? Long)
            // Unlike the banner branch, these hard casts throw ClassCastException when the payload
            // is not a CommunityClickModel.
            MemberEvent.CLICK_COMMUNITY_HEADER_ITEM -> trackHotItemClick(obj as CommunityClickModel)
            MemberEvent.CLICK_COMMUNITY_LIST_ITEM -> trackItemClick(obj as CommunityClickModel)
            else -> Unit
        }
    }
}
