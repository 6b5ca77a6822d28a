/*
 * Gson request carrying four nullable consent flags, any of which may be absent.
 */
package com.kotlin.model.member

import com.google.gson.annotations.Expose

data class MemberMarketingConsentRequest(
    @Expose
    val agreeMarketing: Boolean?,

    @Expose
    val sendPushAd: Boolean?,

    @Expose
    val agreeSms: Boolean?,

    @Expose
    val agreeEmail: Boolean?
) {
    /**
     * Returns true only when all four flags are set; a single null flag makes it false.
     */
    fun hasValue(): Boolean {
        return (
            agreeMarketing != null &&
            sendPushAd != null &&
            agreeSms != null &&
            agreeEmail != null
        )
    }
}
