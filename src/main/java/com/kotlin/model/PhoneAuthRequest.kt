/*
 * Phone request body carrying the country code and the number Base64-encoded without line wraps;
 * the raw phoneNumber field carries no @Expose.
 */
package com.kotlin.model

import android.util.Base64
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneAuthRequest(
        @Expose private val phoneCountryCode: String,
        private val phoneNumber: String
) {
    @Expose
    @SerializedName(value = "phoneNationalEncoded")
    private val phoneNumberEncoded = Base64.encodeToString(
            phoneNumber.toByteArray(), Base64.NO_WRAP
    )
}
