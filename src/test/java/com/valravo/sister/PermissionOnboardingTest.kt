package com.valravo.sister

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import com.kotlin.activity.MainActivity
import com.kotlin.activity.PermissionActivity
import com.kotlin.dialog.AppReviewDialog
import com.kotlin.dialog.PushNudgeDialog
import com.kotlin.enumeration.PrefType
import com.kotlin.util.PrefsStore
import com.google.gson.JsonParser
import com.kotlin.model.MemberManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 4: permission onboarding; job 5: the app-review prompt and the push-permission nudge that the launcher shows. */
@RunWith(RobolectricTestRunner::class)
class PermissionOnboardingTest : JobScreenTest() {

    @Test
    fun allowingThePhonePermissionClosesTheOnboarding() {
        val onboarding = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()

        onboarding.findViewById<android.view.View>(ViewIds.requestBtn).performClick()
        val request = shadowOf(onboarding).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        onboarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun withNotificationsOffTheLauncherNudgesTowardsThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        // App's start reset the nudge while notifications were on; as on a device where they were off since then:
        PrefsStore.putBoolean(PrefType.RECENT_PUSH_NUDGE_DIALOG_VISIBILITY_TYPE, true)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertTrue(ShadowDialog.getShownDialogs().any { it is PushNudgeDialog && it.isShowing })
    }

    @Test
    fun aMemberAskedForAReviewGoesToItsSecondStepAndTellsTheServer() {
        server.put("member/v2/recent", JsonParser.parseString("""{"induceReview": true, "notificationCount": 0, "recentConsultation": 0}"""))
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        MemberManager.setMember(null) // as at a start: no member held from before the sign-in
        signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(settle { ShadowDialog.getShownDialogs().any { it is AppReviewDialog && it.isShowing } })
        val sheet = ShadowDialog.getShownDialogs().first { it is AppReviewDialog } as AppReviewDialog

        tap(sheet.findViewById<android.view.View>(R.id.rightBtn)!!)
        assertTrue(texts(sheet.window!!.decorView).contains(app.getString(R.string.review_left_content)))
        tap(sheet.findViewById<android.view.View>(R.id.rightBtn)!!)

        assertTrue(awaitUntil { server.dataAt("member/1/appreview") != null })
    }
}
