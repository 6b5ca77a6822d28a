/*
 * Request to set a new password, signed with EMAIL_PW auth and two null extra arguments.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.AuthType

class PasswordResetRequest(authKey: String, authSecret: String, @Expose val newPassword: String) : BaseSignRequest(
    authKey, authSecret, AuthType.EMAIL_PW, null, null
)
