/*
 * Outside release builds, turns a shake of the device into a short vibration and a jump to the
 * developer-mode screen. One listener object both tracks the last resumed activity through
 * lifecycle callbacks and reads the accelerometer, so start needs the Application to hook up both.
 * Each reading updates a smoothed change of the acceleration magnitude. A shake fires only when
 * that value is high, a live activity is known and more than a second has passed since the last
 * one.
 */
package com.kotlin.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import app.navigation.DeveloperModeNavigator
import com.valravo.sister.App
import com.kotlin.enumeration.BuildType
import java.lang.ref.WeakReference
import kotlin.math.sqrt

object ShakeFeedback {

    fun start(application: Application) {
        if (BuildType.isRelease()) {
            return
        }

        registerShakeSensor(application)
    }

    private fun registerShakeSensor(application: Application) {
        val shakeDetector = ShakeListener()

        application.registerActivityLifecycleCallbacks(shakeDetector)
        (application.getSystemService(Context.SENSOR_SERVICE) as SensorManager).apply {
            registerListener(shakeDetector, getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private class ShakeListener : Application.ActivityLifecycleCallbacks, SensorEventListener {
        private var lastShakeTime = 0L
        private var previousMagnitude = 0f
        private var lastMagnitude = 0f
        private var filteredDelta = 0f
        /**
         * Held weakly so the listener never keeps an activity alive; it stays the target after
         * pausing until another activity resumes.
         */
        private var resumedActivity = WeakReference<Activity?>(null)

        override fun onActivityResumed(activity: Activity) {
            resumedActivity = WeakReference(activity)
        }

        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) {
                return
            }
            val activity = resumedActivity.get() ?: return

            previousMagnitude = lastMagnitude
            // Only the first three values, the x, y and z axes, are used.
            val (x, y, z) = event.values
            lastMagnitude = sqrt(x * x + y * y + z * z)

            // Smoothed change of the acceleration magnitude; a large value means a shake.
            filteredDelta = (0.9f * filteredDelta) + (lastMagnitude - previousMagnitude)
            // Example: from 0, with a previous magnitude of 9.8 and a new one of 30, filteredDelta
            // becomes 20.2 and fires; the first reading alone, from 0 to about 9.8, stays below
            // 15.
            if (filteredDelta > 15 && !activity.isDestroyed && System.currentTimeMillis() - lastShakeTime > 1000L) {
                lastShakeTime = System.currentTimeMillis()
                vibrateDevice()
                DeveloperModeNavigator(activity).openDeveloperMode()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

        private fun vibrateDevice() {
            val vibrator = App.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Devices below API 26 use the older duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect = VibrationEffect.createOneShot(150L, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(vibrationEffect)
            }
            else {
                vibrator.vibrate(150L)
            }
        }
    }
}
