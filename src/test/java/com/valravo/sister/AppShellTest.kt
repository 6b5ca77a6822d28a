package com.valravo.sister

import com.kotlin.activity.login.EmailSignEmailInputActivity
import com.kotlin.community.ui.activity.CommunityDetailActivity
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app shell: the action bar that BaseActivity builds on a screen's theme, and the toasts of the foreground app. */
@RunWith(RobolectricTestRunner::class)
class AppShellTest : JobScreenTest() {

    /** Job 41: the post detail's bar carries the more button, whose menu offers like and save. */
    @Test
    fun postDetailBarOpensItsMoreMenu() {
        signIn()
        val activity = started(CommunityDetailActivity::class.java) { AppRouter(it).communityNavigator.openDetail(1L, null, null) }
        assertTrue(shows(activity, "How long does swelling last after eyelid surgery?"))

        tap(activity.rightMenuButton)

        val menu = shadowOf(app).latestPopupWindow
        assertTrue(menu != null && menu.isShowing)
        assertTrue(settle { texts(menu.contentView).containsAll(listOf("Like", "Save")) })
    }

    /** Job 67: a wrong password on the email sign-in screen shows the server's reason as a toast. */
    @Test
    fun wrongPasswordShowsTheMessage() {
        val emailStep = started(EmailSignEmailInputActivity::class.java) { AppRouter.openEmailSignEmailInput(it) }
        type(emailStep.findViewById(R.id.emailInput), "member@example.com")
        tap(emailStep.findViewById(R.id.next))
        val passwordStep = next<android.app.Activity>()
        type(passwordStep.findViewById(R.id.passwordInput), "not-my-password")
        tap(passwordStep.findViewById(R.id.loginBtn))

        assertTrue(awaitUntil { ShadowToast.getLatestToast() != null })
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast())
    }
}
