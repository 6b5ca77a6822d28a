/*
 * Holds a member's name, phone and auth key plus four nullable consent flags; the national number
 * lacks @Expose, while its Base64 copy carries it.
 */
package com.kotlin.model.member

import android.util.Base64
import com.google.gson.annotations.Expose

data class MemberPhoneMarketingRequest(
    @Expose val name: String,
    @Expose val phoneCountryCode: String,
    private val phoneNational: String,
    @Expose val authKey: String,
    @Expose val agreeMarketing: Boolean?,
    @Expose val sendPushAd: Boolean?,
    @Expose val agreeSms: Boolean?,
    @Expose val agreeEmail: Boolean?,
) {
    @Expose
    val phoneNationalEncoded: String =
        Base64.encodeToString(phoneNational.toByteArray(), Base64.NO_WRAP)

    /**
     * False if any of the four consent flags is null.
     */
    fun hasValue(): Boolean {
        return agreeMarketing != null && sendPushAd != null && agreeSms != null && agreeEmail != null
    }
}
