/*
 * Carries the content of a received push notification and passes it between Android components as
 * a Parcelable. writeToParcel and CREATOR must handle the same eight fields in the same order. The
 * notification type is stored by its enum name.
 */
package com.kotlin.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.kotlin.amplitude.push.AmplitudePushService
import com.kotlin.enumeration.NotificationType

data class NormalPush(val uri: Uri?,
                      val title: String?,
                      val titleImage: String?,
                      val body: String?,
                      val notificationType: NotificationType,
                      val pushLogId: Long,
                      val pushType: String?,
                      val eventId: String?) : Parcelable {

  /**
   * Creates a new service that wraps this push on every call.
   */
  fun getAmplitudeService(): AmplitudePushService = AmplitudePushService(this)

  fun getUriStringWithoutScheme(): String {
    val stringBuilder = StringBuilder()
    stringBuilder.append(uri?.path)
    uri?.query?.let {
      stringBuilder.append("?" + it)
    }

    return stringBuilder.toString()
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(uri, flags)
    out.writeString(title)
    out.writeString(titleImage)
    out.writeString(body)
    out.writeString(notificationType.name)
    out.writeLong(pushLogId)
    out.writeString(pushType)
    out.writeString(eventId)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NormalPush> = object : Parcelable.Creator<NormalPush> {
      // valueOf throws if the stored type name matches no NotificationType constant.
      override fun createFromParcel(parcel: Parcel) = NormalPush(
          parcel.readParcelable(NormalPush::class.java.classLoader),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          NotificationType.valueOf(parcel.readString()!!),
          parcel.readLong(),
          parcel.readString(),
          parcel.readString())
      override fun newArray(size: Int) = arrayOfNulls<NormalPush?>(size)
    }
  }
}
