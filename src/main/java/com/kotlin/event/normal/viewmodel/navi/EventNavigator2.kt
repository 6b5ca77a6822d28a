/*
 * Opens event screens from the given Context. Most methods put extras on an Intent and start the
 * activity at once. Plain EVENT details instead go to a full-screen web page through the web view
 * launcher. Other detail types are started for a result under one shared request code, which
 * callers read through the companion's requestCode to match the returned result. No state is kept
 * between calls apart from the launcher.
 */
package com.kotlin.event.normal.viewmodel.navi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.WebViewLauncher
import com.valravo.sister.R
import com.kotlin.activity.EventCurationActivity
import com.kotlin.enumeration.EventType
import com.kotlin.event.normal.ui.activity.EventDetailActivity
import com.kotlin.event.normal.ui.activity.EventGroupActivity
import com.kotlin.event.normal.ui.activity.EventRankingActivity
import com.kotlin.model.Resource
import com.kotlin.model.treatment.Treatment
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType

class EventNavigator2(private val context: Context) {

    /**
     * Built once from the same Context, so web launches and Intent launches share one host.
     */
    private val webViewLauncher: WebViewLauncher = WebViewLauncher(context)

    companion object {
        private val eventDetailRequestCode: Int = 4012 // 시술 상세 화면 요청 코드

        // Read-only view of the private code, so a result handler can compare its request code
        // with this value without being able to change it.
        val requestCode: Int get() = eventDetailRequestCode

    }

    /**
     * 이벤트 큐레이션 화면으로 이동한다
     */
    fun goEventCuration(widgetId: Long = 0, toolbarTitle: String, queryUrl: String) {
        // widgetId is 0 when the caller leaves it out.
        val intent = Intent(context, EventCurationActivity::class.java)
        intent.putExtra("widgetId", widgetId)
        intent.putExtra("toolbarTitle", toolbarTitle)
        intent.putExtra("queryUrl", queryUrl)
        context.startActivity(intent)
    }

    /**
     * 시술 상세 화면으로 이동한다
     *
     * @param eventType - 시술 타입
     * @param eventId - 시술 ID
     */
    fun goEventDetail(eventType: EventType, eventId: Long) {
        // Only EventType.EVENT takes the web route; every other type opens the native detail
        // activity.
        if (eventType === EventType.EVENT) {
            // The detail URL comes from a string resource formatted with eventId, then gets
            // isFullScreen=true, and the launch hides the toolbar.
            val url = Uri.parse(Resource.getString(R.string.EVENT_DETAIL_URL, eventId))
                .buildUpon()
                .appendQueryParameter("isFullScreen", "true")
                .toString()
            webViewLauncher.launch(
                WebViewParam(
                    url = url,
                    type = WebViewType.EVENT,
                    showToolbar = false,
                    payload = eventId to eventType,
                )
            )
        } else {
            // The context must be an Activity here, because it is cast to one to start the detail
            // screen for a result; any other Context type throws ClassCastException.
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putExtra("eventType", eventType)
            intent.putExtra("eventId", eventId)
            (context as Activity).startActivityForResult(intent, eventDetailRequestCode)
        }
    }

    /**
     * 이벤트 그룹 화면으로 이동한다
     */
    fun goEventGroup(eventGroupId: Long) {
        val intent = Intent(context, EventGroupActivity::class.java)
        intent.putExtra("eventGroupId", eventGroupId)
        context.startActivity(intent)
    }

    /**
     * 이벤트 랭킹 화면으로 이동한다
     */
    fun goEventRanking(treatment: Treatment, title: CharSequence) {
        val intent = Intent(context, EventRankingActivity::class.java)
        intent.putExtra("treatment", treatment)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }


}
