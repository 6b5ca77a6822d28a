package com.valravo.sister

import app.navigation.NationalitySelectionNavigator
import android.content.Intent
import com.kotlin.activity.MarketingFunnelSelectionActivity
import com.kotlin.activity.ProfileSettingActivity
import com.kotlin.enumeration.AuthType
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.profile.ui.activity.JapanProfileSettingActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.kotlin.activity.NationalitySelectionActivity
import com.kotlin.enumeration.PrefType
import com.kotlin.model.MemberManager
import com.kotlin.util.PrefsStore
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : JobScreenTest() {

    /** Job 73: the chosen nationality is saved on the member. */
    @Test
    fun chosenNationalityIsSavedOnTheMember() {
        signIn()
        val activity = open<NationalitySelectionActivity> { NationalitySelectionNavigator(it).openNationalitySelection(true) }
        tapText(activity, "Japan")
        tap(activity.findViewById(R.id.selectBtn))

        assertTrue(awaitUntil { MemberManager.getUser()?.getCountry() == "JP" })
        assertEquals("JP", server.dataAt("member")!!.asJsonArray[0].asJsonObject.get("country").asString)
    }

    /** Job 74: the install funnel answers are the server's codes; the chosen one is kept on the device. */
    @Test
    fun chosenFunnelIsKeptOnTheDevice() {
        val activity = open<MarketingFunnelSelectionActivity> { AppRouter.openMarketingFunnel(it) }
        tapText(activity, "Web search")
        tap(activity.findViewById(R.id.startBtn))

        assertEquals("Web search", PrefsStore.getStringByType(PrefType.MARKETING_FUNNEL, null))
    }

    /** Job 70: the profile form names its gender choices, checks the birth year, asks for the terms and saves the profile. */
    @Test
    @Config(qualifiers = "ko-rKR")
    fun profileSettingChecksTheBirthYearAndSavesAfterTheTerms() {
        signIn()
        val activity = started(ProfileSettingActivity::class.java) { AppRouter.openProfileSetting(it, null, MemberManager.getUser()) }
        type(activity.findViewById(R.id.nickNameInput), "jiwoo")
        tapText(activity, "Female")
        type(activity.findViewById(R.id.birthYearInput), "2999")
        assertTrue(shows(activity, "Please enter a valid birth year."))

        type(activity.findViewById(R.id.birthYearInput), "1996")
        tap(activity.findViewById(R.id.startBtn))
        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        val terms = ShadowDialog.getLatestDialog().window!!.decorView
        tap(terms.findViewById(R.id.allChk))
        tapText(terms, "Agree and join")

        assertTrue(awaitUntil { server.dataAt("member")!!.asJsonArray[0].asJsonObject.get("nickName").asString == "jiwoo" })
        assertEquals(1996, server.dataAt("member")!!.asJsonArray[0].asJsonObject.get("birthYear").asInt)
    }

    /** Job 71: the Japanese profile form opens at the nickname and goes on to the next input. */
    @Test
    @Config(qualifiers = "ja-rJP")
    fun japanProfileSettingGoesOnFromTheNickname() {
        val param = EmailSignUpParam("fresh@example.com", AuthType.EMAIL_PW, "secret123")
        // as AppRouter.openProfileSetting opens it for a Japanese member in the new sign-up group
        val activity = started(JapanProfileSettingActivity::class.java) {
            it.startActivity(Intent(it, JapanProfileSettingActivity::class.java).putExtra("KEY_SIGN_UP_PARAM", param))
        }
        type(activity.findViewById(R.id.nicknameInput), "hana")
        tap(activity.findViewById(R.id.continueBtn))

        assertTrue(shows(activity, "Select your gender"))
    }
}
