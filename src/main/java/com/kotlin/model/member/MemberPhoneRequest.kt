/*
 * Holds name, phone and auth key; the national number lacks @Expose and is carried as Base64.
 */
package com.kotlin.model.member

import android.util.Base64
import com.google.gson.annotations.Expose

data class MemberPhoneRequest(
    @Expose val name: String,
    @Expose val phoneCountryCode: String,
    private val phoneNational: String,
    @Expose val authKey: String
) {
    /**
     * NO_WRAP omits line breaks.
     */
    @Expose
    val phoneNationalEncoded: String =
        Base64.encodeToString(phoneNational.toByteArray(), Base64.NO_WRAP)
}
