/*
 * Turns NavigationEvent values into screen changes. handleEvent casts the payload and hands
 * banners to DeepLinkHandler and community clicks to CommunityNavigator. A payload that does not
 * match its event type throws on the cast.
 */
package com.kotlin.community

import android.content.Context
import com.kotlin.model.NoticeBanner
import com.kotlin.util.DeepLinkHandler
import app.analytics3.NavigationEvent
import community.ui.CommunityClickModel

class CommunityEventRouter(val context: Context) {

    /**
     * The navigator casts this same context to AppCompatActivity when it starts screens, so the
     * router must be built with an activity.
     */
    private val navigator = CommunityNavigator(context)

    private fun openBanner(banner: NoticeBanner) {
        DeepLinkHandler.openDeepLink(context, banner.getBannerAction())
    }

    private fun openCommunityDetail(community: CommunityClickModel) {
        // No comment id is passed, so the detail screen opens without a scroll target.
        navigator.openDetail(community.community.id, null, community.showKeyboard)
    }

    fun handleEvent(type: NavigationEvent, obj: Any?) {
        when (type) {
            NavigationEvent.GO_BANNER -> openBanner(obj as NoticeBanner)
            NavigationEvent.GO_COMMUNITY_DETAIL -> openCommunityDetail(obj as CommunityClickModel)
            else -> Unit
        }
    }
}
