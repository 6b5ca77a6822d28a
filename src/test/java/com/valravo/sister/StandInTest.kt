package com.valravo.sister

import android.os.Looper
import backend.BackendStandIn
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Runs a test class against the backend stand-in on 127.0.0.1:8080 (the app's BASE_URL). The server starts before
 * Robolectric creates the App, so App's start-up fetches reach it; Koin, which each App starts, stops after each test.
 */
abstract class StandInTest {

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Lets the main looper and the app's background requests run until the condition holds (or 10 s pass). */
    protected fun awaitUntil(condition: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(100)
        }
        return condition()
    }

    companion object {
        lateinit var server: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
