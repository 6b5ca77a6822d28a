package com.kotlin.model

import com.google.gson.annotations.Expose

/**
 * Turns message notifications from one member on or off.
 */
data class MessagePushRequest(
    @Expose val memberId: Long,
    @Expose val push: Boolean,
)
