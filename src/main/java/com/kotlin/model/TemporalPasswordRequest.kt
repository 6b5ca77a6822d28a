package com.kotlin.model

import com.google.gson.annotations.Expose

/**
 * Asks for a temporary password to be sent to the email.
 */
data class TemporalPasswordRequest(
    @Expose val email: String,
)
