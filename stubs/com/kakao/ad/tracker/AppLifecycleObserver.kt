// Stand-in for the Kakao ad SDK's app lifecycle observer (not served by the registry): tells its observers
// whether the app is in the foreground (some activity started) each time that changes.
package com.kakao.ad.tracker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class AppLifecycleObserver private constructor() : Application.ActivityLifecycleCallbacks {
    private val observers = CopyOnWriteArrayList<Observer>()
    private var startedActivities = 0

    val isForeground: Boolean get() = startedActivities > 0

    /** onNext gets the current state at once, then each change, until the returned handle is disposed. */
    fun observe(onNext: (LifecycleEvent, Boolean) -> Unit): LifecycleEvent {
        val observer = Observer(onNext)
        observers += observer
        onNext(observer, isForeground)
        return observer
    }

    private fun changed(wasForeground: Boolean) {
        if (wasForeground != isForeground) observers.forEach { it.onNext(it, isForeground) }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        changed(startedActivities - 1 > 0)
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities == 0) return
        startedActivities--
        changed(startedActivities + 1 > 0)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private inner class Observer(val onNext: (LifecycleEvent, Boolean) -> Unit) : LifecycleEvent {
        override var isDisposed = false
            private set

        override fun dispose() {
            isDisposed = true
            observers.remove(this)
        }
    }

    companion object {
        fun create(context: Context): AppLifecycleObserver = AppLifecycleObserver().also {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(it)
        }
    }
}
