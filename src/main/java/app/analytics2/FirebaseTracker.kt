/*
 * Wraps FirebaseAnalytics behind a companion object. newEvent returns an EventBuilder that
 * collects typed parameters into a Bundle and, on send, logs them through the shared
 * FirebaseAnalytics instance. That instance is created lazily from App.getContext() on first use.
 * initialize sets up FirebaseApp only when none exists yet. setScreen records the last screen
 * name, which debuggable builds print with each event dump.
 */
package app.analytics2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.valravo.sister.App
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.kotlin.enumeration.BuildType
import com.kotlin.enumeration.FbUserProperty
import logging.Logger2

/**
 * Firebase Analytics 이벤트 로깅
 */
class FirebaseTracker {

    /**
     * The companion is named, but callers still reach its members as FirebaseTracker.newEvent and
     * so on.
     */
    companion object TrackerCompanion {
        /**
         * Updated only by setScreen with an Activity, and read only for the debug dump header.
         */
        private var currentScreen: String = ""
        /**
         * Getting the instance is deferred until the first logEvent, setCurrentScreen or
         * setUserProperty call.
         */
        private val analyticsLazy = lazy { FirebaseAnalytics.getInstance(App.getContext()) }

        private val firebaseAnalytics: FirebaseAnalytics
            get() = analyticsLazy.value

        /**
         * 새 이벤트 빌더 생성
         * @param eventName 이벤트 이름
         */
        fun newEvent(eventName: String): EventBuilder {
            return EventBuilder(eventName)
        }

        /**
         * 파이어베이스 초기화
         * @param context 초기화에 사용할 context
         */
        fun initialize(context: Context?) {
            if (context != null) {
                // 초기화된 FirebaseApp이 없는 경우에만 초기화
                val apps = FirebaseApp.getApps(context)
                // Avoids initializing a second default FirebaseApp; a null context does nothing at
                // all.
                if (apps.isEmpty()) {
                    FirebaseApp.initializeApp(context)
                }
            }
        }

        /**
         * 현재 화면 이름을 설정한다.
         * @param context activity객체. context가 activity가 아닌 경우는 처리하지 않는다.
         * @param screenName 화면이름
         */
        fun setScreen(context: Context?, screenName: String) {
            // 인자로 들어온 context가 activity가 아닌경우 처리하지 않는다.
            if (context is Activity) {
                // Non-Activity contexts are ignored entirely, so currentScreen keeps the previous
                // name.
                firebaseAnalytics.setCurrentScreen(context, screenName, null)
                currentScreen = screenName
                Logger2.debug("firebase screen: $screenName")
            }
        }

        /**
         * 유저 속성 값 설정
         */
        fun setUserProperty(fbUserProperty: FbUserProperty, value: String) {
            // The property is keyed by the enum constant name.
            firebaseAnalytics.setUserProperty(fbUserProperty.name, value)
        }

        private fun sendEvent(eventName: String, param: Bundle) {
            firebaseAnalytics.logEvent(eventName, param)
        }

        private fun logDebugEvent(eventName: String, param: Bundle) {
            if (!BuildType.isDebuggable()) {
                return
            }
            val sb = StringBuilder()
            sb.append("\n")
            sb.append("====== Screen: $currentScreen   Event: $eventName ======\n")
            // Prints each key and value on its own line, in the Bundle's key order.
            for (name in param.keySet()) {
                sb.append(name)
                sb.append(" : ").append(param[name])
                sb.append("\n")
            }
            Logger2.log("FA_EVENT", sb)
        }

        /**
         * Each builder owns its own Bundle, so one event's parameters never leak into another;
         * putting the same key twice keeps the later value.
         */
        class EventBuilder(private val eventName: String) {
            private val params = Bundle()

            /**
             * 이벤트를 전송한다.
             */
            fun send() {
                // The event goes to Firebase first; the readable dump follows only in debuggable
                // builds.
                sendEvent(eventName, params)
                if (BuildType.isDebuggable()) {
                    logDebugEvent(eventName, params)
                }
            }

            /**
             * 불린값을 붙인다.
             */
            fun putBoolean(key: String, bool: Boolean?): EventBuilder {
                if (bool == null) return this
                // Booleans are stored as longs, true as 1 and false as 0.
                params.putLong(key, if (bool) 1L else 0L)
                return this
            }

            /**
             * int값을 붙인다.
             */
            fun putInt(key: String, value: Int?): EventBuilder {
                if (value == null) return this
                params.putInt(key, value)
                return this
            }

            /**
             * Long값을 붙인다.
             */
            fun putLong(key: String, value: Long?): EventBuilder {
                if (value == null) return this
                params.putLong(key, value)
                return this
            }

            /**
             * String값을 붙인다.
             */
            fun putString(key: String, value: String?): EventBuilder {
                if (value == null) return this
                // Blank strings such as "  " are dropped like null, so a string key is either
                // absent or non-blank.
                if (value.isBlank()) return this
                params.putString(key, value)
                return this
            }

            /**
             * 절대값을 붙인다. 음수인 경우엔 양수로 변경한다.
             */
            fun putAbsLong(key: String, value: Long?): EventBuilder {
                if (value == null) return this
                // Negative values are negated, so -1200 becomes 1200.
                val longValue = if (value < 0) value * -1 else value
                params.putLong(key, longValue)
                return this
            }
        }
    }
}
