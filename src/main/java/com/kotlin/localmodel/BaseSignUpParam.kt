/*
 * Carries an auth key, auth type and force-sign-up flag through an Android Parcel. writeToParcel
 * writes the three values in a fixed order, and CREATOR must read them back in that same order.
 */
package com.kotlin.localmodel

import android.os.Parcel
import android.os.Parcelable
import com.kotlin.enumeration.AuthType

open class BaseSignUpParam(
    open val authKey: String,
    open val authType: AuthType,
    open val forceSignUp: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authKey)
        // The enum travels as its name, so AuthType.valueOf on read throws if that name is not an
        // AuthType constant.
        parcel.writeString(authType.name)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (forceSignUp) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseSignUpParam> {
            override fun createFromParcel(parcel: Parcel): BaseSignUpParam {
                return BaseSignUpParam(
                    parcel.readString()!!,
                    AuthType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BaseSignUpParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
