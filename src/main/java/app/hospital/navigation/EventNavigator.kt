/*
 * Routes event-related taps to their screens, using the Context it is built with. EVENT items open
 * a full-screen web page through WebViewLauncher, and the payload carries the id and type. Other
 * event types start JapanEventDetailActivity for a result, so that path needs the Context to be an
 * Activity. Videos go through GlobalNavigationDelegate, and event groups start EventGroupActivity
 * without waiting for a result.
 */
package app.hospital.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics3.NavigationEvent
import app.navigation.WebViewLauncher
import com.kotlin.base.GlobalNavigationDelegate
import com.valravo.sister.R
import com.kotlin.enumeration.EventType
import com.kotlin.event.japan.ui.activity.JapanEventDetailActivity
import com.kotlin.event.normal.ui.activity.EventGroupActivity
import com.kotlin.model.Resource
import com.kotlin.model.VideoInterface
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType

class EventNavigator(private val context: Context) {

    private val webNavigator = WebViewLauncher(context)
    fun openEventDetail(eventType: EventType, id: Long) {
        if (eventType == EventType.EVENT) {
            val url = Resource.getString(R.string.JP_EVENT_DETAIL_URL, id)
            // The flag is added through Uri.Builder, so any query parameters already in the URL
            // are kept and isFullScreen=true is appended after them.
            val fullScreenUrl = Uri.parse(url).buildUpon().appendQueryParameter("isFullScreen", "true").toString()
            val pair = id to eventType
            // The payload pairs the id with the event type, so whatever handles the web view can
            // tell which event it came from.
            webNavigator.launch(WebViewParam(fullScreenUrl, WebViewType.EVENT, null, false, payload = pair))
        } else {
            // Any type other than EVENT takes this path. The cast below throws ClassCastException
            // when context is not an Activity. The result comes back to that Activity with request
            // code REQUEST_EVENT_DETAIL.
            val intent = Intent(context, JapanEventDetailActivity::class.java)
            intent.putExtra("eventType", eventType)
            intent.putExtra("eventId", id)
            (context as Activity).startActivityForResult(intent, REQUEST_EVENT_DETAIL)
        }
    }


    /** Plays a treatment video in the app's player, through GlobalNavigationDelegate's GO_YOUTUBE_DETAIL. */
    fun openVideo(video: VideoInterface) {
        GlobalNavigationDelegate(context).navigate(NavigationEvent.GO_YOUTUBE_DETAIL, video.originUri)
    }

    /**
     * Starts the screen with plain startActivity, so unlike the detail path no result is returned
     * and any Context works.
     */
    fun openEventGroup(eventGroupId: Long) {
        val intent = Intent(context, EventGroupActivity::class.java)
        intent.putExtra("eventGroupId", eventGroupId)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Request code that the calling Activity matches in onActivityResult to recognise returns
         * from the event detail screen.
         */
        private const val REQUEST_EVENT_DETAIL = 4012
    }

}
