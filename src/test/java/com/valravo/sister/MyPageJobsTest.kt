package com.valravo.sister

import android.app.Activity
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import app.analytics2.RemoteConfigStore
import java.io.File
import java.net.URL
import org.robolectric.Shadows.shadowOf
import com.kotlin.activity.MessageBlockManageActivity
import com.kotlin.activity.MemberWithdrawalActivity
import app.navigation.DeveloperModeNavigator
import app.navigation.UserProfileNavigator
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.developermode.ui.activity.DeveloperModeActivity
import app.navigation4.MyPageLauncher
import com.kotlin.model.MemberManager
import com.kotlin.activity.MainActivity
import com.kotlin.consultation.ui.ConsultationStatusActivity
import com.kotlin.member.ui.activity.MyPageSettingActivity
import com.kotlin.util.AuthTokenStore
import com.valravo.sister.view.HealingToggleButton
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonArray
import com.google.gson.JsonParser

@RunWith(RobolectricTestRunner::class)
class MyPageJobsTest : JobScreenTest() {

    /** Job 60: the blocked senders list shows the members the server keeps as blocked; releasing one tells the server. */
    @Test
    fun blockedSendersAreListedAndReleased() {
        signIn()
        val activity = open<MessageBlockManageActivity> { AppRouter.openMessageBlockManage(it) }

        assertTrue(shows(activity, "haneul"))
        tap(activity.findViewById(R.id.block_release_btn))
        assertTrue(awaitUntil { server.dataAt("msg/block")!!.asJsonArray.none { it.asJsonObject["id"].asLong == 3L } })
    }

    /** Job 76: my page shows the member the server answers for; its consultations item opens the member's consultations. */
    @Test
    fun myPageShowsTheMember() {
        signIn()
        val activity = open<Activity> { MyPageLauncher(it).openMyPage() }

        assertTrue(shows(activity, "minji"))
        tapText(activity, "Consultations")
        assertEquals(ConsultationStatusActivity::class.java, next<Activity>().javaClass)
    }

    /** Job 83: switching on the event push in the settings stores it on the member. */
    @Test
    fun settingsSwitchOnEventPushForTheMember() {
        signIn()
        val activity = open<Activity> { AppRouter.openMemberSettings(it) }
        val eventPush = activity.findViewById<HealingToggleButton>(R.id.event_alarm)
        assertTrue(eventPush.isShown && !eventPush.isChecked)
        // a touch that the screen takes back (cancelled, as when a scroll starts on it) leaves the switch off
        val now = SystemClock.uptimeMillis()
        eventPush.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        eventPush.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 5f, 5f, 0))
        settle()
        assertTrue(!eventPush.isChecked)
        eventPush.toggle()

        assertTrue(awaitUntil { server.dataAt("member")!!.asJsonArray[0].asJsonObject.get("sendPushAd").asBoolean })
        assertTrue(awaitUntil { MemberManager.getUser()!!.sendPushAd == true })
    }

    /** Job 77: the profile editor opens from my page's header; a photo picked from the gallery is uploaded and becomes the member's profile image. */
    @Test
    fun profilePhotoPickedInTheEditorBecomesTheMembersImage() {
        val settings = profileEditorAfterTapping("Choose from gallery")
        val photo = File(app.cacheDir, "profile.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        assertEquals(40 to 40, awaitProfilePictureSize())
    }

    /** Job 77: a photo taken with the camera in the profile editor (the camera writes it to the row the app hands it, and returns no data) becomes the member's profile image. */
    @Test
    fun profilePhotoTakenWithTheCameraBecomesTheMembersImage() {
        val settings = profileEditorAfterTapping("Take a photo")
        val camera = shadowOf(settings).nextStartedActivityForResult.intent
        app.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null)

        assertEquals(40 to 30, awaitProfilePictureSize())
    }

    /** Opens the profile editor from my page's header and taps [option] in its picture dialog. */
    private fun profileEditorAfterTapping(option: String): Activity {
        signIn()
        val myPage = open<Activity> { MyPageLauncher(it).openMyPage() }
        assertTrue(shows(myPage, "minji"))
        tapText(myPage, "Edit my profile")
        val settings = next<Activity>()
        assertEquals(MyPageSettingActivity::class.java, settings.javaClass)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap(settings.findViewById(R.id.profileImage))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, option)
        profileImageBefore = profileImage()
        return settings
    }

    private var profileImageBefore: String? = null
    private fun profileImage() = server.dataAt("member")!!.asJsonArray[0].asJsonObject.get("profileImage")?.asString

    /** Waits for the member's profile image to become a newly uploaded one, and gives the size of the picture its address answers (not the stand-in's 96 x 32 placeholder). */
    private fun awaitProfilePictureSize(): Pair<Int, Int> {
        assertTrue(awaitUntil { profileImage() != profileImageBefore && profileImage()?.startsWith("http://localhost:8080/img/") == true })
        val picture = URL(profileImage()).readBytes()
        return BitmapFactory.decodeByteArray(picture, 0, picture.size).run { width to height }
    }

    /** Job 78: another member's profile, opened from a review comment's writer, shows that member and their comments. */
    @Test
    fun anotherMembersProfileShowsThem() {
        signIn()
        val activity = open<Activity> { UserProfileNavigator(it).goUserProfile(3L, tabType = UserProfileTabType.REVIEW_COMMENT) }

        assertTrue(shows(activity, "haneul"))
        assertTrue(shows(activity, "My eyelids took about two weeks to settle."))
    }

    /** Job 84: developer mode's device info shows the app version and the session's token. */
    @Test
    fun developerModeShowsTheDeviceInfo() {
        signIn()
        val devMode = open<DeveloperModeActivity> { DeveloperModeNavigator(it).openDeveloperMode() }
        tap(devMode.binding.deviceId)
        val deviceInfo = next<Activity>()

        assertTrue(shows(deviceInfo, "a3.96.1"))
        assertTrue(shows(deviceInfo, "token-member-1"))
    }

    /** Job 84: developer mode's remote-config viewer lists the ab_ keys the server holds, and its Apply switches the picked variant on. */
    @Test
    fun developerModeRemoteConfigSwitchesAVariant() {
        signIn()
        val devMode = open<DeveloperModeActivity> { DeveloperModeNavigator(it).openDeveloperMode() }
        tapText(devMode, "Remote config")
        val remoteConfig = next<Activity>()
        type(remoteConfig.window.decorView, "ab_gns")
        assertTrue(shows(remoteConfig, "ab_gns_tv_show"))
        assertTrue(shows(remoteConfig, "Remote: CONTROL"))
        tap(views(remoteConfig.window.decorView).first { it is RadioButton && it.text == "A" })
        tapText(remoteConfig, "Apply")

        assertTrue(RemoteConfigStore.isAbGnsTvShow())
    }

    /** Job 84: developer mode's web view loads the typed URL. */
    @Test
    fun developerModeWebViewLoadsTheTypedUrl() {
        signIn()
        val devMode = open<DeveloperModeActivity> { DeveloperModeNavigator(it).openDeveloperMode() }
        tapText(devMode, "Open a URL in a web view")
        val web = next<Activity>()
        type(web.window.decorView, "example.com/page")
        find(web.window.decorView, EditText::class.java)!!.onEditorAction(EditorInfo.IME_ACTION_GO)

        assertTrue(settle { shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl == "https://example.com/page" })
    }

    /** Job 75: an area of concern picked from the list goes to the member's areas of concern. */
    @Test
    fun areaOfConcernPickedIsRegistered() {
        signIn()
        val activity = open<Activity> { AppRouter(it).selectAreaOfConcernNavigator.openSelectAreaOfConcern() }
        tapText(activity, "Eye tail")
        tapText(activity, "Done")

        assertTrue(awaitUntil { server.dataAt("member")!!.asJsonArray[0].asJsonObject.get("areaOfConcern")?.toString() == "[\"Eye tail\"]" })
    }

    /** Job 75: an area of concern past the five allowed is refused with the limit's message. */
    @Test
    fun aSixthAreaOfConcernIsRefusedWithTheLimit() {
        signIn()
        val tags = JsonArray().apply { (1..6).forEach { add(JsonParser.parseString("""{"id": $it, "tagType": "OP_TAG", "tag": "Area $it", "transledTag": "Area $it", "canInteresting": true, "seq": $it}""")) } }
        val before = server.put("tag", tags)
        try {
            val activity = open<Activity> { AppRouter(it).selectAreaOfConcernNavigator.openSelectAreaOfConcern() }
            (1..6).forEach { tapText(activity, "Area $it") }

            assertEquals("You can choose up to 5.", ShadowToast.getTextOfLatestToast())
        } finally {
            server.put("tag", before!!)
        }
    }

    /** Job 75: the personal info form's Next sends the birth year, gender and chosen area as the member's optional info (the area sheet counts each district's hospitals, job 14). */
    @Test
    fun personalInfoNextSendsTheOptionalInfo() {
        signIn()
        val activity = open<Activity> { AppRouter.openPersonalInfoSetting(it, null) }
        tap(activity.findViewById(R.id.selectLocationBtn))
        val sheet = ShadowDialog.getLatestDialog()
        type(sheet.window!!.decorView, "Gang")
        assertTrue(settle { "2 hospitals" in texts(sheet.window!!.decorView) })
        tapText(sheet.window!!.decorView, "Gangnam-gu")
        tap(sheet.findViewById(R.id.completeBtn))
        tap(activity.findViewById(R.id.nextBtn))

        assertTrue(awaitUntil { server.dataAt("member/1/optional") != null })
        assertEquals("11680", server.dataAt("member/1/optional")!!.asJsonObject.get("favoritePlaces").asJsonArray[0].asString)
    }

    /** Job 79: withdrawing with a reason and the agreement sends the reason, signs the member out and, after the closing notice, starts the app afresh. */
    @Test
    fun withdrawalSendsTheReasonAndSignsOut() {
        signIn()
        val activity = open<MemberWithdrawalActivity> { AppRouter.openMemberWithdrawal(it) }
        tapText(activity, "I rarely use the app")
        tap(activity.findViewById(R.id.agree))
        tap(activity.findViewById(R.id.withdrawBtn))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.withdrawBtn))

        assertTrue(awaitUntil { server.dataAt("member/1/delete") != null })
        assertEquals("NOT_USED", server.dataAt("member/1/delete")!!.asJsonObject.get("reason").asString)
        assertEquals("", AuthTokenStore.getToken())
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
