/*
 * Routes my-page and banner navigation events to screens. route selects a handler by event and
 * casts the payload where one is needed. The handlers pass control to AppRouter, DeepLinkHandler
 * or navigators built once from the context, and events not listed do nothing.
 */
package app.navigation4

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.navigation.UserProfileNavigator
import app.navigation.WebViewLauncher
import com.valravo.sister.util.AppRouter
import com.kotlin.model.Banner
import com.kotlin.util.DeepLinkHandler
import consultation.navigation.ConsultationNavigator
import app.analytics3.NavigationEvent

class BannerNavigator(private val context: Context) {

    private val consultationNavigator = ConsultationNavigator(context)
    private val profileNavigator = UserProfileNavigator(context)
    private val surveyNavigator = WebViewLauncher(context)
    /**
     * A separate WebViewLauncher from surveyNavigator, used for channel talk and for the my-point
     * page.
     */
    private val channelNavigator = WebViewLauncher(context)


    fun route(type: NavigationEvent, payload: Any?) {
        when (type) {
            // Only the Triple itself is type-checked; its element types are erased, so a wrong
            // ImageView or TextView fails later inside openEditUserInfo.
            NavigationEvent.GO_EDIT_USER_INFO -> openEditUserInfo(payload as Triple<Any?, ImageView, TextView>)
            // A null or non-Long payload makes this cast throw.
            NavigationEvent.GO_USER_PROFILE -> openUserProfile(payload as Long)
            NavigationEvent.GO_USER_CONSULTATION -> openConsultation()
            NavigationEvent.GO_USER_INTERESTED_ITEM -> openInterestedItems()
            NavigationEvent.GO_EDIT_EXTRA_USER_INFO -> openEditExtraUserInfo()
            NavigationEvent.GO_CONCERN_SURVEY_PROCESS -> openConcernSurvey()
            NavigationEvent.GO_BANNER -> openBanner(payload as Banner)
            NavigationEvent.GO_CHANNEL_TALK -> openChannelTalk()
            NavigationEvent.GO_MY_POINT -> channelNavigator.openMyPoint()
            else -> Unit
        }
    }

    private fun openEditUserInfo(triple: Triple<Any?, ImageView, TextView>) {
        // The first element is not used; only the image view and the text view are passed on.
        AppRouter.openMyPageSettings(context, triple.second, triple.third)

    }

    private fun openUserProfile(memberId: Long) {
        profileNavigator.goUserProfile(memberId)
    }

    private fun openEditExtraUserInfo() {
        AppRouter.openPersonalInfoSetting(context,null)
    }

    private fun openInterestedItems() {
        AppRouter.openInterestedEvents(context)
    }

    private fun openConsultation() {
        consultationNavigator.goConsultationStatus()
    }

    private fun openChannelTalk() {
        channelNavigator.openChannelTalk()
    }

    private fun openConcernSurvey() {
        surveyNavigator.openConcernSurvey()
    }

    private fun openBanner(banner: Banner) {
        // The banner's action is handled as a deep link against this context.
        DeepLinkHandler.handleLink(
            context,
            banner.getBannerAction()
        )
    }


}
