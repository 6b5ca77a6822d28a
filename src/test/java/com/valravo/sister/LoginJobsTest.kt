package com.valravo.sister

import android.app.Activity
import android.Manifest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.google.gson.JsonParser
import com.kotlin.activity.MigrationEmailNotiActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import android.view.View
import com.kotlin.activity.login.EmailSignEmailInputActivity
import com.kotlin.activity.login.EmailNotEqualActivity
import com.kotlin.activity.login.SNSLoginActivity
import com.kotlin.activity.login.EmailSignUpActivity
import com.kotlin.activity.login.PasswordResetActivity
import com.kotlin.activity.login.TemporalPasswordActivity
import com.kotlin.enumeration.AuthType
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.member.ui.UserAuthActivity
import app.navigation.UserProfileNavigator
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.kotlin.login.ui.JapanLoginActivity
import app.navigation.SignUpNavigator
import org.junit.Assert.assertNull
import com.kotlin.model.MemberManager
import com.kotlin.util.AuthTokenStore
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : JobScreenTest() {

    /** Job 65: the sign-in screen's e-mail button leads to the email step and closes the screen. */
    @Test
    fun snsLoginEmailChoiceOpensTheEmailStep() {
        val activity = open<SNSLoginActivity> { AppRouter.openSnsLogin(it) }
        tapText(activity, "Continue with e-mail")

        assertTrue(next<Activity>() is EmailSignEmailInputActivity)
        assertTrue(activity.isFinishing)
    }

    /** Job 65: the Facebook button starts the SDK's login; with no Facebook app it falls back to its web sign-in, whose page
     * can't reach the sign-in service here (the WebView reports it), and the screen's login callback records the SDK's error. */
    @Test
    fun facebookLoginEndsInTheCallbacksAnswer() {
        val screen = open<SNSLoginActivity> { AppRouter.openSnsLogin(it) }
        tapText(screen, "Continue with Facebook")
        val login = shadowOf(app).nextStartedActivity
        assertEquals(FacebookActivity::class.java.name, login.component!!.className)

        // as on a device without the Facebook app, with the INTERNET permission the install grants; started for the screen's result
        shadowOf(app).checkActivities(true)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, login).apply { shadowOf(get()).setCallingActivity(screen.componentName) }.setup().get()
        val page = find(ShadowDialog.getLatestDialog().window!!.decorView, WebView::class.java)!!
        shadowOf(page).webViewClient.onReceivedError(page, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", shadowOf(page).lastLoadedUrl)
        assertTrue(settle { facebook.isFinishing })
        shadowOf(screen).receiveResult(login, shadowOf(facebook).resultCode, shadowOf(facebook).resultIntent)

        assertTrue(settle { ShadowLog.getLogsForTag("Crashlytics").any { it.throwable is FacebookException && it.throwable.message == "net::ERR_CONNECTION_REFUSED" } })
    }

    /** Job 66: the JP sign-in's buttons start their own logins: Facebook's its SDK's login screen, Kakao's (refused here)
     * shows its message, e-mail opens the email step. */
    @Test
    @Config(qualifiers = "ja-rJP")
    fun japanLoginButtonsStartTheirOwnLogins() {
        val activity = started(JapanLoginActivity::class.java) { SignUpNavigator(it).openJapanLogin() }
        tapText(activity, "Continue with Facebook")
        assertEquals(FacebookActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tapText(activity, "Continue with LINE")
        assertNull("only Kakao's login shows this", ShadowToast.getTextOfLatestToast())
        tapText(activity, "Continue with Kakao")
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "Kakao login failed. Please try again." })

        tapText(activity, "Continue with e-mail")
        assertTrue(next<Activity>() is EmailSignEmailInputActivity)
    }

    /** Job 67: the email step finds the email can sign in, the password step refuses a wrong password and signs the member in. */
    @Test
    fun emailSignInSignsTheMemberIn() {
        val emailStep = open<EmailSignEmailInputActivity> { AppRouter.openEmailSignEmailInput(it) }
        type(emailStep.findViewById(R.id.emailInput), "member@example.com")
        tap(emailStep.findViewById(R.id.next))

        val passwordStep = next<Activity>()
        type(passwordStep.findViewById(R.id.passwordInput), "password9")
        tap(passwordStep.findViewById(R.id.loginBtn))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "wrong password" })
        type(passwordStep.findViewById(R.id.passwordInput), "password1")
        tap(passwordStep.findViewById(R.id.loginBtn))

        assertTrue(awaitUntil { MemberManager.getUser()?.id == 1L })
        assertEquals("token-member-1", AuthTokenStore.getToken())
    }

    /** Job 67: the email step checks the address's form; an address that can't sign in goes on to sign-up. */
    @Test
    fun newEmailGoesOnToSignUp() {
        val emailStep = open<EmailSignEmailInputActivity> { AppRouter.openEmailSignEmailInput(it) }
        type(emailStep.findViewById(R.id.emailInput), "fresh@")
        tap(emailStep.findViewById(R.id.next))
        assertTrue(shows(emailStep, "Please check the format."))

        type(emailStep.findViewById(R.id.emailInput), "fresh@example.com")
        tap(emailStep.findViewById(R.id.next))

        val signUp = next<Activity>()
        assertTrue(signUp is EmailSignUpActivity)
        assertEquals("fresh@example.com", signUp.intent.getStringExtra("keyEmail"))
    }

    /** Job 67: on a phone with earlier accounts, an address that can't sign in opens the mismatch screen; its new-member answer goes on to sign-up. */
    @Test
    fun newEmailWithOldAccountsOpensTheMismatchScreen() {
        onAPhoneWithOldAccounts("""[{"loginId": "old@example.com"}]""") {
            val emailStep = open<EmailSignEmailInputActivity> { AppRouter.openEmailSignEmailInput(it) }
            type(emailStep.findViewById(R.id.emailInput), "fresh@example.com")
            tap(emailStep.findViewById(R.id.next))
            val mismatch = next<Activity>()
            assertTrue(mismatch is EmailNotEqualActivity)

            tap(mismatch.findViewById(R.id.newUser))
            shadowOf(emailStep).run { receiveResult(nextStartedActivityForResult.intent, shadowOf(mismatch).resultCode, shadowOf(mismatch).resultIntent) }
            val signUp = next<Activity>()
            assertTrue(signUp is EmailSignUpActivity)
            assertEquals("fresh@example.com", signUp.intent.getStringExtra("keyEmail"))
        }
    }

    /** Job 67: a phone whose earlier accounts the server knows gets the old-accounts notice with them on the sign-in screen, once. */
    @Test
    fun oldAccountsNoticeOpensOnce() {
        onAPhoneWithOldAccounts("""[{"loginId": "old@example.com", "nickName": "minji"}]""") {
            open<SNSLoginActivity> { AppRouter.openSnsLogin(it) }
            val notice = next<Activity>()
            assertTrue(notice is MigrationEmailNotiActivity)
            assertTrue(shows(notice, "old@example.com"))

            open<SNSLoginActivity> { AppRouter.openSnsLogin(it) }
            settle()
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }

    /** Runs [job] while the server knows earlier accounts ([loginIds]) on this phone; the seed's phone has none. */
    private fun onAPhoneWithOldAccounts(loginIds: String, job: () -> Unit) {
        val before = server.put("device/member", JsonParser.parseString("""{"existMember": true, "loginIds": $loginIds}"""))
        try {
            job()
        } finally {
            server.put("device/member", before!!)
        }
    }

    /** Job 68: a new email with a valid, confirmed password is checked with the server before the profile steps; the mismatch message clears once the confirmation matches. */
    @Test
    fun emailSignUpValidatesTheNewAccount() {
        val activity = open<EmailSignUpActivity> { AppRouter.openEmailSignUp(it, "new@example.com", false) }
        type(activity.findViewById(R.id.passwordInput), "secret123")
        type(activity.findViewById(R.id.passwordConfirmInput), "secret124")
        tap(activity.findViewById(R.id.next))
        assertTrue(shows(activity, "The passwords do not match."))

        type(activity.findViewById(R.id.passwordConfirmInput), "secret123")
        assertTrue(settle { texts(activity).none { "The passwords do not match." in it } })
        tap(activity.findViewById(R.id.next))

        assertTrue(awaitUntil { server.dataAt("member/v2/signup/validate")?.asJsonObject?.get("authKey")?.asString == "new@example.com" })
    }

    /** Job 69: a password reset sends the email, the current password and the new one. */
    @Test
    fun passwordResetSendsTheNewPassword() {
        val activity = open<PasswordResetActivity> { AppRouter.openPasswordReset(it, "member@example.com", "password1") }
        type(activity.findViewById(R.id.passwordInput), "newpass123")
        type(activity.findViewById(R.id.passwordConfirmInput), "newpass123")
        tap(activity.findViewById(R.id.firstBtn))

        assertTrue(awaitUntil { server.dataAt("member/v2/password")?.asJsonObject?.get("newPassword")?.asString == "newpass123" })
        assertEquals("password1", server.dataAt("member/v2/password")!!.asJsonObject.get("authSecret").asString)
    }

    /** Job 69: the e-mail sign-in's forgotten-password link opens the temporary password screen, which sends the e-mail. */
    @Test
    fun forgottenPasswordSendsATemporaryPassword() {
        val signIn = open<Activity> { AppRouter.openEmailSignIn(it, "member@example.com", false) }
        tap(signIn.findViewById(R.id.forgotPassword))

        val temporal = next<Activity>()
        assertTrue(temporal is TemporalPasswordActivity)
        type(temporal.findViewById(R.id.emailInput), "member@example.com")
        tap(temporal.findViewById(R.id.confirmBtn))

        assertTrue(awaitUntil { server.dataAt("member/v2/find/pw")?.asJsonObject?.get("email")?.asString == "member@example.com" })
    }

    /** Job 72: a Korean sign-up's phone verification asks for the name first, picks Korea, sends the code request, then the code. */
    @Test
    @Config(qualifiers = "ko-rKR")
    fun phoneVerificationSendsTheRequestAndTheCode() {
        val param = EmailSignUpParam("fresh@example.com", AuthType.EMAIL_PW, "secret123")
        val activity = started(UserAuthActivity::class.java) { UserProfileNavigator(it).goUserAuth(param) }
        tap(activity.findViewById(R.id.sendPhoneNumBtn))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "Name" })
        type(activity.findViewById(R.id.nameInput), "Lee Jiwoo")
        type(activity.findViewById(R.id.phoneNumInput), "01098765432")
        tap(activity.findViewById(R.id.sendPhoneNumBtn))

        assertTrue(awaitUntil { server.dataAt("member/v2/request-phone-verification-code") != null })
        assertEquals("82", server.dataAt("member/v2/request-phone-verification-code")!!.asJsonObject.get("phoneCountryCode").asString)
        type(activity.findViewById(R.id.passCodeInput), "1234")
        tapText(activity, "Verify")

        assertTrue(awaitUntil { server.dataAt("member/v2/verify-phone")?.asJsonObject?.get("phoneVerificationCode")?.asString == "1234" })
    }
}
