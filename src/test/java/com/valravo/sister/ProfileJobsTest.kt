package com.valravo.sister

import app.navigation.NationalitySelectionNavigator
import com.kotlin.activity.MarketingFunnelSelectionActivity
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
}
