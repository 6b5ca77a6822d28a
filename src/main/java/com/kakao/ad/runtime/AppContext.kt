/*
 * Holds the application Context and lifecycle observer as process-wide state, and wraps package,
 * permission and receiver lookups on them. Both lateinit fields must be assigned, as
 * SdkInitializer.init does, before any member is read, or access throws
 * UninitializedPropertyAccessException.
 */
package com.kakao.ad.runtime

import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.kakao.ad.tracker.AppLifecycleObserver
import com.kakao.ad.tracker.LifecycleEvent

object AppContext {
    lateinit var context: Context

    lateinit var appLifecycleObserver: AppLifecycleObserver

    val packageName: String
        get() = context.packageName

    fun hasPermission(permission: String): Boolean {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    val metaData: Bundle?
        get() = try {
            // Falls back to a PackageManager lookup with GET_META_DATA when the ApplicationInfo
            // carries no metadata bundle; an exception on either path yields null.
            context.applicationInfo.metaData ?: run {
                context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                ).metaData
            }
        } catch (ignored: Exception) {
            null
        }

    val versionName: String?
        get() = try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (ignored: Exception) {
            null
        }

    /**
     * metaData is passed straight through as the PackageManager flags; a receiver not found in
     * this package yields null instead of throwing.
     */
    fun getReceiverInfo(receiverName: String, metaData: Int): ActivityInfo? {
        return try {
            context.packageManager.getReceiverInfo(ComponentName(packageName, receiverName), metaData)
        } catch (ignored: Exception) {
            null
        }
    }

    fun observeLifecycle(onNext: (LifecycleEvent, Boolean) -> Unit): LifecycleEvent {
        return appLifecycleObserver.observe(onNext)
    }
}
