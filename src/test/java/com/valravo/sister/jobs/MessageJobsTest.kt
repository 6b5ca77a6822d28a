package com.valravo.sister.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import com.valravo.sister.JobScreenTest
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.firebase.database.FirebaseDatabase
import com.kotlin.activity.NotificationActivity
import com.kotlin.fragment.MessageListFragment
import com.kotlin.model.MemberManager
import com.google.gson.JsonObject
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.BeautyRecyclerView
import com.valravo.sister.view.HealingToggleButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessageJobsTest : JobScreenTest() {

    /** Job 58: a 1:1 conversation with another member; a typed message is posted to msg and shown in the conversation. */
    @Test
    fun messageConversationSendsATypedMessage() {
        signIn()
        val activity = open<Activity> { AppRouter.openMessageDetail(it, 2L, null) }

        activity.findViewById<EditText>(R.id.message_edit_text).setText("Hello there")
        activity.findViewById<android.view.View>(R.id.send).performClick()

        assertTrue(awaitUntil { (server.dataAt("msg") as? JsonObject)?.get("message")?.asString == "Hello there" })
        assertTrue(shows(activity, "Hello there"))
    }

    /** Job 58: a photo picked from the gallery, whose provider answers no file path, is uploaded and posted to msg. */
    @Test
    fun galleryPhotoIsSentWithoutAFilePath() {
        signIn()
        val activity = open<Activity> { AppRouter.openMessageDetail(it, 2L, null) }
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        shadowOf(app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Pick" } })
        activity.findViewById<android.view.View>(R.id.photo_btn).performClick()
        val photo = File(app.cacheDir, "picked.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        assertTrue(awaitUntil { (server.dataAt("msg") as? JsonObject)?.get("imageUrl")?.asString?.startsWith("http://localhost:8080/img/") == true })
    }

    /** Job 59: the chat partner's page shows the partner and blocks them through msg/block. */
    @Test
    fun chatPartnerPageShowsThePartnerAndBlocks() {
        signIn()
        val activity = open<Activity> { AppRouter.openUserMessageInfo(it, 2L, "room-1-2") }
        assertTrue(shows(activity, "jisoo"))

        activity.findViewById<HealingToggleButton>(R.id.block_switch).toggle()

        assertTrue(awaitUntil { server.dataAt("msg/block")!!.asJsonArray.any { it.asJsonObject["id"].asLong == 2L } })
    }

    /** Job 44: reporting the chat partner from their page: a picked reason is posted to report/MSG/<room>. */
    @Test
    fun reportDialogPostsTheChosenReason() {
        signIn()
        val activity = open<Activity> { AppRouter.openUserMessageInfo(it, 2L, "12") }
        activity.findViewById<android.view.View>(R.id.report_title).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        settle { dialog.findViewById<android.view.View>(R.id.report_btn).hasOnClickListeners() }

        find(dialog.window!!.decorView, AppCompatCheckBox::class.java)!!.performClick()
        dialog.findViewById<android.view.View>(R.id.report_btn).performClick()

        assertTrue(awaitUntil { (server.dataAt("report/MSG/12") as? JsonObject)?.get("reason")?.asString == "COMMERCIAL" })
    }

    /** Job 57: the message inbox signs in to Firebase with the member's custom token and lists the rooms the chat server keeps for the member. */
    @Test
    fun messageInboxListsTheMembersRooms() {
        signIn()
        FirebaseDatabase.getInstance().getReference("msgUser/1/12").setValue(
            mapOf("recipientMemberId" to 2L, "lastMessage" to "See you on Saturday", "lastMessageTime" to 1700000000000L, "title" to "jisoo")
        )

        val activity = hosted(MessageListFragment()).requireActivity()

        assertTrue(shows(activity, "See you on Saturday"))
    }

    /** Job 57: a member with no messaging token gets the inbox without a spinner that never stops. */
    @Test
    fun inboxWithoutAMessagingTokenStopsItsSpinner() {
        signIn()
        // the member's data brings no token (the app only ever sets one it is given)
        MemberManager::class.java.getDeclaredField("firebaseToken").run { isAccessible = true; set(null, null) }

        val inbox = hosted(MessageListFragment())

        assertFalse(inbox.requireView().findViewById<BeautyRecyclerView>(R.id.beauty_recycler_view).isRefreshing)
    }

    /** Job 57: the inbox and activity tabs, once removed from their screen, take none of its result events. */
    @Test
    fun removedTabsTakeNoMoreResultEvents() {
        signIn()
        val activity = started(NotificationActivity::class.java) { AppRouter.openNotifications(it) }
        assertTrue(activity.activityResultSubject.hasSubscribers())

        activity.supportFragmentManager.run { beginTransaction().apply { fragments.forEach { remove(it) } }.commitNow() }

        assertFalse(activity.activityResultSubject.hasSubscribers())
    }
}
