/*
 * Starts the application against StandInTest's backend and checks that it is the App held in
 * App.instance, that Koin is running, and that the code and Japan filter repositories fill from
 * the backend.
 */
package com.valravo.sister

import com.kotlin.enumeration.CodeType
import com.kotlin.util.CodeRepository
import filter.fenvevex.JpFilterRepository
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest : StandInTest() {

    @Test
    fun startUpStartsKoinAndLoadsTheCodesFromTheBackend() {
        val app = RuntimeEnvironment.getApplication()

        assertTrue(app is App)
        assertSame(app, App.instance)
        assertTrue(GlobalContext.getOrNull() != null)
        // Waits with awaitUntil rather than checking once, until a sigungu filter code named
        // Gangnam-gu appears.
        assertTrue(awaitUntil { CodeRepository.getCodesByType(CodeType.SIGUNGU_FILTER).any { it.codeName == "Gangnam-gu" } })
        assertTrue(awaitUntil { JpFilterRepository.getCountryFilterList().any { it.country == "JP" } })
    }
}
