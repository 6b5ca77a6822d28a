package com.valravo.sister

import com.google.gson.JsonParser
import com.kotlin.model.MemberManager
import com.kotlin.splash.ui.activity.SplashActivity
import com.kotlin.util.AuthTokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Job 2: the splash checks the app version (settings/app-version) and the session (member/v2/me). */
@RunWith(RobolectricTestRunner::class)
class SplashTest : StandInTest() {

    /**
     * Clears both the token and the member, so a member left by an earlier test cannot make a
     * session look valid.
     */
    @Before
    fun signedOut() {
        AuthTokenStore.clearToken()
        MemberManager.setMember(null)
    }

    @Test
    fun theSessionCheckSignsTheMemberInAndCloses() {
        AuthTokenStore.setToken("token-member-1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertTrue(awaitUntil { splash.isFinishing })
        assertEquals(1L, MemberManager.user.id)
    }

    @Test
    fun aSessionTheBackendDoesNotKnowIsDropped() {
        AuthTokenStore.setToken("token-of-nobody")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertTrue(awaitUntil { splash.isFinishing })
        // An unknown token is wiped to an empty string and the member is cleared.
        assertEquals("", AuthTokenStore.getToken())
        assertNull(MemberManager.safeGetUser())
    }

    @Test
    fun aForcedUpdateKeepsTheSplashUnderTheUpdateDialog() {
        val before = server.put("settings/app-version", JsonParser.parseString("""{"updateStatus": "FORCE_UPDATE"}"""))
        try {
            AuthTokenStore.setToken("token-member-1")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

            assertTrue(awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            val message = RuntimeEnvironment.getApplication().getString(R.string.need_force_update)
            assertEquals(message, (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
            // Under a forced update the splash stays open and signs no member in, even with a
            // valid token.
            assertFalse(splash.isFinishing)
            assertNull(MemberManager.safeGetUser())
        } finally {
            // Puts back the reply that put returned, so later tests see the normal version check.
            server.put("settings/app-version", before!!)
        }
    }
}
