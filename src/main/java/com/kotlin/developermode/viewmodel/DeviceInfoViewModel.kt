/*
 * Supplies the strings shown on the device info screen. Each getter reads its value on every call
 * from MemberManager, AdvertisingIdHelper, DeviceInfo, AuthTokenStore or Build. The app version
 * and build number are fixed literals.
 */
package com.kotlin.developermode.viewmodel

import android.os.Build
import com.valravo.sister.util.AdvertisingIdHelper
import com.kotlin.base.BaseViewModel
import com.kotlin.model.MemberManager
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.DeviceInfo

class DeviceInfoViewModel : BaseViewModel() {
    fun getUserId(): String {
        // Returns an empty string when there is no user or the user has no id.
        return MemberManager.getUser()?.id?.toString() ?: ""
    }

    fun getAdid(): String {
        return AdvertisingIdHelper.getAdId()
    }

    fun getAppVersion(): String {
        return "a3.96.1"
    }

    fun getBuildNumber(): String {
        return "375"
    }

    fun getDeviceId(): String {
        return DeviceInfo.getDeviceId()
    }

    fun getDeviceModel(): String {
        return AuthTokenStore.getToken()
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getNetworkType(): String {
        return DeviceInfo.getOrCreateWidevineId()
    }

    fun getSimInfo(): String {
        return DeviceInfo.getDeviceModel()
    }
}
