/*
 * Builds MainActivity under Robolectric in each sign-in state and checks which screen its launch
 * gate starts next. Every test begins signed out; tests then grant the phone permission and set a
 * token. Where the member must be loaded, SplashActivity runs first, and MainActivity is then
 * paused and resumed so the gate decides again.
 */
package com.valravo.sister

import android.Manifest
import com.kotlin.activity.MainActivity
import com.kotlin.activity.PermissionActivity
import com.kotlin.activity.ProfileSettingActivity
import com.kotlin.activity.login.SNSLoginActivity
import com.kotlin.util.AuthTokenStore
import com.kotlin.model.MemberManager
import androidx.viewpager.widget.ViewPager
import com.kotlin.splash.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launch gate in MainPresenter: what a new or returning user sees when the launcher starts. */
@RunWith(RobolectricTestRunner::class)
class MainGateTest : JobScreenTest() {

    @Before
    fun signedOut() {
        // Clears both the stored token and the in-memory member, so no test inherits a sign-in
        // from the one before.
        AuthTokenStore.clearToken()
        MemberManager.setMember(null)
    }

    private fun grantPhonePermission() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)

    /**
     * Takes and removes the next activity this activity started, returning its class name, or null
     * if it started none.
     */
    private fun nextScreenOf(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun withoutThePhonePermissionTheLauncherOpensPermissionOnboarding() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Without READ_PHONE_STATE granted, permission onboarding is expected before any sign-in
        // check.
        assertEquals(PermissionActivity::class.java.name, nextScreenOf(main))
    }

    @Test
    fun withoutATokenTheLauncherOpensTheSignInGate() {
        grantPhonePermission()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(SNSLoginActivity::class.java.name, nextScreenOf(main))
    }

    @Test
    fun aMemberWithoutAProfileIsSentToTheProfileSetting() {
        grantPhonePermission()
        AuthTokenStore.setToken("token-member-2")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Running the splash loads the member for the token; the wait below ends once
        // MemberManager holds it.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        awaitUntil { MemberManager.safeGetUser() != null }
        // Drops whatever the first resume started before the member was loaded, so the check below
        // reads only the gate's second answer.
        shadowOf(main.get()).clearNextStartedActivities()

        main.pause().resume()
        assertEquals(ProfileSettingActivity::class.java.name, nextScreenOf(main.get()))
    }

    @Test
    fun aSignedInMemberGoesThroughTheSplashToTheTabShell() {
        grantPhonePermission()
        AuthTokenStore.setToken("token-member-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()

        assertEquals(SplashActivity::class.java.name, nextScreenOf(main.get()))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The name check right after relies on the splash having loaded the member by the time it
        // finishes.
        assertTrue(awaitUntil { splash.isFinishing })
        assertEquals("Kim Minji", MemberManager.user.name)

        main.pause().resume()
        val pager = main.get().findViewById<ViewPager>(R.id.viewPager)
        assertEquals(7, pager.adapter?.count)
        // the home tab's widgets come from the stand-in's widget/v4
        assertTrue(awaitUntil { "Deals near you" in texts(main.get().window.decorView) })
        // the tabs have nothing to go back to: the shell's toolbar shows no back button
        assertEquals(null, main.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarLayout).navigationIcon)
    }
}
