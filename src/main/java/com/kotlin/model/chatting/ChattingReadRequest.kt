package com.kotlin.model.chatting

import com.google.gson.annotations.Expose

/**
 * Request body holding one exposed createTime value.
 */
data class ChattingReadRequest(
    @Expose val createTime: Long
)
