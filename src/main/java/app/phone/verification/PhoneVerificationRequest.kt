/*
 * Request body for phone verification holding country code and national number; the code defaults
 * to null, so it can be built without one.
 */
package app.phone.verification

import com.google.gson.annotations.Expose

data class PhoneVerificationRequest(

    @Expose val phoneCountryCode: String,
    @Expose val phoneNational: String,
    @Expose val phoneVerificationCode: String? = null,
) {
    /**
     * Output labels the type PhoneVerification rather than the class name.
     */
    override fun toString(): String {
        return "PhoneVerification(phoneCountryCode=$phoneCountryCode, phoneNational=$phoneNational, phoneVerificationCode=$phoneVerificationCode)"
    }

}
