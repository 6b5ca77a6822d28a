/*
 * Builds a push-info request body. The caller supplies only the optional FCM token, and every
 * other field is filled at construction from device, advertising and attribution helpers or fixed
 * values.
 */
package com.kotlin.model

import android.os.Build
import androidx.annotation.RequiresPermission
import com.valravo.sister.App
import com.valravo.sister.util.AdvertisingIdHelper
import com.google.gson.annotations.Expose
import com.kotlin.util.AppsFlyerTracker
import com.kotlin.util.DeviceInfo

data class PushInfoRequest @RequiresPermission("android.permission.READ_PHONE_STATE") @JvmOverloads constructor(
    @Expose
    val fcmToken: String? = null
) {
    /**
     * These initializers run on every construction, in declaration order. They sit outside the
     * primary constructor, so equals and hashCode compare only fcmToken.
     */
    @Expose
    val deviceModel: String = DeviceInfo.getDeviceModel()

    @Expose
    val drmId: String = DeviceInfo.getOrCreateWidevineId()

    @Expose
    val deviceId: String = DeviceInfo.getDeviceId(App.getAppContext())

    @Expose
    val afuid: String = AppsFlyerTracker.getAppsFlyerUid(App.getAppContext())

    @Expose
    val adid: String = AdvertisingIdHelper.getAdId()

    /**
     * Fixed in source rather than read from the installed package.
     */
    @Expose
    val appVersionName: String = "a3.96.1"

    @Expose
    val appVersionCode: Int = 375

    @Expose
    val deviceVersion: String = Build.VERSION.RELEASE

    @Expose
    val deviceType: String = "ANDROID"
}
