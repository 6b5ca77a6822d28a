package com.valravo.sister

import app.notice.NoticeBannerType
import com.kotlin.activity.NoticeListActivity
import com.kotlin.activity.NotificationActivity
import com.kotlin.http.ApiServices
import com.kotlin.noticepopup.activity.NoticePopupActivity
import com.kotlin.notice.data.model.response.Notice
import com.kotlin.util.PrefsStore
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.firebase.database.FirebaseDatabase
import com.valravo.sister.util.AppRouter
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeJobsTest : JobScreenTest() {

    /** Job 80: the notification centre's activity tab lists the member's notifications, its message tab the member's rooms. */
    @Test
    fun notificationCentreListsTheMembersNotificationsAndRooms() {
        signIn()
        FirebaseDatabase.getInstance().getReference("msgUser/1/12").setValue(
            mapOf("recipientMemberId" to 2L, "lastMessage" to "See you on Saturday", "lastMessageTime" to 1700000000000L, "title" to "jisoo")
        )
        val activity = open<NotificationActivity> { AppRouter.openNotifications(it) }
        assertTrue(shows(activity, "jisoo commented on your post."))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ibRightMenuSend).visibility)

        activity.findViewById<ViewPager>(R.id.pager).currentItem = 0
        assertTrue(shows(activity, "See you on Saturday"))
    }

    /**
     * Job 81: the notice list shows the member notices (not the popup ones); opening one marks it viewed. Its toolbar's
     * back button shows Back, and a finger on the word goes back.
     */
    @Test
    fun noticeListShowsMemberNoticesAndMarksTheOpenedOne() {
        signIn()
        val activity = open<NoticeListActivity> { AppRouter.openNoticeList(it) }
        tapText(activity, "Welcome")

        assertFalse(texts(activity.window.decorView).any { it.contains("Event week") })
        assertTrue(awaitUntil { server.dataAt("notice/1/view") != null })
        touchText(activity.window.decorView, "Back")
        assertTrue(settle { activity.isFinishing })
    }

    /** Job 82: the launch's popup notices come up; "don't show again" keeps the notice away and closes the popup. */
    @Test
    fun popupNoticeCanBeHiddenForGood() {
        signIn()
        var notices: List<Notice>? = null
        ApiServices.noticeService.getNotices(NoticeBannerType.MEMBER_POPUP, emptyMap()).subscribeOn(Schedulers.io()).subscribe { r -> notices = r.data }
        assertTrue(awaitUntil { notices != null })
        val activity = open<NoticePopupActivity> { AppRouter.openNoticePopup(it, notices!!) }
        tap(activity.findViewById(R.id.tvDoNotSee))

        assertEquals(listOf(2L), PrefsStore.getLongList("notice"))
        assertTrue(settle { activity.isFinishing })
    }
}
