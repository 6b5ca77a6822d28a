package com.valravo.sister

import android.app.Activity
import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import com.kotlin.enumeration.EventType
import com.kotlin.event.normal.ui.activity.EventDetailActivity
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.model.MemberManager
import org.robolectric.shadows.ShadowDialog
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import com.kotlin.photoeditor.activity.MultiPhotoEditorActivity
import com.kotlin.photoeditor.util.MultiPhotoSelectContract
import java.io.File
import org.junit.Assert.assertFalse
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.appcompat.widget.Toolbar
import com.kotlin.view.toolbar.ReviewDetailToolbar
import android.view.View
import android.webkit.WebView
import app.navigation.WebViewLauncher
import com.kotlin.activity.PhotoViewActivity
import com.kotlin.web.data.manager.JavascriptManager
import com.kotlin.web.ui.activity.WebViewActivity
import com.kotlin.activity.PushLauncherActivity
import com.kotlin.model.NormalPush
import com.kotlin.web.data.model.WebViewCloseActionType
import com.kotlin.service.FCMService
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import com.kotlin.hospital.activity.HospitalDetailRenewActivity
import app.navigation.HospitalDetailNavigator
import org.robolectric.Shadows.shadowOf
import com.kotlin.util.DeepLinkHandler
import com.kotlin.activity.MainActivity
import com.kotlin.hospital.treatmentproduct.ui.activity.TreatmentProductDetailActivity
import app.navigation.TreatmentProductNavigator
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.kotlin.http.ApiServices
import org.junit.Test
import retrofit2.HttpException
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebJobsTest : JobScreenTest() {

    /** Job 64: my points open as a web page at the points address. */
    @Test
    fun myPointsOpenTheirWebPage() {
        signIn()
        val activity = open<WebViewActivity> { WebViewLauncher(it).openMyPoint() }

        assertTrue(awaitUntil { shadowOf(webView(activity)).lastLoadedUrl == "http://127.0.0.1/my/point" })
    }

    /** Job 85: an in-app web page gets the app's bridge: a message that is not JSON is passed over, the page's toast
     * shows, its bottom sheet loads its page with that bridge, its GET API call goes out, and its close-with-action closes the
     * screen with that action. */
    @Test
    fun webPageBridgeToastsAndClosesWithAction() {
        signIn()
        val activity = open<WebViewActivity> { WebViewLauncher(it).openUrl("http://127.0.0.1/event/1") }
        val bridge = awaitValue { shadowOf(webView(activity)).getJavascriptInterface("webView") as? JavascriptManager }
        bridge.postMessage("hello")
        bridge.postMessage("""{"event":"toast","data":{"message":"Saved to your list"}}""")
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "Saved to your list" })
        bridge.showBottomSheet("""{"url":"http://127.0.0.1/event/2"}""")
        val sheet = webView(awaitValue { ShadowDialog.getLatestDialog() }.window!!.decorView)
        assertTrue(settle { shadowOf(sheet).lastLoadedUrl == "http://127.0.0.1/event/2" })
        assertSame(bridge, shadowOf(sheet).getJavascriptInterface("webView"))
        bridge.postApi("""{"event":"api","data":{"path":"event/1","method":"GET"}}""")
        bridge.postMessage("""{"event":"closeWithAction","data":{"action":"EVENT_CONSULTATION"}}""")

        assertTrue(settle { activity.isFinishing })
        assertEquals(WebViewCloseActionType.EVENT_CONSULTATION, shadowOf(activity).resultIntent.getSerializableExtra("action"))
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("hasStatusChanged", false))
    }

    private fun webView(activity: Activity): WebView = webView(activity.window.decorView)

    private fun webView(root: View): WebView = find(root, WebView::class.java)!!

    private fun <T : Any> awaitValue(value: () -> T?): T {
        var v: T? = null
        assertTrue(awaitUntil { value().also { v = it } != null })
        return v!!
    }

    /** Job 86: the full-screen viewer opens at the tapped photo and counts the pages. */
    @Test
    fun photoViewerOpensAtTheTappedPhoto() {
        val photos = arrayListOf("http://127.0.0.1/img/a.png", "http://127.0.0.1/img/b.png", "http://127.0.0.1/img/c.png")
        val activity = open<PhotoViewActivity> { AppRouter.openPhotoViewerList(it, photos, photos[1]) }

        assertTrue(shows(activity, "2 / 3"))
    }

    /** Job 86: a photo taken with the camera on the review's photo step opens in the photo editor (the camera app writes it
     * through the app's file provider); the face finder's stand-in finds no face, so no blur is offered, and Done hands it back. */
    @Test
    fun photoEditorHandsBackTheCameraPhoto() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signIn()
        val write = open<Activity> { AppRouter.startWriteReview(it) }
        tapText(write, "+ Photo")
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Take a photo")
        val camera = shadowOf(app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        app.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(write).receiveResult(camera, Activity.RESULT_OK, null)
        val editor = next<MultiPhotoEditorActivity>()

        assertTrue(shows(editor, "1/1"))
        assertFalse(views(editor.window.decorView).filterIsInstance<TextView>().first { it.text == "Eyes" }.isEnabled)
        tapText(editor, "Done")
        assertTrue(settle { editor.isFinishing })
        assertTrue(File(MultiPhotoSelectContract.getPhotoPaths(shadowOf(editor).resultIntent)!!.single()).length() > 0)
    }

    /** Job 88: each push shows a notification that opens that push, and opening it tells the server the push was seen. */
    @Test
    fun eachPushOpensItsOwnPush() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        fun push(id: String, title: String) = service.onMessageReceived(RemoteMessage.Builder("push@local").addData("title", title)
            .addData("body", "Bright Eye Clinic answered you.").addData("action", "/notice/1").addData("pushLogId", id).build())
        push("7", "Consultation answered")
        push("8", "A new event")

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals("Consultation answered", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(7L, tap.getParcelableExtra<NormalPush>("normalPush")!!.pushLogId)
        Robolectric.buildActivity(PushLauncherActivity::class.java, tap).setup()
        assertTrue(awaitUntil { server.dataAt("push/7/view") != null })
    }

    /** Job 89: the renewed hospital page's share item asks the server for the hospital's share link and hands it to the apps the person picks from. */
    @Test
    fun hospitalShareLinkGoesToTheAppChooser() {
        val activity = started(HospitalDetailRenewActivity::class.java) { HospitalDetailNavigator(it).goHospitalDetail(1) }
        assertTrue(shows(activity, "Bright Eye Clinic"))
        activity.binding.toolbar.menu.performIdentifierAction(R.id.menu_share, 0)

        val chooser = awaitValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("hospital"))
    }

    /** Job 89: the treatment product page's Share (its toolbar's item) hands the product's share link to the app chooser. */
    @Test
    fun productShareLinkGoesToTheAppChooser() {
        val activity = started(TreatmentProductDetailActivity::class.java) { TreatmentProductNavigator(it).goTreatmentProductDetail(1) }
        assertTrue(shows(activity, "Natural double eyelid line."))
        tapText(activity, "Share")

        val chooser = awaitValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } }
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("treatment-products/1"))
    }

    /** Job 89: a Japanese member's deal share sheet sends the deal's picture to Twitter through the app's file provider, with the discounted price the deal sells at. */
    @Test
    fun dealPictureIsSharedToTwitter() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.twitter.android" })
        signIn()
        val deal = started(EventDetailActivity::class.java) { EventNavigator2(it).goEventDetail(EventType.REALMODEL, 1) }
        assertTrue(shows(deal, "Double eyelid surgery deal"))
        // a member who picked Japan gets the share sheet (others the KakaoTalk share)
        MemberManager.setMember(MemberManager.user.copy(country = "JP"))
        find(deal.window.decorView, Toolbar::class.java)!!.menu.performIdentifierAction(R.id.shareItem, 0)
        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Twitter")

        val tweet = awaitValue { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.`package` == "com.twitter.android" } }
        assertTrue("Double eyelid surgery deal ₩990K\n" in tweet.getStringExtra(Intent.EXTRA_TEXT)!!)
        val picture = tweet.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.valravo.sister.provider", picture.authority)
        assertTrue(app.contentResolver.openInputStream(picture)!!.use { it.readBytes().isNotEmpty() })
    }

    /** Job 87: a notice link loads the notice from the server and shows its text in a local web page. */
    @Test
    fun noticeLinkShowsTheNotice() {
        signIn()
        val page = open<Activity> { DeepLinkHandler.openLink(it, "hbeauty:///notice/1") }

        assertEquals(WebLocalActivity::class.java, page.javaClass)
        assertTrue(page.intent.extras!!.keySet().any { page.intent.extras!!.get(it) == "Opening notice" })
        // a KakaoTalk message's link: the phone hands it to the app's start, which opens the same page
        val kakao = Intent(Intent.ACTION_VIEW, Uri.parse("kakao://kakaolink?action=/notice/1")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, app.packageManager.queryIntentActivities(kakao, 0).single().activityInfo.name)
        Robolectric.buildActivity(MainActivity::class.java, kakao).setup()
        assertTrue(awaitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == WebLocalActivity::class.java.name } })
    }

    /** Job 85: the page's API call to a path that the server lacks fails with the server's status, not a bare cancellation. */
    @Test
    fun missingPageFailsWithTheServersStatus() {
        val request = ApiServices.webViewService.getUrl("nothing/here").test()

        assertTrue(settle { request.errorCount() == 1 })
        assertEquals(404, (request.errors()[0] as HttpException).code())
    }
}
