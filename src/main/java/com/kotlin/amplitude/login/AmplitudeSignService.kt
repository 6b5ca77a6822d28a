/*
 * Converts a sign request's auth type into a sign-up type and wraps it as sign-up info.
 */
package com.kotlin.amplitude.login

import com.kotlin.model.BaseSignRequest
import login.model.SignUpRequest2 as SignUpInfo

class AmplitudeSignService(private val signRequest: BaseSignRequest) {
    fun toSignUpInfo(): SignUpInfo {
        return SignUpInfo(signRequest.authType.converToSignUpType())
    }
}
