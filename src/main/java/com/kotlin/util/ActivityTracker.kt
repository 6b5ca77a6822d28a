/*
 * Keeps one flag for whether an activity was last created or resumed rather than paused, and
 * reports it to developer mode. The flag changes only after this object is registered as an
 * application lifecycle callback.
 */
package com.kotlin.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.kotlin.developermode.viewmodel.DeveloperModeActivityManager

object ActivityTracker : Application.ActivityLifecycleCallbacks, DeveloperModeActivityManager {
  /**
   * Shared across all activities, so the latest event from any of them wins; pausing one activity
   * and then resuming another leaves it true.
   */
  var foreground: Boolean = false
    private set

  override fun isActivityReady(): Boolean = foreground

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    foreground = true
  }

  override fun onActivityPaused(activity: Activity) {
    foreground = false
  }

  override fun onActivityResumed(activity: Activity) {
    foreground = true
  }

  override fun onActivityStarted(activity: Activity) {
    val clazz: Class<*>?

    clazz = activity.javaClass
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStopped(activity: Activity) {
  }
}
