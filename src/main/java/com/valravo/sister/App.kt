/*
 * Sets the process-wide App instance at construction, then in onCreate starts Koin before calling
 * init(), because init() resolves Koin dependencies. init() brings up analytics, messaging, ad and
 * map SDKs, starts remote config, and launches background loads of languages, countries, codes,
 * operation groups and the country filter list. onCreate then installs the cookie handler, clears
 * the temp directory, updates the first-run counter, sets the RxJava error handler and tracks
 * foreground state through the process lifecycle. The companion exposes the instance, its context
 * and display metrics under several aliases for Kotlin and Java callers, plus the foreground flag.
 */
package com.valravo.sister

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.DisplayMetrics
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import app.analytics2.CrashReporter
import app.analytics2.FirebaseTracker
import app.analytics2.FlipperSetup
import com.amplitude.api.Amplitude
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.support.AppboyLogger
import com.valravo.sister.util.AdvertisingIdHelper
import com.kakao.ad.tracker.KakaoAdTracker
import com.kakao.sdk.common.KakaoSdk
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.base.coroutine.handle
import com.kotlin.enumeration.BuildType
import com.kotlin.facebook.FacebookTracker
import com.kotlin.home.ui.fragment.HomeFragment
import com.kotlin.http.ApiServices
import com.kotlin.payment.iamport.util.IamportManager
import com.kotlin.util.ActivityTracker
import com.kotlin.util.AppsFlyerTracker
import com.kotlin.util.CodeRepository
import com.kotlin.util.CountryLocales
import com.kotlin.util.FbMessageDatabase
import com.kotlin.util.FileStorage
import com.kotlin.util.LanguageManager
import com.kotlin.util.NetworkUtil
import com.kotlin.util.NotificationChannelHelper
import com.kotlin.util.PrefsStore
import com.kotlin.util.PushNudgeManager
import com.kotlin.util.ScreenTracker
import com.kotlin.util.ShakeFeedback
import com.kotlin.util.TagRepository
import com.naver.maps.map.NaverMapSdk
import app.crash.CrashInstaller
import app.di.appModule
import app.di.appServicesModule
import app.di.coroutineModule
import app.di.koinModule
import app.di.networkModule
import app.di.retrofitModule
import io.reactivex.exceptions.UndeliverableException
import java.net.CookieHandler
import java.net.CookieManager
import filter.fenvevex.JpFilterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger2
import app.operationgroup.OperationGroupLoader
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.remoteconfig.RemoteConfigRepository
import io.reactivex.plugins.RxJavaPlugins
import com.kakao.ad.runtime.SdkInitializer

class App : MultiDexApplication() {

    /**
     * Runs in the constructor, so every companion accessor works from construction on, before
     * onCreate.
     */
    init {
        instance = this
    }

    /**
     * Resolved lazily on first read in init(). That read comes after startKoin, and it must never
     * come before it.
     */
    private val operationGroupManager: OperationGroupLoader by inject()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Uncaught failures go to the
     * handler from getExceptionHandler. Main.immediate runs a launched block at once when it is
     * already on the main thread.
     */
    private val applicationScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + getExceptionHandler())

    /**
     * Counts process starts, not screens. First start: the counter is 1, the flag is set true and
     * the counter becomes 2. Second start: the counter is 2 and the flag is still true, so it is
     * set false. From then on nothing changes, so IS_FIRST_APP_LAUNCH is true only during the very
     * first start.
     */
    private fun appLaunchTimeCheck() {
        val launchNum = PrefsStore.getInt("LAUNCH_TIME_FOR_FIRST_RUN_CHECK", 1)
        val isFirstRun = PrefsStore.getBoolean("IS_FIRST_APP_LAUNCH", true)
        if (launchNum == 1) {
            PrefsStore.putBoolean("IS_FIRST_APP_LAUNCH", true)
        } else {
            if (isFirstRun) {
                PrefsStore.putBoolean("IS_FIRST_APP_LAUNCH", false)
            }
        }
        // The counter is capped at 2, since only "first" versus "later" matters.
        if (launchNum < 2) PrefsStore.putInt("LAUNCH_TIME_FOR_FIRST_RUN_CHECK", launchNum + 1)
    }

    private fun init() {
        ScreenTracker.resetScreen()
        NetworkUtil.init(this)
        SdkInitializer.init(this)
        FacebookTracker.initialize(this)
        CrashInstaller.install()
        ShakeFeedback.start(this)

        // Keys come from string resources. ApiServices.client is passed to the analytics SDK as
        // its last argument.
        var builder = Amplitude.getInstance().initialize(this,
            getString(R.string.AMPLITUDE_API_KEY),
            null,
            null,
            false,
            ApiServices.client
        )
        builder.enableForegroundTracking(this)

        // Verbose SDK logging is enabled only for builds that are not release builds.
        if (!BuildType.isRelease()) AppboyLogger.setLogLevel(Log.VERBOSE)
        registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener(true, true))

        FirebaseTracker.initialize(this)
        FbMessageDatabase.setPersistenceEnabled(false)

        // Tags are refreshed inside the fetchAndActivate callback, so they use the fetched config
        // rather than running at startup.
        get<RemoteConfigRepository>().fetchAndActivate { TagRepository.refreshTags() }

        AppsFlyerTracker.init(this)
        AdvertisingIdHelper.fetchAdId(this)
        // Channels are deleted before they are created, so each start rebuilds them from
        // createChannels.
        NotificationChannelHelper.deleteChannels(this)
        NotificationChannelHelper.createChannels(this)

        KakaoSdk.init(this, getString(R.string.KAKAO_APP_KEY))
        // This check keeps the ad tracker from being initialized twice.
        if (!KakaoAdTracker.isInitialized()) {
            KakaoAdTracker.getInstance().init(this, getString(R.string.KAKAO_AD_TRACK_ID))
        }
        PushNudgeManager.resetNudgeFlags(this)

        // These loads are started and not awaited, so onCreate does not wait for them.
        LanguageManager.fetchLanguages()
        CountryLocales.loadCountries()
        CodeRepository.fetchCodes()
        operationGroupManager.loadOperationGroups()

        // The fetch runs on the IO dispatcher. The deferred result is passed to handle, whose
        // block saves it.data as the country filter list.
        applicationScope.launch {
            val countries = async(Dispatchers.IO) {
                JpFilterRepository.fetchCountryList()
            }
            handle(countries) {
                JpFilterRepository.saveCountryFilterList(it.data)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Koin must start first, because init() reads operationGroupManager and calls
        // get<RemoteConfigRepository>().
        startKoin {
            androidContext(this@App)
            modules(listOf(retrofitModule,
                networkModule,
                koinModule,
                appServicesModule,
                appModule,
                coroutineModule))

            // Inside this block, `this` is the KoinApplication being built, so the payment manager
            // is created with that KoinApplication.
            IamportManager.createWithKoin(this@App, this)
        }

        init()
        FlipperSetup.initialize(this)
        registerActivityLifecycleCallbacks(ActivityTracker)
        NaverMapSdk.getInstance(this).setClient(NaverMapSdk.NaverCloudPlatformClient(getString(R.string.NAVER_CLIENT_ID)))

        // Sets a process-wide in-memory cookie store for java.net connections, so cookies persist
        // only while the process lives.
        CookieHandler.setDefault(CookieManager())

        FileStorage.clearTempDir(this)

        // Runs once per process start, so "launch" here means process creation.
        appLaunchTimeCheck()

        // Undeliverable errors are absorbed; any other error is reported to the crash reporter, and none is rethrown.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable is UndeliverableException) {
                Throwable("dispose")
            } else {
                CrashReporter.recordException(throwable)
            }
        }

        // An empty observer that is never removed keeps this LiveData active for the life of the
        // process.
        TagRepository.observeTreatmentCategoryTags().observeForever { /*do nothing*/ }

        // ProcessLifecycleOwner reports the whole app, not single activities. ON_STOP arrives
        // shortly after the last activity stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                amIShownToUser = true
                Logger2.log("isForeground = true")
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                amIShownToUser = false
                // Leaving the foreground marks the home screen to be treated as opened for the
                // first time on return.
                HomeFragment.setOpenHomeFirstTime(true)
                Logger2.log("isForeground = false")
            }
        })
    }

    companion object {
        /**
         * Set by the process lifecycle observer, and read through isShownToUser and
         * isToastEnabled.
         */
        var amIShownToUser = false
        lateinit var instance: App
            private set

        fun isShownToUser(): Boolean {
            return amIShownToUser
        }

        /**
         * Throws if it is read before the App constructor has run, because instance is lateinit.
         */
        @JvmStatic
        fun getContext(): Context = instance!!.applicationContext

        /**
         * JvmName is needed because the default getter, getAppContext, would clash on the JVM with
         * the function below of the same name.
         */
        @get:JvmName("appContext")
        val appContext: Context
            get() = getContext()

        fun getAppContext(): Context = getContext()

        val applicationContext: Context
            get() = getContext()

        /**
         * Renamed to instanceOf on the JVM, because getInstance would clash with the getter of the
         * instance property.
         */
        @JvmName("instanceOf")
        fun getInstance(): App = instance

        fun instance(): App = instance

        fun getApp(): App = instance

        /**
         * Reads the debuggable flag from the installed application info, independently of
         * BuildType.
         */
        fun isDebug(): Boolean = (instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        /**
         * Toasts are allowed only while the app is in the foreground.
         */
        fun isToastEnabled(): Boolean = isShownToUser()

        val displayMetrics2: DisplayMetrics
            get() = instance!!.resources.displayMetrics

        /**
         * Renamed for the same reason as appContext, so that it does not clash with
         * getDisplayMetrics().
         */
        @get:JvmName("displayMetrics")
        val displayMetrics: DisplayMetrics
            get() = displayMetrics2

        fun getDisplayMetrics(): DisplayMetrics = displayMetrics2
    }
}
