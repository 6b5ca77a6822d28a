/*
 * Credentials checked before sign-up; forceSignUp is mutable and starts false, so callers can set
 * it after construction.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.AuthType

class SignUpValidateRequest(
    authKey: String,
    authSecret: String?,
    authType: AuthType,
    payload: SnsOAuthPayload?,
    snsEmail: String?,
    @Expose var forceSignUp: Boolean = false
) : BaseSignRequest(authKey, authSecret, authType, payload, snsEmail)
