/*
 * Sign-up parameters for an SNS OAuth login, passed between Android components as a Parcelable
 * with hand-written parceling.
 */
package com.kotlin.localmodel

import android.os.Parcel
import android.os.Parcelable
import com.kotlin.enumeration.AuthType
import com.kotlin.model.SnsOAuthPayload

data class SnsSignUpParam(
    override val authKey: String,
    override val authType: AuthType,
    val payload: SnsOAuthPayload,
    override val forceSignUp: Boolean = false
) : BaseSignUpParam(
    authKey,
    authType,
    forceSignUp
) {
    /**
     * Reads the fields in the same order writeToParcel writes them. authType is rebuilt from its
     * ordinal, and forceSignUp is true only when the stored int is 1.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        AuthType.values()[source.readInt()],
        source.readParcelable<SnsOAuthPayload>(SnsOAuthPayload::class.java.classLoader)!!,
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(authKey)
        // Because the ordinal is stored, the reader and writer must share the same AuthType
        // declaration order.
        writeInt(authType.ordinal)
        writeParcelable(payload, 0)
        writeInt((if (forceSignUp) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SnsSignUpParam> = object : Parcelable.Creator<SnsSignUpParam> {
            override fun createFromParcel(source: Parcel): SnsSignUpParam = SnsSignUpParam(source)
            override fun newArray(size: Int): Array<SnsSignUpParam?> = arrayOfNulls(size)
        }
    }
}
