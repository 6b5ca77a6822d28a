/*
 * Carries a sign-up type as an analytics payload, exposing only its type name for serialization.
 */
package login.model

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.kotlin.amplitude.login.SignUpType

data class SignUpRequest2(
    private val signUpType: SignUpType? = null
) : AmplitudeEventPayload() {
    /**
     * Computed once at construction from typeName, and null when signUpType is null.
     */
    @Expose
    private val signup_type = signUpType?.typeName

    override fun toString(): String = "SignUpAndLogin(signUpType=$signUpType)"
}
