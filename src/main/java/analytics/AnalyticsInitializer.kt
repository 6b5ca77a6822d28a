package analytics

import android.app.Activity
import app.analytics2.FirebaseTracker

/**
 * Run from the main screen's onCreate: makes sure Firebase (and with it Analytics) is set up
 * before the screen logs anything. Repeated calls do nothing more.
 */
object AnalyticsInitializer {
    fun init(activity: Activity) {
        FirebaseTracker.initialize(activity.applicationContext)
    }
}
