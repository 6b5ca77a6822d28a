/*
 * Supplies device identifiers and descriptive strings, and caches both identifiers in PrefsStore
 * so they are worked out once. getDeviceId builds a UUID from telephony ids and the Android id
 * only below API 29 (Q); from Q onward it returns only a stored value or an empty string.
 * getOrCreateWidevineId reads the Widevine DRM device id, retries once, and stores the result even
 * when it is empty.
 */
package com.kotlin.util

import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import com.valravo.sister.App
import logging.Logger2
import java.util.UUID

class DeviceInfo {

    companion object {

        private val DEVICE_ID_KEY = "DEVICE_ID"
        private val DRM_WIDEVINE_ID_KEY = "DRM_WIDEVINE_ID"

        @Suppress("HardwareIds")
        fun getDeviceId(context: Context = App.getAppContext()): String {
            var deviceId: String? = PrefsStore.getString2(DEVICE_ID_KEY, null)
            // From Q onward the telephony ids are not read at all, so without an id stored earlier
            // the result is an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return deviceId ?: ""
            }
            if (deviceId == null) {
                // Build the id from the telephony ids and the Android id
                val tm = context.applicationContext
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The literal "null" is used when a telephony id is missing, so hashCode still has
                // a string to work on.
                val tmDevice: String = tm.deviceId ?: "null"
                val tmSerial: String = tm.simSerialNumber ?: "null"
                val androidId: String = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // The high bits of the UUID come from the Android id hash. The low bits combine
                // the device id hash, shifted into the top 32 bits, with the serial hash.
                val uuid = UUID(
                    androidId.hashCode().toLong(),
                    (tmDevice.hashCode().toLong() shl 32) or tmSerial.hashCode().toLong()
                )
                Logger2.debug("tm device: $tmDevice")
                Logger2.debug("tm serial: $tmSerial")
                Logger2.debug("android id: $androidId")
                deviceId = uuid.toString()
                // Storing the id means later calls return the same value, even after the OS is
                // updated to Q or later.
                PrefsStore.putString2(DEVICE_ID_KEY, deviceId)
            }
            Logger2.debug("device id: $deviceId")
            return deviceId
        }

        fun getDeviceModel(): String {
            return "${Build.MANUFACTURER} ${Build.MODEL}(${Build.PRODUCT})"
        }

        fun getOsVersion(): String {
            return Build.VERSION.RELEASE
        }

        fun getOrCreateWidevineId(): String {
            var drmId = PrefsStore.getString2(DRM_WIDEVINE_ID_KEY, null)
            // A blank stored value counts as missing, so an empty value saved after an earlier
            // failure makes each call try the read again.
            if (drmId.isNullOrBlank()) {
                // One retry when reading the DRM id fails
                var result = runCatching {
                    getWidevineId()
                }
                if (result.isFailure) {
                    result = runCatching {
                        getWidevineId()
                    }
                }
                // If both attempts fail, the id becomes an empty string, and that empty string is
                // still stored.
                drmId = result.getOrElse { "" }
                PrefsStore.putString2(DRM_WIDEVINE_ID_KEY, drmId)
            }
            return drmId
        }

        private fun getWidevineId(): String {
            // Widevine DRM scheme UUID
            val widevineUUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
            val wvDrm = MediaDrm(widevineUUID)
            // finally closes the MediaDrm whether or not reading the property throws. Any
            // exception then goes on to runCatching in the caller.
            val drmId: String = try {
                // NO_WRAP keeps the Base64 text on a single line.
                Base64.encodeToString(
                    wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID),
                    Base64.NO_WRAP
                ).trim()
            } finally {
                wvDrm.close()
            }
            return drmId
        }

        fun getSdkVersion() = Build.VERSION.SDK_INT

    }

}
