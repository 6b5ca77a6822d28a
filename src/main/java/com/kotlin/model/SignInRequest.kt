package com.kotlin.model

import com.kotlin.enumeration.AuthType

class SignInRequest(
    authKey: String,
    authSecret: String?,
    authType: AuthType,
    payload: SnsOAuthPayload?,
    snsEmail: String?
) : BaseSignRequest(authKey, authSecret, authType, payload, snsEmail) {

    companion object {
        /**
         * Signs in with the same credentials a sign-up was checked with.
         */
        fun copyFrom(request: BaseSignRequest) =
            SignInRequest(request.authKey, request.authSecret, request.authType, request.payload, request.snsEmail)
    }
}
