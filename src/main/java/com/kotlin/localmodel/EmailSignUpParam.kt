/*
 * Adds a required auth secret and four optional profile strings to the base sign-up fields, with
 * its own Parcel layout. writeToParcel does not call the base version and writes every field
 * itself. The CREATOR here reads the fields back in exactly the written order, so a change to one
 * method must be mirrored in the other.
 */
package com.kotlin.localmodel

import android.os.Parcel
import android.os.Parcelable
import com.kotlin.enumeration.AuthType

data class EmailSignUpParam(
    override val authKey: String,
    override val authType: AuthType,
    val authSecret: String,
    override val forceSignUp: Boolean = false,
    var userName: String? = null,
    var countryCode: String? = null,
    var phoneNum: String? = null,
    var passCode: String? = null
) : BaseSignUpParam(authKey, authType, forceSignUp) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authKey)
        parcel.writeString(authType.name)
        // The secret sits between the type name and the flag, so this layout differs from
        // BaseSignUpParam's, and a parcel written by one class cannot be read by the other's
        // CREATOR.
        parcel.writeString(authSecret)
        parcel.writeInt(if (forceSignUp) 1 else 0)
        // These four may be null; writeString accepts null and readString returns it, which is why
        // they are read without !!.
        parcel.writeString(userName)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNum)
        parcel.writeString(passCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailSignUpParam> {
            override fun createFromParcel(parcel: Parcel): EmailSignUpParam {
                return EmailSignUpParam(
                    parcel.readString()!!,
                    AuthType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EmailSignUpParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
