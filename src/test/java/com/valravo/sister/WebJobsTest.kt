package com.valravo.sister

import android.app.Activity
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.kotlin.activity.PhotoViewActivity
import com.kotlin.activity.PushLauncherActivity
import com.kotlin.service.FCMService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.kotlin.util.DeepLinkHandler
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebJobsTest : ScreenJobTest() {

    /** Job 86: the full-screen viewer opens at the tapped photo and counts the pages. */
    @Test
    fun photoViewerOpensAtTheTappedPhoto() {
        val photos = arrayListOf("http://127.0.0.1/img/a.png", "http://127.0.0.1/img/b.png", "http://127.0.0.1/img/c.png")
        val activity = open<PhotoViewActivity> { AppRouter.openPhotoViewerList(it, photos, photos[1]) }

        assertTrue(shows(activity, "2 / 3"))
    }

    /** Job 88: a push with a body shows a notification whose tap opens the push launcher with the push. */
    @Test
    fun pushShowsANotificationThatOpensTheLauncher() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push@local").addData("title", "Consultation answered")
            .addData("body", "Bright Eye Clinic answered you.").addData("action", "/notice/1").addData("pushLogId", "7").build())

        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(7)
        assertEquals("Consultation answered", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushLauncherActivity::class.java.name, tap.component!!.className)
    }

    /** Job 87: a notice link loads the notice from the server and shows its text in a local web page. */
    @Test
    fun noticeLinkShowsTheNotice() {
        signIn()
        val page = open<Activity> { DeepLinkHandler.openLink(it, "hbeauty:///notice/1") }

        assertEquals(WebLocalActivity::class.java, page.javaClass)
        assertTrue(page.intent.extras!!.keySet().any { page.intent.extras!!.get(it) == "Opening notice" })
    }
}
