package com.kotlin.model

import com.google.gson.annotations.Expose

/**
 * Marks the messages from a member up to readTime as read.
 */
data class MessageReadRequest(
    @Expose val memberId: Long?,
    @Expose val readTime: Long,
)
