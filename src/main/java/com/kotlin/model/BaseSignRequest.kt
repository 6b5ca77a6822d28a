/*
 * Builds a sign-in request from caller-supplied auth fields plus device, advertising and
 * app-version fields that fill themselves in at construction. The payload object has no @Expose;
 * its JSON text goes out through payloadString under the key "payload". getAmplitudeService wraps
 * the request in an AmplitudeSignService.
 */
package com.kotlin.model

import com.valravo.sister.App
import com.valravo.sister.util.AdvertisingIdHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.amplitude.login.AmplitudeSignService
import com.kotlin.enumeration.AuthType
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.util.AppsFlyerTracker
import com.kotlin.util.DeviceInfo

open class BaseSignRequest(
    @Expose
    val authKey: String,

    @Expose
    val authSecret: String?,

    @Expose
    val authType: AuthType,

    val payload: SnsOAuthPayload?,

    @Expose
    val snsEmail: String?
) {
    /**
     * Serialized once, when the object is built, from the constructor's payload.
     */
    @Expose
    @SerializedName("payload")
    var payloadString: String? = GsonSingleTon.toJson(payload)

    /**
     * Device and ad initializers run in declaration order every time a request is constructed.
     */
    @Expose
    val deviceId: String? = DeviceInfo.getDeviceId(App.appContext)

    @Expose
    val drmId: String? = DeviceInfo.getOrCreateWidevineId()

    @Expose
    val deviceType = "ANDROID"

    @Expose
    val deviceModel: String? = DeviceInfo.getDeviceModel()

    @Expose
    val deviceVersion: String = DeviceInfo.getOsVersion()

    @Expose
    val adid: String? = AdvertisingIdHelper.getAdId()

    @Expose
    val afuid: String? = AppsFlyerTracker.getAppsFlyerUid(App.appContext)

    /**
     * Open so subclasses can report a different version.
     */
    @Expose
    open val appVersionName: String = "a3.96.1"

    @Expose
    open val appVersionCode: String = "375"

    fun getAmplitudeService(): AmplitudeSignService = AmplitudeSignService(this)
}
