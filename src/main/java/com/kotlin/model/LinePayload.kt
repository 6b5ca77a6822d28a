/*
 * Carries the tokens, email and ID-token claims from a LINE login. Gson serializes it through the
 * exposed fields, and a hand-written Parcelable passes it between Android components. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class LinePayload(
        @Expose
        override val accessToken: String?,
        @Expose
        override val refreshToken: String?,
        @Expose
        override val snsEmail: String?,

        @Expose
        val issuer: String?,
        @Expose
        val subject: String?,
        @Expose
        val audience : String?,
        @Expose
        val expiresAt: Long?,
        @Expose
        val issuedAt: Long?,
        @Expose
        val authTime: Long?,
        @Expose
        val nonce: String?

) : SnsOAuthPayload, Parcelable {

    /**
     * The nullable Long claims go through readValue, so a null written by writeValue comes back as
     * null and not as zero.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * Adding or reordering a field here needs the same change in the Parcel constructor, or every
     * later field is read into the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeString(snsEmail)
        dest.writeString(issuer)
        dest.writeString(subject)
        dest.writeString(audience)
        dest.writeValue(expiresAt)
        dest.writeValue(issuedAt)
        dest.writeValue(authTime)
        dest.writeString(nonce)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable loading looks up
         * reflectively.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinePayload> = object : Parcelable.Creator<LinePayload> {
            override fun createFromParcel(source: Parcel): LinePayload = LinePayload(source)
            override fun newArray(size: Int): Array<LinePayload?> = arrayOfNulls(size)
        }
    }
}
