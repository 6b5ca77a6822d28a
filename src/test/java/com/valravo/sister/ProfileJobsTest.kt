package com.valravo.sister

import app.navigation.NationalitySelectionNavigator
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.kotlin.activity.MarketingFunnelSelectionActivity
import com.kotlin.activity.ProfileSettingActivity
import com.kotlin.enumeration.AuthType
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.profile.ui.activity.JapanProfileSettingActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.kotlin.activity.MainActivity
import com.kotlin.activity.NationalitySelectionActivity
import com.kotlin.enumeration.PrefType
import com.google.gson.Gson
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.PrefsStore
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : JobScreenTest() {

    /** Job 73: a member abroad who has no nationality yet chooses one; it is saved on the member, and after OK the tab
     * shell opens (it no longer sends the member to the nationality list). */
    @Test
    fun chosenNationalityIsSavedOnTheMember() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        AuthTokenStore.setToken("token-member-4")
        MemberManager.refreshMemberData()
        assertTrue(awaitUntil { MemberManager.getUser() != null })
        val activity = open<NationalitySelectionActivity> { NationalitySelectionNavigator(it).openNationalitySelection(false) }
        tapText(activity, "Japan")
        tap(activity.findViewById(R.id.selectBtn))

        assertTrue(awaitUntil { MemberManager.getUser()?.getCountry() == "JP" })
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        val main = next<MainActivity>()
        assertTrue(shows(main, "Deals near you"))
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == NationalitySelectionActivity::class.java.name })
    }

    /** Job 74: the install funnel answers are the server's codes; the chosen one is kept on the device. */
    @Test
    fun chosenFunnelIsKeptOnTheDevice() {
        val activity = open<MarketingFunnelSelectionActivity> { AppRouter.openMarketingFunnel(it) }
        tapText(activity, "Web search")
        tap(activity.findViewById(R.id.startBtn))

        assertEquals("Web search", PrefsStore.getStringByType(PrefType.MARKETING_FUNNEL, null))
    }

    /** Job 70: the sign-up profile form names its gender choices, checks the birth year (still after a mistyped one), asks for the terms and signs up. */
    @Test
    @Config(qualifiers = "ko-rKR")
    fun profileSettingChecksTheBirthYearAndSignsUpAfterTheTerms() {
        val param = EmailSignUpParam("fresh@example.com", AuthType.EMAIL_PW, "secret123")
        val activity = started(ProfileSettingActivity::class.java) { AppRouter.openProfileSetting(it, param, null) }
        type(activity.findViewById(R.id.nickNameInput), "jiwoo")
        tapText(activity, "Female")
        type(activity.findViewById(R.id.birthYearInput), "199.")
        type(activity.findViewById(R.id.birthYearInput), "2999")
        assertTrue(shows(activity, "Please enter a valid birth year."))

        type(activity.findViewById(R.id.birthYearInput), "1996")
        tap(activity.findViewById(R.id.startBtn))
        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        val terms = ShadowDialog.getLatestDialog().window!!.decorView
        tap(terms.findViewById(R.id.allChk))
        tapText(terms, "Agree and join")

        assertTrue(next<Activity>() is MarketingFunnelSelectionActivity)
        val member = server.dataAt("member")!!.asJsonArray.map { it.asJsonObject }.first { it.get("loginId")?.asString == "fresh@example.com" }
        assertEquals("jiwoo", member.get("nickName").asString)
        assertEquals(1996, member.get("birthYear").asInt)
    }

    /** Job 70: a returning member's nickname, filled in from their data, is checked, so the form goes on without retyping it. */
    @Test
    @Config(qualifiers = "ko-rKR")
    fun prefilledNicknameIsCheckedForDuplicates() {
        val old = Gson().fromJson("""{"id":7,"nickName":"dahye","sex":"FEMALE","birthYear":1995}""", Member::class.java)
        val param = EmailSignUpParam("fresh@example.com", AuthType.EMAIL_PW, "secret123")
        val activity = started(ProfileSettingActivity::class.java) { AppRouter.openProfileSetting(it, param, old) }

        assertTrue(settle { activity.findViewById<View>(R.id.startBtn).isSelected })
    }

    /** Job 71: the Japanese profile form goes from the nickname through gender, birth year and nationality to the terms and signs up. */
    @Test
    @Config(qualifiers = "ja-rJP")
    fun japanProfileSettingSignsUpAfterEachInput() {
        MemberManager.setMember(null) // a new member signs up: no member held from an earlier test (its agreed options would hide the marketing row)
        val param = EmailSignUpParam("hana@example.com", AuthType.EMAIL_PW, "secret123")
        // as AppRouter.openProfileSetting opens it for a Japanese member in the new sign-up group
        val activity = started(JapanProfileSettingActivity::class.java) {
            it.startActivity(Intent(it, JapanProfileSettingActivity::class.java).putExtra("KEY_SIGN_UP_PARAM", param))
        }
        assertTrue(shows(activity, "sakura")) // the server's recommended nickname comes first
        type(activity.findViewById(R.id.nicknameInput), "hana")
        tap(activity.findViewById(R.id.continueBtn))
        assertTrue(shows(activity, "Select your gender"))
        tap(activity.findViewById(R.id.femaleBtn))
        type(activity.findViewById(R.id.birthYearInput), "1995")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn))
        assertTrue(shows(activity, "Do you live in Japan?"))

        tap(activity.findViewById<ViewGroup>(R.id.completeButtonSpace).getChildAt(0))
        assertTrue(settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.consentBtn)?.isShown == true })
        val terms = ShadowDialog.getLatestDialog().window!!.decorView
        tap(views(terms).first { it.id == R.id.allChk && it.isShown })
        tap(terms.findViewById(R.id.consentBtn))

        assertTrue(next<Activity>() is MarketingFunnelSelectionActivity)
        val member = server.dataAt("member")!!.asJsonArray.map { it.asJsonObject }.first { it.get("loginId")?.asString == "hana@example.com" }
        assertEquals("hana", member.get("nickName").asString)
        assertEquals("JP", member.get("country").asString)
    }
}
