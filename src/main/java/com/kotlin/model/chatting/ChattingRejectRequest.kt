package com.kotlin.model.chatting

import com.google.gson.annotations.Expose

/**
 * Request body holding one exposed msgId string.
 */
data class ChattingRejectRequest(
    @Expose val msgId: String
)
