package com.valravo.sister

import android.Manifest
import com.kotlin.activity.MainActivity
import com.kotlin.dialog.SignUpRewardDialog
import com.kotlin.splash.ui.activity.SplashActivity
import com.kotlin.util.PrefsStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The tab shell's sign-up reward popup (job 3). */
@RunWith(RobolectricTestRunner::class)
class SignUpRewardJobsTest : JobScreenTest() {

    /** Job 3: a member who has just signed up gets the reward popup in the tab shell, as the stand-in's point events
     * hold the sign-up reward of the remote-config amount; its close button shuts it. */
    @Test
    fun aNewMemberSeesTheSignUpRewardInTheTabShell() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        signIn()
        PrefsStore.putBoolean2("REQUEST_REWARDS_GET_API_AFTER_SIGN_UP", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(awaitUntil { splash.isFinishing })
        main.pause().resume()

        assertTrue(awaitUntil { ShadowDialog.getLatestDialog() is SignUpRewardDialog })
        val popup = ShadowDialog.getLatestDialog()
        tapText(popup.window!!.decorView, "Close")
        assertFalse(popup.isShowing)
    }
}
