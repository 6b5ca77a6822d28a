package com.valravo.sister

import android.os.Looper
import backend.BackendStandIn
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.FileProvider
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs a test class against the backend stand-in on 127.0.0.1:8080 (the app's BASE_URL). The server starts before
 * Robolectric creates the App, so App's start-up fetches reach it (and SDK requests to other hosts go nowhere, see
 * [LoopbackOnly]); Koin, which each App starts, stops after each test.
 */
abstract class StandInTest {

    /** As on a device with no browser that serves custom tabs: MainActivity's custom-tabs binding finds no service. */
    @Before
    fun noCustomTabsBrowser() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    /**
     * The app's crash handler ends the process on an exception that reaches the top of a thread, which would end
     * the test run with it: the tests print such exceptions instead, and fail the test that raised them.
     */
    private val uncaught = java.util.Collections.synchronizedList(ArrayList<Throwable>())

    @Before
    fun reportUncaughtExceptions() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught.add(e) }
    }

    /**
     * On a device the manifest's InitializationProvider starts the process lifecycle before App.onCreate (its ON_START
     * lets the app show toasts); Robolectric installs no manifest provider, so each test's App gets it here, as in a
     * new process: no initializer has run and no activity has started yet.
     */
    @Before
    fun startProcessLifecycle() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        for ((field, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** FileProvider keeps each authority's folders for the process; each test's app has folders of its own, as a new process. */
    @Before
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun stopApp() {
        stopKoin()
        assertTrue("exceptions reached a thread's top: $uncaught", uncaught.isEmpty())
    }

    companion object {
        lateinit var server: BackendStandIn

        /** Lets the main looper and the app's background requests run until the condition holds (or 10 s pass). */
        fun awaitUntil(condition: () -> Boolean): Boolean {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return true
                Thread.sleep(100)
            }
            return condition()
        }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            LoopbackOnly.install()
            server = startWhenPortIsFree()
        }

        /** Another test run on this machine may hold the port for a while: wait for it (up to 5 minutes). */
        fun startWhenPortIsFree(): BackendStandIn {
            repeat(300) {
                try {
                    return BackendStandIn().start()
                } catch (e: java.net.BindException) {
                    Thread.sleep(1000)
                }
            }
            return BackendStandIn().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }
}
