package com.valravo.sister

import android.app.Activity
import android.view.View
import com.kotlin.activity.login.EmailSignEmailInputActivity
import com.kotlin.activity.login.SNSLoginActivity
import com.kotlin.activity.login.EmailSignUpActivity
import com.kotlin.activity.login.PasswordResetActivity
import com.valravo.sister.cell.component.button.CellButtonStack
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

    /** Job 65: the sign-in screen's email choice leads to the email step and closes the screen. */
    @Test
    fun snsLoginEmailChoiceOpensTheEmailStep() {
        val activity = open<SNSLoginActivity> { AppRouter.openSnsLogin(it) }
        tap(activity.binding.descriptionText)

        assertTrue(next<Activity>() is EmailSignEmailInputActivity)
        assertTrue(activity.isFinishing)
    }

    /** Job 67: the email step finds the email can sign in, the password step signs the member in. */
    @Test
    fun emailSignInSignsTheMemberIn() {
        val emailStep = open<EmailSignEmailInputActivity> { AppRouter.openEmailSignEmailInput(it) }
        type(emailStep.findViewById(R.id.emailInput), "member@example.com")
        tap(emailStep.findViewById(R.id.next))

        val passwordStep = next<Activity>()
        type(passwordStep.findViewById(R.id.passwordInput), "password1")
        tap(passwordStep.findViewById(R.id.loginBtn))

        assertTrue(awaitUntil { MemberManager.getUser()?.id == 1L })
        assertEquals("token-member-1", AuthTokenStore.getToken())
    }

    /** Job 68: a new email with a valid, confirmed password is checked with the server before the profile steps. */
    @Test
    fun emailSignUpValidatesTheNewAccount() {
        val activity = open<EmailSignUpActivity> { AppRouter.openEmailSignUp(it, "new@example.com", false) }
        type(activity.findViewById(R.id.passwordInput), "secret123")
        type(activity.findViewById(R.id.passwordConfirmInput), "secret123")
        tap(activity.findViewById(R.id.next))

        assertTrue(awaitUntil { server.dataAt("member/v2/signup/validate")?.asJsonObject?.get("authKey")?.asString == "new@example.com" })
    }

    /** Job 69: a password reset sends the email, the current password and the new one. */
    @Test
    fun passwordResetSendsTheNewPassword() {
        val activity = open<PasswordResetActivity> { AppRouter.openPasswordReset(it, "member@example.com", "password1") }
        type(activity.findViewById(R.id.passwordInput), "newpass123")
        type(activity.findViewById(R.id.passwordConfirmInput), "newpass123")
        tap(activity.findViewById<CellButtonStack>(R.id.complete).getChildAt(0))

        assertTrue(awaitUntil { server.dataAt("member/v2/password")?.asJsonObject?.get("newPassword")?.asString == "newpass123" })
        assertEquals("password1", server.dataAt("member/v2/password")!!.asJsonObject.get("authSecret").asString)
    }
}
