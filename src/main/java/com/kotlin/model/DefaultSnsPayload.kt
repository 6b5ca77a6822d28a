/*
 * Holds an SNS OAuth access token, refresh token and email as a Parcelable; CREATOR rebuilds the
 * object through the Parcel constructor from what writeToParcel wrote.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class DefaultSnsPayload(
	@Expose override val accessToken : String?,
	@Expose override val refreshToken: String?,
	@Expose override val snsEmail: String?
) : Parcelable , SnsOAuthPayload{
	/**
	 * Reads must follow the order writeToParcel uses (accessToken, refreshToken, snsEmail); any
	 * mismatch puts values into the wrong fields.
	 */
	constructor(source: Parcel) : this(
		source.readString(),
		source.readString(),
		source.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(accessToken)
		writeString(refreshToken)
		writeString(snsEmail)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DefaultSnsPayload> =
			object : Parcelable.Creator<DefaultSnsPayload> {
				override fun createFromParcel(source: Parcel): DefaultSnsPayload =
					DefaultSnsPayload(source)
				override fun newArray(size: Int): Array<DefaultSnsPayload?> = arrayOfNulls(size)
			}
	}
}
