/*
 * Watches the media store for external images and passes the file path of one that looks like a
 * screenshot to a listener. Change callbacks arrive on a private background thread, where the path
 * is queried and matched against folder keywords. A match is forwarded to the main thread at most
 * once per second. startObserving and stopObserving register and unregister the observer, and
 * release ends the background thread, after which callbacks can no longer be handled.
 */
package com.kotlin.util

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore

class ScreenshotDetector(private val contentResolver: ContentResolver, private val enabled: Boolean, private val screenshotDetectListener: (String) -> Unit) {

    fun startObserving() {
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
        )
    }

    fun stopObserving() {
        contentResolver.unregisterContentObserver(observer)
    }

    /**
     * The thread starts when the detector is built, so each instance owns one until release is
     * called.
     */
    private val handler = Handler(HandlerThread(ScreenshotDetector::class.java.name).also { it.start() }.looper)

    // Runs on the background handler; reports a screenshot path on the main thread at most once per interval.
    private val observer = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (!enabled) {
                return
            }

            val path = queryScreenshotPath(contentResolver, uri)
            if (!isScreenshotPath(path)) {
                return
            }

            // Example: a match at 5000 ms after one reported at 4400 ms is dropped, since 600 is
            // under 1000.
            if (SystemClock.elapsedRealtime() - lastNotifyTime < minIntervalMs) {
                return
            }
            lastNotifyTime = SystemClock.elapsedRealtime()

            val mainThreadHandler = Handler(Looper.getMainLooper())
            mainThreadHandler.post {
                screenshotDetectListener(path!!)
            }
        }
    }

    private fun queryScreenshotPath(resolver: ContentResolver, uri: Uri?): String? {
        if (uri == null) {
            return null
        }

        var cursor: Cursor? = null
        var path: String? = null
        try {
            cursor = resolver.query(uri, projection, null, null, null)

            // Only the first row is read; a null or empty cursor leaves the path null.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
            }
        } catch (e: Throwable) {
            // A failed query counts as no screenshot.
        }

        cursor?.close()
        return path
    }

    private fun isScreenshotPath(path: String?): Boolean {
        if (path == null) {
            return false
        }

        // Lowercasing lets "Screenshots/" match as well.
        val pathLower = path.lowercase()
        for (keyword: String in screenshotKeywords) {
            if (pathLower.contains(keyword)) {
                return true
            }
        }

        return false
    }

    /**
     * Drops pending callbacks, then lets the thread finish once its queue is empty.
     */
    fun release() {
        handler.removeCallbacksAndMessages(null)
        handler.looper.quitSafely()
    }

    private val minIntervalMs = 1000L
    private var lastNotifyTime = 0L
    private val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
    private val screenshotKeywords = listOf(
        "screenshot/",
        "screenshots/",
        "capture/",
        "capture+/"
    )
}
